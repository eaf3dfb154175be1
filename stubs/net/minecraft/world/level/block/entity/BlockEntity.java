// Stand-in for Minecraft's BlockEntity (host stub, not the mod): none of the host's blocks has one.
package net.minecraft.world.level.block.entity;

/** Extra data a block may hold; getDrops is handed null. */
public class BlockEntity {
}
