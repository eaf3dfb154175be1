// Stand-in for Minecraft's block state Property (host stub, not the mod).
package net.minecraft.world.level.block.state.properties;

/** A named block state value with the value a block starts with. */
public record Property<T>(String name, T defaultValue) {
}
