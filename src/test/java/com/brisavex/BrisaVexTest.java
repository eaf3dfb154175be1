/*
 * Checks that starting the mod registers every expected block and item under the brisavex
 * namespace, and that its creative tab lists them in a fixed order. Both tests call
 * TestHost.server() first. It starts the server only once per JVM, so the registries are shared by
 * the two tests. ORES drives both the per-name checks and the expected tab order.
 */
package com.brisavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/** Starting the mod registers its blocks, items and creative tab. */
class BrisaVexTest {
    /**
     * Eleven ores. Each gives five block ids plus an attached stem, and five item ids, which is
     * where the totals below come from.
     */
    private static final List<String> ORES = List.of("coal", "iron", "gold", "diamond", "emerald", "copper",
        "redstone", "lapis", "quartz", "amethyst", "netherite");

    @Test
    void startRegistersEveryBlockAndItemUnderItsName() throws Exception {
        TestHost.server();
        // 66 = 11 ores × 6 blocks (crop, stem, sugar cane, log, sapling and attached stem),
        // counting only keys in the brisavex namespace.
        assertEquals(66, BuiltInRegistries.BLOCK.values().stream()
            .filter(block -> BuiltInRegistries.BLOCK.getKey(block).namespace().equals("brisavex")).count());
        // 55 = 11 ores × 5 items, so no brisavex item exists beyond the ones named in the loops.
        assertEquals(55, BuiltInRegistries.ITEM.values().stream()
            .filter(item -> BuiltInRegistries.ITEM.getKey(item).namespace().equals("brisavex")).count());
        for (String ore : ORES) {
            for (String block : List.of("_crop", "_stem", "_sugar_cane", "_log", "_sapling")) {
                // The message argument names the missing id when the lookup fails.
                assertNotNull(BuiltInRegistries.BLOCK.getValue(Identifier.parse("brisavex:" + ore + block)), ore + block);
            }
            assertNotNull(BuiltInRegistries.BLOCK.getValue(Identifier.parse("brisavex:attached_" + ore + "_stem")));
            for (String item : List.of("_seed", "_stem_seed", "_sugar_cane_seed", "_sapling", "_log")) {
                assertNotNull(BuiltInRegistries.ITEM.getValue(Identifier.parse("brisavex:" + ore + item)), ore + item);
            }
        }
    }

    @Test
    void creativeTabListsTheItemsInOrder() throws Exception {
        TestHost.server();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("brisavex:brisavex"));
        assertEquals("BrisaVex", tab.getDisplayName().getString());
        // The tab's icon is the diamond seed, not the first listed item.
        assertEquals("brisavex:diamond_seed", tab.getIconItem().getItem().toString());
        List<String> items = tab.getDisplayItems().stream().map(ItemStack::getItem).map(Object::toString).toList();
        assertEquals(55, items.size());
        // Items run kind by kind, then ore by ore in ORES order. For example, items 0 to 10 are
        // the seeds from coal_seed to netherite_seed, and item 11 is coal_stem_seed.
        int i = 0;
        for (String kind : List.of("_seed", "_stem_seed", "_sugar_cane_seed", "_sapling", "_log")) {
            for (String ore : ORES) {
                assertEquals("brisavex:" + ore + kind, items.get(i++));
            }
        }
    }
}
