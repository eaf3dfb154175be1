// Stand-in for Minecraft's TreeFeature (host stub, not the mod).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

/** Tree placement rules. */
public final class TreeFeature {
    private TreeFeature() {
    }

    /** A tree may grow into air only. */
    public static boolean validTreePos(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos).isAir();
    }
}
