// Stand-in for Minecraft's TagKey (host stub, not the mod): a named set of registry entries.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.Identifier;

/** A tag by id, with its members' ids. */
public record TagKey<T>(Identifier location, Set<Identifier> members) {
}
