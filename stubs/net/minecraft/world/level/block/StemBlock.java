// Stand-in for Minecraft's StemBlock (host stub, not the mod): a plain stem that bears its fruit.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Ages 0 to 7 on its support; at full age a random tick picks a side and, where that side is air
 * over fruit support, places the fruit and turns into the attached stem facing it. The fruit and
 * the attached stem are found in the block registry by key.
 */
public class StemBlock extends Block {
    public static final Property<Integer> AGE = new Property<>("age", 0);

    private final ResourceKey<Block> fruit;
    private final ResourceKey<Block> attachedStem;
    private final TagKey<Block> stemSupport;
    private final TagKey<Block> fruitSupport;

    public StemBlock(ResourceKey<Block> fruit, ResourceKey<Block> attachedStem, ResourceKey<Item> seed,
                     TagKey<Block> stemSupport, TagKey<Block> fruitSupport, BlockBehaviour.Properties properties) {
        super(properties);
        this.fruit = fruit;
        this.attachedStem = attachedStem;
        this.stemSupport = stemSupport;
        this.fruitSupport = fruitSupport;
    }

    @Override
    protected void createBlockStateDefinition(List<Property<?>> builder) {
        builder.add(AGE);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return level.getBlockState(pos.below()).is(stemSupport);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);
        if (age < 7) {
            level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_ALL);
            return;
        }
        Direction side = Direction.HORIZONTAL.get(random.nextInt(4));
        BlockPos fruitPos = pos.relative(side);
        if (level.getBlockState(fruitPos).isAir() && level.getBlockState(fruitPos.below()).is(fruitSupport)) {
            Block fruitBlock = BuiltInRegistries.BLOCK.getValueOrThrow(fruit);
            Block attached = BuiltInRegistries.BLOCK.getValueOrThrow(attachedStem);
            level.setBlock(fruitPos, fruitBlock.defaultBlockState(), UPDATE_ALL);
            level.setBlock(pos, attached.defaultBlockState().setValue(AttachedStemBlock.FACING, side), UPDATE_ALL);
        }
    }
}
