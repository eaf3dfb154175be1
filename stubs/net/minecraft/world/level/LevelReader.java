// Stand-in for Minecraft's LevelReader (host stub, not the mod): read access to a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Reads the block state at a position. */
public interface LevelReader {
    BlockState getBlockState(BlockPos pos);
}
