package com.brisavex.block;

import com.brisavex.worldgen.OreTreeGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ore Sapling block.
 * Grows into an ore tree and only survives on its corresponding ore block.
 */
public class OreSaplingBlock extends Block implements BonemealableBlock {
    
    private final String oreType;
    
    public OreSaplingBlock(String oreType, BlockBehaviour.Properties properties) {
        super(properties);
        this.oreType = oreType;
    }
    
    /**
     * Gets the corresponding ore block for this sapling type.
     */
    private Block getOreBlock() {
        return switch (oreType) {
            case "coal" -> Blocks.COAL_BLOCK;
            case "iron" -> Blocks.IRON_BLOCK;
            case "gold" -> Blocks.GOLD_BLOCK;
            case "diamond" -> Blocks.DIAMOND_BLOCK;
            case "emerald" -> Blocks.EMERALD_BLOCK;
            case "copper" -> Blocks.COPPER_BLOCK;
            case "redstone" -> Blocks.REDSTONE_BLOCK;
            case "lapis" -> Blocks.LAPIS_BLOCK;
            case "quartz" -> Blocks.QUARTZ_BLOCK;
            case "amethyst" -> Blocks.AMETHYST_BLOCK;
            case "netherite" -> Blocks.ANCIENT_DEBRIS;
            default -> Blocks.COAL_BLOCK;
        };
    }
    
    /**
     * Only allow placement on the corresponding ore block.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Block below = level.getBlockState(pos.below()).getBlock();
        // For copper, accept normal, exposed, weathered, and oxidized copper blocks
        if ("copper".equals(oreType)) {
            return below == Blocks.COPPER_BLOCK || 
                   below == Blocks.EXPOSED_COPPER || 
                   below == Blocks.WEATHERED_COPPER || 
                   below == Blocks.OXIDIZED_COPPER;
        }
        return below == getOreBlock();
    }
    
    /**
     * Randomly grow into an ore tree over time.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Check if still on its ore block
        if (!state.canSurvive(level, pos)) {
            level.destroyBlock(pos, true);
            return;
        }
        
        // 15% chance per random tick to grow into a tree
        if (random.nextFloat() < 0.15f) {
            OreTreeGenerator.generateOreTree(level, pos, random, oreType);
        }
    }
    
    /**
     * Can use bonemeal on sapling.
     */
    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return true;
    }
    
    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return random.nextFloat() < 0.45f;
    }
    
    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        OreTreeGenerator.generateOreTree(level, pos, random, oreType);
    }
}
