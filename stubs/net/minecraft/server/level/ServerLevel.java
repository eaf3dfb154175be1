// Stand-in for Minecraft's ServerLevel (host stub, not the mod): the server's one world.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A world on a server, with its random and the items dropped on the ground. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final RandomSource random;
    private final List<ItemStack> dropped = new ArrayList<>();

    public ServerLevel(MinecraftServer server, RandomSource random) {
        this.server = server;
        this.random = random;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RandomSource getRandom() {
        return random;
    }

    /** Sets air and, with drop, puts the block's drops on the ground. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (drop) {
            dropped.addAll(Block.getDrops(state, this, pos, null));
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** The items dropped so far; the player picks them up by clearing the list. */
    public List<ItemStack> dropped() {
        return dropped;
    }
}
