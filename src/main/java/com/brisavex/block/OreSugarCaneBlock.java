package com.brisavex.block;

import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ore Sugar Cane block.
 * This block represents the growing plant for ore sugar cane.
 * It extends the vanilla SugarCaneBlock functionality.
 */
public class OreSugarCaneBlock extends SugarCaneBlock {
    
    public OreSugarCaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
