// Stand-in for Minecraft's CommandBuildContext (host stub, not the mod).
package net.minecraft.commands;

import net.minecraft.core.HolderLookup;

/** The registries handed to command registration. */
public interface CommandBuildContext extends HolderLookup.Provider {
}
