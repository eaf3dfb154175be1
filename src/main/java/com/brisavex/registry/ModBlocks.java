/*
 * Registers eleven crop blocks in the brisavex namespace, one per ore-like vanilla block, and no
 * items. Each static field is filled during class initialization by registerOreCrop, which passes
 * one shared set of plant properties to ModRegistry.registerBlockOnly.
 */
package com.brisavex.registry;

import com.brisavex.BrisaVex;
import com.brisavex.block.OreCropBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {

    /**
     * Each OreCropBlock receives the vanilla block it is based on, such as Blocks.COAL_ORE for
     * brisavex:coal_crop; amethyst uses the cluster block rather than an ore.
     */
    public static final Block COAL_CROP = registerOreCrop("coal_crop", Blocks.COAL_ORE);
    public static final Block IRON_CROP = registerOreCrop("iron_crop", Blocks.IRON_ORE);
    public static final Block GOLD_CROP = registerOreCrop("gold_crop", Blocks.GOLD_ORE);
    public static final Block DIAMOND_CROP = registerOreCrop("diamond_crop", Blocks.DIAMOND_ORE);
    public static final Block EMERALD_CROP = registerOreCrop("emerald_crop", Blocks.EMERALD_ORE);
    public static final Block COPPER_CROP = registerOreCrop("copper_crop", Blocks.COPPER_ORE);
    public static final Block REDSTONE_CROP = registerOreCrop("redstone_crop", Blocks.REDSTONE_ORE);
    public static final Block LAPIS_CROP = registerOreCrop("lapis_crop", Blocks.LAPIS_ORE);
    public static final Block QUARTZ_CROP = registerOreCrop("quartz_crop", Blocks.NETHER_QUARTZ_ORE);
    public static final Block AMETHYST_CROP = registerOreCrop("amethyst_crop", Blocks.AMETHYST_CLUSTER);
    public static final Block NETHERITE_CROP = registerOreCrop("netherite_crop", Blocks.ANCIENT_DEBRIS);

    private static Block registerOreCrop(String name, Block sourceOre) {
        return ModRegistry.registerBlockOnly(name, settings -> new OreCropBlock(sourceOre, settings),
            BlockBehaviour.Properties.of()
                .noOcclusion()
                .noCollision()
                .randomTicks()
                .instabreak()
                .sound(SoundType.CROP));
    }

    /**
     * Only logs, but calling it forces this class to initialize, which is when every field above
     * registers its block.
     */
    public static void init() {
        BrisaVex.LOGGER.info("Registering BrisaVex blocks...");
    }
}
