// Stand-in for Minecraft's SoundType (host stub, not the mod): block sounds, which the host does not play.
package net.minecraft.world.level.block;

/** The sound sets the mod's blocks name. */
public enum SoundType {
    CROP, GRASS, STEM, WOOD
}
