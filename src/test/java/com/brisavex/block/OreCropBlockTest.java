/*
 * Drives ore crops through TestHost.play scripts and reads block states from the host's printed
 * output. Each play clears the world first, so every script plants on farmland at 0 64 0 and the
 * crop sits at 0 65 0.
 */
package com.brisavex.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brisavex.TestHost;

import org.junit.jupiter.api.Test;

/** Ore crops: planted on farmland, grown by random ticks or bone meal, then turned into their ore. */
class OreCropBlockTest {

    @Test
    void cropGrowsThroughItsAgesIntoItsOre() throws Exception {
        // The asserts expect age 3 after three ticks and age 7 after seven, so each tick here adds
        // one age. The eighth tick finds the crop at its maximum age and swaps in the ore.
        String out = TestHost.play("setblock 0 64 0 minecraft:farmland", "use brisavex:coal_seed 0 64 0",
            "tick 3", "show 0 65 0 0 65 0", "tick 4", "show 0 65 0 0 65 0", "tick 1", "show 0 65 0 0 65 0");
        assertTrue(out.contains("0 65 0 brisavex:coal_crop[age=3]"), out);
        assertTrue(out.contains("0 65 0 brisavex:coal_crop[age=7]"), out);
        assertTrue(out.contains("0 65 0 minecraft:coal_ore"), out);
        // Amethyst's crop turns into an amethyst cluster after the same eight ticks.
        out = TestHost.play("setblock 0 64 0 minecraft:farmland", "use brisavex:amethyst_seed 0 64 0", "tick 8",
            "show 0 65 0 0 65 0");
        assertTrue(out.contains("0 65 0 minecraft:amethyst_cluster"), out);
    }

    @Test
    void boneMealBringsACropToFullAgeSooner() throws Exception {
        // Four bone meals are applied. The message checked below shows that the last one found the
        // crop already at age 7, and one tick then turns it into ancient debris.
        String out = TestHost.play("setblock 0 64 0 minecraft:farmland", "use brisavex:netherite_seed 0 64 0",
            "bonemeal 0 65 0", "bonemeal 0 65 0", "bonemeal 0 65 0", "bonemeal 0 65 0", "tick 1", "show 0 65 0 0 65 0");
        assertTrue(out.contains("has no effect on brisavex:netherite_crop[age=7]"), out);
        assertTrue(out.contains("0 65 0 minecraft:ancient_debris"), out);
    }

    @Test
    void seedIsNotPlacedOffFarmland() throws Exception {
        String out = TestHost.play("setblock 0 64 0 minecraft:stone", "use brisavex:coal_seed 0 64 0", "show 0 65 0 0 65 0");
        assertTrue(out.contains("brisavex:coal_seed cannot be placed on 0 64 0"), out);
        // The leading newline anchors the match to the start of a printed line, so it fails only
        // if a block at 0 65 0 was shown.
        assertFalse(out.contains("\n0 65 0 "), out);
    }
}
