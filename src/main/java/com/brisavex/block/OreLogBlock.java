package com.brisavex.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ore Log block.
 * The trunk block of an ore tree; a pillar, so the tree generator can stand it on its Y axis.
 */
public class OreLogBlock extends RotatedPillarBlock {
    
    public OreLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
