// Stand-in for Minecraft's BlockBehaviour (host stub, not the mod): block properties and default behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

/**
 * What every block does unless it overrides it: survives anywhere, does nothing on a random tick,
 * stays as it is when a neighbour changes.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** The state this block at {@code pos} takes after a block beside it was set or broken. */
    protected BlockState updateShape(BlockState state, LevelReader level, BlockPos pos) {
        return state;
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public boolean isRandomlyTicking(BlockState state) {
        return properties.randomTicks;
    }

    /** Block settings; the host keeps the id and whether the block gets random ticks. */
    public static class Properties {
        ResourceKey<Block> id;
        boolean randomTicks;

        public static Properties of() {
            return new Properties();
        }

        /** Copies another block's settings, all but its id. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.randomTicks = block.properties.randomTicks;
            return copy;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public ResourceKey<Block> id() {
            return id;
        }

        public Properties randomTicks() {
            randomTicks = true;
            return this;
        }

        // Shape, collision, sound and hardness matter only to a client or to mining speed,
        // which the host does not simulate.
        public Properties noOcclusion() {
            return this;
        }

        public Properties noCollision() {
            return this;
        }

        public Properties instabreak() {
            return this;
        }

        public Properties sound(SoundType sound) {
            return this;
        }

        public Properties strength(float strength) {
            return this;
        }
    }
}
