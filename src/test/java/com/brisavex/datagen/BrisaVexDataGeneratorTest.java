/*
 * Runs the mod's datagen entrypoint once into a temporary directory and checks the recipe JSON it
 * writes. generate runs every provider before any test, so the tests only read files under
 * data/brisavex/recipe.
 */
package com.brisavex.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.brisavex.TestHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.data.DataProvider;

/** The datagen entrypoint writes seven recipes for each mineral. */
class BrisaVexDataGeneratorTest {
    @TempDir
    static Path out;
    static Path recipes;

    @BeforeAll
    static void generate() throws Exception {
        // Starts the server first so that the mod's items are registered before the providers run.
        TestHost.server();
        FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(out));
        // The entrypoint only adds providers; nothing is written until each one runs below.
        new BrisaVexDataGenerator().onInitializeDataGenerator(generator);
        for (DataProvider provider : generator.getProviders()) {
            provider.run();
        }
        recipes = out.resolve("data/brisavex/recipe");
    }

    private static JsonObject recipe(String name) throws Exception {
        return JsonParser.parseString(Files.readString(recipes.resolve(name + ".json"))).getAsJsonObject();
    }

    @Test
    void writesSeventySevenRecipesUnderTheirIds() throws Exception {
        Set<String> expected = new TreeSet<>();
        // Seven recipe ids per mineral. The assert below expects 77 names, which means eleven
        // minerals.
        for (String mineral : BrisaVexDataGenerator.MINERALS) {
            for (String suffix : new String[] {"_seed", "_stem_seed", "_sugar_cane_seed", "_sapling",
                "_sugar_cane_to_ore", "_log_to_sapling", "_sapling_to_ore"}) {
                expected.add(mineral + suffix + ".json");
            }
        }
        try (Stream<Path> files = Files.list(recipes)) {
            // Comparing whole sets makes both an extra file and a missing file fail.
            assertEquals(expected, files.map(f -> f.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new)));
        }
        assertEquals(77, expected.size());
    }

    @Test
    void shapedSeedAndShapelessSaplingToOreRecipes() throws Exception {
        JsonObject seed = recipe("coal_seed");
        assertEquals("minecraft:crafting_shaped", seed.get("type").getAsString());
        // Eight of the mineral surround wheat seeds to make one seed.
        assertEquals("[\"MMM\",\"MSM\",\"MMM\"]", seed.get("pattern").toString());
        assertEquals("{\"M\":\"minecraft:coal\",\"S\":\"minecraft:wheat_seeds\"}", seed.get("key").toString());
        assertEquals("{\"id\":\"brisavex:coal_seed\",\"count\":1}", seed.get("result").toString());
        assertEquals(Set.of("has_coal", "has_wheat_seeds"), seed.getAsJsonObject("criteria").keySet());
        JsonObject toOre = recipe("diamond_sapling_to_ore");
        assertEquals("minecraft:crafting_shapeless", toOre.get("type").getAsString());
        assertEquals("[\"brisavex:diamond_sapling\"]", toOre.get("ingredients").toString());
        // One diamond sapling crafts into nine diamonds, and the log-to-sapling recipe gives four
        // saplings.
        assertEquals("{\"id\":\"minecraft:diamond\",\"count\":9}", toOre.get("result").toString());
        assertEquals("{\"id\":\"brisavex:iron_sapling\",\"count\":4}", recipe("iron_log_to_sapling").get("result").toString());
    }

    @Test
    void copperSaplingRingIsRawCopper() throws Exception {
        JsonObject sapling = recipe("copper_sapling");
        // Copper's ring uses raw copper, and the centre is an oak sapling rather than wheat seeds.
        assertEquals("{\"M\":\"minecraft:raw_copper\",\"S\":\"minecraft:oak_sapling\"}", sapling.get("key").toString());
    }
}
