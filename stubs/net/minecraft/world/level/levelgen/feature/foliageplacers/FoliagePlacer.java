// Stand-in for Minecraft's FoliagePlacer (host stub, not the mod): its attachment and setter types.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Places a tree's foliage. */
public abstract class FoliagePlacer {

    /** Where foliage attaches to a trunk. */
    public record FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
    }

    /** Receives each foliage block placed. */
    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);

        boolean isSet(BlockPos pos);
    }
}
