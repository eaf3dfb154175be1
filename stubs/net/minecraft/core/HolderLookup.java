// Stand-in for Minecraft's HolderLookup (host stub, not the mod): the registry access handed to data code.
package net.minecraft.core;

/** Access to the registries; the stand-in's registries are static, so it holds nothing. */
public interface HolderLookup {

    /** The registries as a whole. */
    interface Provider {
    }
}
