// Stand-in for Minecraft's Direction (host stub, not the mod): the six sides and three axes.
package net.minecraft.core;

import java.util.List;

/** A side of a block, with its step; and the three axes. */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final List<Direction> HORIZONTAL = List.of(NORTH, EAST, SOUTH, WEST);

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }

    /** The three axes. */
    public enum Axis {
        X, Y, Z;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
