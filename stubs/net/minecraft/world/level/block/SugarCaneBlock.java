// Stand-in for Minecraft's SugarCaneBlock (host stub, not the mod): plain sugar cane.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Stands on itself, or on dirt or sand beside water. Random ticks age it 0 to 15; at 15 it grows
 * one block upward while the column is under three tall.
 */
public class SugarCaneBlock extends Block {
    public static final Property<Integer> AGE = new Property<>("age", 0);

    public SugarCaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(List<Property<?>> builder) {
        builder.add(AGE);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        if (below.is(this)) {
            return true;
        }
        // Only the dirt and sand blocks themselves pass here, and only a water block beside
        // counts, whereas Minecraft accepts its dirt and sand block tags and any water fluid or
        // frosted ice beside.
        if (!below.is(Blocks.DIRT) && !below.is(Blocks.SAND)) {
            return false;
        }
        for (Direction side : Direction.HORIZONTAL) {
            if (level.getBlockState(pos.below().relative(side)).is(Blocks.WATER)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.getBlockState(pos.above()).isAir()) {
            return;
        }
        int height = 1;
        while (level.getBlockState(pos.below(height)).is(this)) {
            height++;
        }
        if (height >= 3) {
            return;
        }
        int age = state.getValue(AGE);
        if (age == 15) {
            level.setBlock(pos.above(), defaultBlockState(), UPDATE_ALL);
            level.setBlock(pos, state.setValue(AGE, 0), UPDATE_ALL);
        } else {
            level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_ALL);
        }
    }
}
