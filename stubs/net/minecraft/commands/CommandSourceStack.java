// Stand-in for Minecraft's CommandSourceStack (host stub, not the mod): who runs a command.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/** A command's source: a player or the server itself, and the messages sent back to it. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final boolean player;
    private final int permissionLevel;
    private final List<String> messages = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, boolean player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean isPlayer() {
        return player;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        messages.add(message.get().getString());
    }

    public void sendFailure(String message) {
        messages.add(message);
    }

    /** The messages sent so far, oldest first; the caller clears them once read. */
    public List<String> messages() {
        return messages;
    }
}
