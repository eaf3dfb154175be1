// Stand-in for Minecraft's AttachedStemBlock (host stub, not the mod): a stem that has borne its fruit.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Remembers the side its fruit lies on; once the block there is no longer its fruit, it turns back
 * into its stem at full age. The stem and the fruit are found in the block registry by key.
 */
public class AttachedStemBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH);

    private final ResourceKey<Block> stem;
    private final ResourceKey<Block> fruit;

    public AttachedStemBlock(ResourceKey<Block> stem, ResourceKey<Block> fruit, ResourceKey<Item> seed,
                             TagKey<Block> fruitSupport, BlockBehaviour.Properties properties) {
        super(properties);
        this.stem = stem;
        this.fruit = fruit;
    }

    @Override
    protected void createBlockStateDefinition(List<Property<?>> builder) {
        builder.add(FACING);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, BlockPos pos) {
        Block fruitBlock = BuiltInRegistries.BLOCK.getValueOrThrow(fruit);
        if (level.getBlockState(pos.relative(state.getValue(FACING))).is(fruitBlock)) {
            return state;
        }
        Block stemBlock = BuiltInRegistries.BLOCK.getValueOrThrow(stem);
        return stemBlock.defaultBlockState().setValue(StemBlock.AGE, 7);
    }
}
