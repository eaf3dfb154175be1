package com.brisavex.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brisavex.TestHost;

import org.junit.jupiter.api.Test;

/** Ore stems bear their ore, again once it is mined; ore sugar cane grows three tall and drops its seed. */
class StemAndSugarCaneTest {

    @Test
    void stemBearsItsFruitAndBearsAgainOnceItIsMined() throws Exception {
        for (String[] ore : new String[][] {{"coal", "minecraft:coal_ore"}, {"amethyst", "minecraft:amethyst_block"}}) {
            // Dirt on one side only, so the fruit can land nowhere else.
            String out = TestHost.play("setblock 0 64 0 minecraft:farmland", "setblock 1 64 0 minecraft:dirt",
                "use brisavex:" + ore[0] + "_stem_seed 0 64 0", "tick 60", "show -1 65 -1 1 65 1",
                "break 1 65 0", "show 0 65 0 0 65 0", "tick 60", "show -1 65 -1 1 65 1");
            String[] rounds = out.split("broke ");
            assertTrue(rounds[0].contains("1 65 0 " + ore[1]), out);
            assertTrue(rounds[0].contains("0 65 0 brisavex:attached_" + ore[0] + "_stem[facing=east]"), out);
            // Mining the fruit turns the attached stem back into the full-grown stem, which bears again.
            assertTrue(rounds[1].contains("0 65 0 brisavex:" + ore[0] + "_stem[age=7]"), out);
            assertTrue(rounds[1].contains("1 65 0 " + ore[1]), out);
            assertTrue(rounds[1].contains("0 65 0 brisavex:attached_" + ore[0] + "_stem[facing=east]"), out);
        }
    }

    @Test
    void caneGrowsToThreeTallAndNoTaller() throws Exception {
        String out = TestHost.play("setblock 0 64 0 minecraft:sand", "setblock 1 64 0 minecraft:water",
            "use brisavex:coal_sugar_cane_seed 0 64 0", "tick 200", "show 0 65 0 0 70 0");
        assertTrue(out.contains("0 67 0 brisavex:coal_sugar_cane"), out);
        assertFalse(out.contains("0 68 0"), out);
        out = TestHost.play("setblock 0 64 0 minecraft:sand", "use brisavex:coal_sugar_cane_seed 0 64 0");
        assertTrue(out.contains("cannot be placed"), out);
    }

    @Test
    void brokenCaneDropsItsSeed() throws Exception {
        String out = TestHost.play("setblock 0 64 0 minecraft:dirt", "setblock 0 64 1 minecraft:water",
            "use brisavex:lapis_sugar_cane_seed 0 64 0", "break 0 65 0");
        assertTrue(out.contains("dropped 1 brisavex:lapis_sugar_cane_seed"), out);
    }
}
