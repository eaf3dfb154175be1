// Stand-in for Minecraft's Level (host stub, not the mod): a world as a map from position to state.
package net.minecraft.world.level;

import java.util.Map;
import java.util.TreeMap;
import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Blocks by position; every position not set holds air. Setting a block updates its six neighbours. */
public class Level implements LevelReader {
    private final Map<BlockPos, BlockState> blocks = new TreeMap<>(
        Comparator.comparingInt(BlockPos::getY).thenComparingInt(BlockPos::getX).thenComparingInt(BlockPos::getZ));

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.immutable(), state);
        }
        for (Direction side : Direction.values()) {
            BlockPos neighbourPos = pos.relative(side);
            BlockState neighbour = getBlockState(neighbourPos);
            BlockState updated = neighbour.updateShape(this, neighbourPos);
            if (!updated.equals(neighbour)) {
                setBlock(neighbourPos, updated, flags);
            }
        }
        return true;
    }

    /** The non-air blocks, ordered by y, x, z. */
    public Map<BlockPos, BlockState> blocks() {
        return blocks;
    }
}
