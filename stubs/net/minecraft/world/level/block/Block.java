// Stand-in for Minecraft's Block (host stub, not the mod): a block type with its id and default state, and
// getDrops, the method the mod's mixin targets.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.fabricmc.loader.Start;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootTable;

/** A block; it takes its id from the properties it is built with. */
public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    public static final int UPDATE_KNOWN_SHAPE = 16;

    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        Objects.requireNonNull(properties.id(), "Block id not set");
        List<Property<?>> stateProperties = new ArrayList<>();
        createBlockStateDefinition(stateProperties);
        defaultState = BlockState.of(this, stateProperties);
    }

    /** Subclasses add the properties their states hold. */
    protected void createBlockStateDefinition(List<Property<?>> builder) {
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return Item.byBlock(this);
    }

    public boolean isAir() {
        return this == Blocks.AIR;
    }

    /** The key of this block's loot table, {@code <ns>:blocks/<path>}. */
    public ResourceKey<LootTable> getLootTable() {
        Identifier id = properties.id().location();
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path()));
    }

    /** Rolls the block's loot table into a mutable list; mixins may inject at its return. */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        LootTable table = level.getServer().getLootTable(state.getBlock().getLootTable());
        List<ItemStack> drops = table == null ? new ArrayList<>() : table.getRandomItems(level.getRandom());
        return Start.afterReturn(Block.class, "getDrops", drops, state, level, pos, blockEntity);
    }

    @Override
    public String toString() {
        return properties.id().location().toString();
    }
}
