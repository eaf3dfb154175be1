// Stand-in for Brigadier's CommandSyntaxException (host stub, not the mod).
package com.mojang.brigadier.exceptions;

/** A command line that does not parse. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
