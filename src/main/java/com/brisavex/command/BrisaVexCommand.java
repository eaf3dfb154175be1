/*
 * Defines the /brisavex dropSeeds command with Brigadier. With a boolean argument it hands the
 * value to the config, reports it, logs it and then schedules a /reload as the same source; with
 * no argument it only reports the current setting. Both branches are reachable only by a player
 * source with permission level 2.
 */
package com.brisavex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.brisavex.BrisaVex;
import com.brisavex.config.BrisaVexConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * Provides the /brisavex command for toggling ore seed drops.
 * Usage: /brisavex dropSeeds <true|false>
 */
public class BrisaVexCommand {
    
    /**
     * Registers the /brisavex command.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Because the requires check sits on the root literal, sources that fail it cannot see or
        // run either subcommand, and the server console is excluded since it is not a player.
        dispatcher.register(
            Commands.literal("brisavex")
                // Only operator players (level 2, as /reload needs) may change and save the server's config
                .requires(source -> source.isPlayer() && source.hasPermission(2))
                .then(Commands.literal("dropSeeds")
                    .then(Commands.argument("enabled", BoolArgumentType.bool())
                        .executes(context -> {
                            // The "enabled" argument is parsed by BoolArgumentType, so only true
                            // or false reach this point; other input fails parsing before
                            // execution.
                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                            BrisaVexConfig.setDropSeedsFromOres(enabled);
                            
                            // Send confirmation message
                            CommandSourceStack source = context.getSource();
                            // Passing true broadcasts the confirmation to other operators as well
                            // as the sender.
                            source.sendSuccess(() -> 
                                Component.translatable(enabled 
                                    ? "brisavex.command.dropSeeds.enabled"
                                    : "brisavex.command.dropSeeds.disabled"),
                                true
                            );
                            
                            // Log the change
                            BrisaVex.LOGGER.info("Ore drop seeds set to: " + enabled);
                            
                            // Run /reload on the server thread as this source
                            source.getServer().execute(() -> {
                                // The reload is queued with execute rather than run inline, so it
                                // happens on the server thread after this command has returned; it
                                // runs with this source's permission level.
                                source.getServer().getCommands().performPrefixedCommand(
                                    source,
                                    "reload"
                                );
                            });
                            
                            // Brigadier treats the returned int as the result count; 1 marks
                            // success.
                            return 1;
                        })
                    )
                    // If no argument provided, show current status
                    .executes(context -> {
                        // The status branch only reads the setting and passes false, so the
                        // message goes to the sender alone.
                        boolean current = BrisaVexConfig.shouldDropSeedsFromOres();
                        context.getSource().sendSuccess(() -> 
                            Component.translatable("brisavex.command.dropSeeds.status")
                                .append(Component.translatable(current 
                                    ? "brisavex.command.dropSeeds.enabled.status"
                                    : "brisavex.command.dropSeeds.disabled.status"))
                                .append(Component.translatable("brisavex.command.dropSeeds.usage")),
                            false
                        );
                        return 1;
                    })
                )
        );
    }
}
