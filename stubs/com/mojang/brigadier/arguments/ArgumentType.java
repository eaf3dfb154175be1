// Stand-in for Brigadier's ArgumentType (host stub, not the mod).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Turns one word into an argument value, or refuses it. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
