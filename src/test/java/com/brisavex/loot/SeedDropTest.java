/*
 * Checks the two routes that add ore seeds to drops. The first is loot pools added to ore tables
 * when the tables load with the flag on. The second is a mixin on Block.getDrops, invoked here
 * directly through Start.afterReturn. Pools follow the flag as it stood at the last reload, while
 * the mixin follows the flag at the moment it is called. turnOff restores the flag and the tables
 * after each test, since both are shared across the JVM.
 */
package com.brisavex.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.brisavex.TestHost;
import com.brisavex.config.BrisaVexConfig;
import com.brisavex.registry.ModOreTreeBlocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.Start;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Ore seed drops: the loot modifier's pools and the drop mixin. */
class SeedDropTest {

    @AfterEach
    void turnOff() throws Exception {
        BrisaVexConfig.setDropSeedsFromOres(false);
        TestHost.server().reloadLootTables();
    }

    /** Sets the flag, reloads the tables, and counts by item id what 1000 rolls of a block's table give. */
    private static Map<String, Integer> rolls(boolean flag, Block block) throws Exception {
        MinecraftServer server = TestHost.server();
        BrisaVexConfig.setDropSeedsFromOres(flag);
        server.reloadLootTables();
        Map<String, Integer> counts = new TreeMap<>();
        // Fixed seed 3 makes the 1000 rolls repeat exactly from run to run.
        RandomSource random = RandomSource.create(3);
        for (int i = 0; i < 1000; i++) {
            // Stack sizes are summed, so one coal per roll totals 1000.
            server.getLootTable(block.getLootTable()).getRandomItems(random)
                .forEach(stack -> counts.merge(stack.getItem().toString(), stack.getCount(), Integer::sum));
        }
        return counts;
    }

    @Test
    void oreTablesGetSeedStemSeedAndSaplingPoolsAtThirtyPercent() throws Exception {
        for (Block ore : List.of(Blocks.COAL_ORE, Blocks.DEEPSLATE_COAL_ORE)) {
            Map<String, Integer> counts = rolls(true, ore);
            assertEquals(1000, counts.get("minecraft:coal"));
            for (String seed : List.of("brisavex:coal_seed", "brisavex:coal_stem_seed", "brisavex:coal_sapling")) {
                // At thirty percent, 1000 rolls give about 300 per pool; the 240 to 360 window
                // allows for chance.
                assertTrue(counts.get(seed) > 240 && counts.get(seed) < 360, seed + " " + counts);
            }
            // Four keys means the coal plus the three seed items, and nothing else was added.
            assertEquals(4, counts.size());
        }
        // Ancient debris is paired with the netherite seed.
        assertTrue(rolls(true, Blocks.ANCIENT_DEBRIS).containsKey("brisavex:netherite_seed"));
    }

    @Test
    void otherBlocksOtherNamespacesAndTheFlagOffGetNoPools() throws Exception {
        // Stone yields nothing. The mod's own coal log only drops itself, so it gets no pools.
        // With the flag off, coal ore gives plain coal only.
        assertEquals(Map.of(), rolls(true, Blocks.STONE));
        assertEquals(Map.of("brisavex:coal_log", 1000), rolls(true, ModOreTreeBlocks.COAL_LOG));
        assertEquals(Map.of("minecraft:coal", 1000), rolls(false, Blocks.COAL_ORE));
    }

    /** Breaks {@code times} blocks' worth of drops through the mixin's target and counts the seeds added. */
    private static List<Integer> seedsAdded(List<Item> drops, int times) throws Exception {
        var level = TestHost.server().overworld();
        List<Integer> added = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            // A fresh mutable list per break, with one stack per listed item, for the hook to add
            // to.
            List<ItemStack> list = new ArrayList<>(drops.stream().map(ItemStack::new).toList());
            // Calls the mixin's after-return hook as if getDrops had returned this list for coal
            // ore at 0 64 0, with null as the last argument.
            list = Start.afterReturn(Block.class, "getDrops", list, Blocks.COAL_ORE.defaultBlockState(), level,
                new BlockPos(0, 64, 0), null);
            // Seeds added are measured as the growth in list size.
            added.add(list.size() - drops.size());
        }
        return added;
    }

    @Test
    void mixinAddsAtMostOneMatchingSeed() throws Exception {
        // Tables loaded with the flag off, so any seed comes from the mixin alone.
        rolls(false, Blocks.COAL_ORE);
        BrisaVexConfig.setDropSeedsFromOres(true);
        // Two coal and a diamond still add at most one seed per break, not one per matching stack.
        List<Integer> added = seedsAdded(List.of(Items.COAL, Items.COAL, Items.DIAMOND), 300);
        assertTrue(added.stream().allMatch(n -> n <= 1));
        long withSeed = added.stream().filter(n -> n == 1).count();
        // Some but not all of the 300 breaks add a seed, so the chance lies strictly between none
        // and every time.
        assertTrue(withSeed > 0 && withSeed < 300);
        // Breaking an ore goes through the mixin's target.
        String out = TestHost.play(Collections.nCopies(100, "setblock 0 64 0 minecraft:coal_ore\nbreak 0 64 0").toArray(String[]::new));
        assertTrue(out.contains("dropped 1 brisavex:coal_seed"), out);
    }

    @Test
    void mixinAddsNothingForDropsOutsideItsMapOrWithTheFlagOff() throws Exception {
        rolls(false, Blocks.COAL_ORE);
        BrisaVexConfig.setDropSeedsFromOres(true);
        // Sugar cane and wheat seeds are outside the mixin's map, and an empty list has nothing to
        // match.
        assertEquals(List.of(0), seedsAdded(List.of(Items.SUGAR_CANE, Items.WHEAT_SEEDS), 200).stream().distinct().toList());
        assertEquals(List.of(0), seedsAdded(List.of(), 10).stream().distinct().toList());
        BrisaVexConfig.setDropSeedsFromOres(false);
        // With the flag off, not even coal gets a seed.
        assertEquals(List.of(0), seedsAdded(List.of(Items.COAL), 200).stream().distinct().toList());
    }
}
