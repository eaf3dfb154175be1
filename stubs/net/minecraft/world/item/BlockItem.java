// Stand-in for Minecraft's BlockItem (host stub, not the mod): an item that places a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Places its block on top of the block it is used on. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** Places the block above {@code clicked} when that spot is air and the block can survive there. */
    public boolean useOn(Level level, BlockPos clicked) {
        BlockPos target = clicked.above();
        BlockState state = block.defaultBlockState();
        if (!level.getBlockState(target).isAir() || !state.canSurvive(level, target)) {
            return false;
        }
        return level.setBlock(target, state, Block.UPDATE_ALL);
    }
}
