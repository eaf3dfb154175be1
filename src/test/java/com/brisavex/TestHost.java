package com.brisavex;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.Start;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;

/**
 * Starts the mod once per test JVM, as the start class does, and plays the player's lines on an
 * emptied world.
 */
public final class TestHost {
    private static MinecraftServer server;

    private TestHost() {
    }

    public static synchronized MinecraftServer server() throws Exception {
        if (server == null) {
            server = Start.start(RandomSource.create(7));
        }
        return server;
    }

    /** Clears the world, then plays the lines and returns what the host printed. */
    public static String play(String... lines) throws Exception {
        server().overworld().blocks().clear();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Start.play(server(), new BufferedReader(new StringReader(String.join("\n", lines))),
            new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }
}
