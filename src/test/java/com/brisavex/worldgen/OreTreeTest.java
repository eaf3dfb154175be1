/*
 * Grows ore trees directly through OreTreeGenerator.generateOreTree and checks saplings through
 * canSurvive, then repeats the player's view through TestHost.play. levelOn builds a new level
 * with its own random seed and puts the ground block under the sapling spot at 0 65 0. Each
 * generator case therefore starts from a level holding only that block.
 */
package com.brisavex.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.brisavex.TestHost;
import com.brisavex.registry.ModOreTreeBlocks;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;

/** Ore saplings stay on their ore's storage block and grow into trees of ore logs crowned with ore. */
class OreTreeTest {
    private static final BlockPos SAPLING = new BlockPos(0, 65, 0);

    private static ServerLevel levelOn(Block ground, long seed) throws Exception {
        // A new seeded level per call, so trunk height can differ by seed but repeats from run to
        // run.
        ServerLevel level = new ServerLevel(TestHost.server(), RandomSource.create(seed));
        level.setBlock(SAPLING.below(), ground.defaultBlockState(), Block.UPDATE_ALL);
        return level;
    }

    @Test
    void treeHasALogTrunkFourToSixTallUnderACrownOfOre() throws Exception {
        // Five seeds so that more than one trunk height is exercised.
        for (long seed = 0; seed < 5; seed++) {
            ServerLevel level = levelOn(Blocks.COAL_BLOCK, seed);
            assertTrue(OreTreeGenerator.generateOreTree(level, SAPLING, level.getRandom(), "coal"));
            int height = 0;
            // Counts logs upward from the sapling spot; every one must stand on the Y axis.
            while (level.getBlockState(SAPLING.above(height)).is(ModOreTreeBlocks.COAL_LOG)) {
                assertEquals(Direction.Axis.Y, level.getBlockState(SAPLING.above(height)).getValue(RotatedPillarBlock.AXIS));
                height++;
            }
            assertTrue(height >= 4 && height <= 6, "height " + height);
            // Example: a height of 5 puts top at y 69. Ore is expected at y 70, beside y 69 and
            // beside y 67, with air beside y 66.
            BlockPos top = SAPLING.above(height - 1);
            assertTrue(level.getBlockState(top.above()).is(Blocks.COAL_ORE));
            for (Direction side : Direction.HORIZONTAL) {
                assertTrue(level.getBlockState(top.relative(side)).is(Blocks.COAL_ORE));
                assertTrue(level.getBlockState(top.below(2).relative(side)).is(Blocks.COAL_ORE));
                assertTrue(level.getBlockState(top.below(3).relative(side)).isAir());
            }
        }
    }

    @Test
    void saplingStaysOnlyOnItsOresStorageBlockAnyUnwaxedCopperForCopper() throws Exception {
        // All four unwaxed copper stages hold a copper sapling but not a coal one, and the copper
        // tree grows on each.
        for (Block copper : List.of(Blocks.COPPER_BLOCK, Blocks.EXPOSED_COPPER, Blocks.WEATHERED_COPPER, Blocks.OXIDIZED_COPPER)) {
            ServerLevel level = levelOn(copper, 1);
            assertTrue(ModOreTreeBlocks.COPPER_SAPLING.defaultBlockState().canSurvive(level, SAPLING));
            assertFalse(ModOreTreeBlocks.COAL_SAPLING.defaultBlockState().canSurvive(level, SAPLING));
            assertTrue(OreTreeGenerator.generateOreTree(level, SAPLING, level.getRandom(), "copper"));
        }
        ServerLevel stone = levelOn(Blocks.STONE, 1);
        assertFalse(ModOreTreeBlocks.COPPER_SAPLING.defaultBlockState().canSurvive(stone, SAPLING));
        // On the wrong ground the generator returns false and leaves the level holding only the
        // stone.
        assertFalse(OreTreeGenerator.generateOreTree(stone, SAPLING, stone.getRandom(), "coal"));
        assertEquals(1, stone.blocks().size());
        assertTrue(TestHost.play("setblock 0 64 0 minecraft:stone", "use brisavex:coal_sapling 0 64 0")
            .contains("cannot be placed"));
    }

    @Test
    void saplingOffItsOreBreaksOnItsNextRandomTickAndDropsItself() throws Exception {
        String out = TestHost.play("setblock 0 64 0 minecraft:coal_block", "use brisavex:coal_sapling 0 64 0",
            "setblock 0 64 0 minecraft:stone", "tick 1", "show 0 65 0 0 75 0");
        assertTrue(out.contains("dropped 1 brisavex:coal_sapling"), out);
        assertFalse(out.contains("\n0 65 0 "), out);
    }

    @Test
    void grownTreesLogDropsItself() throws Exception {
        // A hundred ticks grow the tree. The bottom log stands where the sapling was and drops
        // itself when broken.
        String out = TestHost.play("setblock 0 64 0 minecraft:coal_block", "use brisavex:coal_sapling 0 64 0",
            "tick 100", "show 0 65 0 0 65 0", "break 0 65 0");
        assertTrue(out.contains("0 65 0 brisavex:coal_log[axis=y]"), out);
        assertTrue(out.contains("dropped 1 brisavex:coal_log"), out);
    }
}
