package com.brisavex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ore Crop block.
 * Grows like any crop and, once fully grown, turns into the ore block it was made for.
 */
public class OreCropBlock extends CropBlock {
    
    private final Block sourceOre;
    
    public OreCropBlock(Block sourceOre, BlockBehaviour.Properties properties) {
        super(properties);
        this.sourceOre = sourceOre;
    }
    
    /**
     * A grown crop becomes its ore on the next random tick, for the player to mine.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (isMaxAge(state)) {
            level.setBlock(pos, sourceOre.defaultBlockState(), Block.UPDATE_ALL);
            return;
        }
        super.randomTick(state, level, pos, random);
    }
}
