/*
 * Tests /brisavex dropSeeds through TestHost.play and directly through the server's dispatcher. It
 * also checks how config/brisavex.json is read at start by launching fresh JVMs. The flag and the
 * file are shared by every test in this JVM, so turnOff sets the flag back to false after each
 * test. The in-process test writes the file under the current working directory, while
 * statusAtStart runs each child in a temporary directory with its own config.
 */
package com.brisavex.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import com.brisavex.TestHost;
import com.brisavex.config.BrisaVexConfig;
import com.brisavex.registry.ModItems;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;

/** The /brisavex dropSeeds command and the config it keeps. */
class BrisaVexCommandTest {

    @AfterEach
    void turnOff() throws Exception {
        // Going through the command puts the flag back to false; the refusal test asserts false,
        // so it relies on this reset.
        TestHost.play("/brisavex dropSeeds false");
    }

    @Test
    void dropSeedsTrueSavesTheFlagAndReloadsLootTables() throws Exception {
        String out = TestHost.play("/brisavex dropSeeds true", "/brisavex dropSeeds");
        assertTrue(out.contains("Ores now drop BrisaVex seeds."), out);
        assertTrue(out.contains("Ore seed drops are on. Usage: /brisavex dropSeeds <true|false>"), out);
        assertTrue(BrisaVexConfig.shouldDropSeedsFromOres());
        // The saved file holds only this one key.
        assertEquals("{\"dropSeedsFromOres\":true}", Files.readString(Path.of("config/brisavex.json")));
        // The queued /reload rebuilt the coal ore table with the seed pools.
        LootTable coalOre = TestHost.server().getLootTable(Blocks.COAL_ORE.getLootTable());
        // Seed pools are random, so up to 50 rolls with a fixed seed are tried, stopping at the
        // first that holds a coal seed.
        RandomSource random = RandomSource.create(1);
        boolean seed = false;
        for (int i = 0; i < 50 && !seed; i++) {
            seed = coalOre.getRandomItems(random).stream().anyMatch(stack -> stack.getItem() == ModItems.COAL_SEED);
        }
        assertTrue(seed);
    }

    @Test
    void refusesANonPlayerANonOperatorAndAWordThatIsNotABoolean() throws Exception {
        MinecraftServer server = TestHost.server();
        // Dispatcher input has no leading slash, unlike play lines. Per the test name, the first
        // source is a level 4 non-player and the second a level 0 player. A failed requirement
        // leaves no matching node, which surfaces as CommandSyntaxException.
        assertThrows(CommandSyntaxException.class, () -> server.getCommands().getDispatcher()
            .execute("brisavex dropSeeds true", new CommandSourceStack(server, false, 4)));
        assertThrows(CommandSyntaxException.class, () -> server.getCommands().getDispatcher()
            .execute("brisavex dropSeeds true", new CommandSourceStack(server, true, 0)));
        // A word that fails bool parsing is reported in the output and leaves the flag unchanged.
        String out = TestHost.play("/brisavex dropSeeds maybe");
        assertTrue(out.contains("Invalid bool, expected true or false but found 'maybe'"), out);
        assertFalse(BrisaVexConfig.shouldDropSeedsFromOres());
    }

    /** Starts the program in {@code dir} and asks for the status. */
    private static String statusAtStart(Path dir) throws Exception {
        // Runs Start in a new JVM using the same java binary and classpath, inside dir, with
        // stderr merged into stdout so all output is read from one stream.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Start")
            .directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write("/brisavex dropSeeds\n".getBytes());
        // Closing stdin ends input after this single line, so the program can finish and waitFor
        // can return.
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes());
        // Fails the test if the child is still running after 60 seconds.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return out;
    }

    @Test
    void configLoadsAtStartAndKeepsFalseWithoutFileKeyOrValidJson(@TempDir Path dir) throws Exception {
        // No file, a file without the key, truncated JSON and a non-boolean value all read as off;
        // only a real true turns drops on.
        assertTrue(statusAtStart(dir).contains("Ore seed drops are off."));
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/brisavex.json"), "{}");
        assertTrue(statusAtStart(dir).contains("Ore seed drops are off."));
        Files.writeString(dir.resolve("config/brisavex.json"), "{\"dropSeedsFromOres\":");
        assertTrue(statusAtStart(dir).contains("Ore seed drops are off."));
        Files.writeString(dir.resolve("config/brisavex.json"), "{\"dropSeedsFromOres\":{}}");
        assertTrue(statusAtStart(dir).contains("Ore seed drops are off."));
        Files.writeString(dir.resolve("config/brisavex.json"), "{\"dropSeedsFromOres\":true}");
        assertTrue(statusAtStart(dir).contains("Ore seed drops are on."));
    }
}
