// Stand-in for Minecraft's BlockState (host stub, not the mod): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** An immutable block state; equal when block and values are. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    private BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    /** The state of {@code block} with each property at its default. */
    public static BlockState of(Block block, List<Property<?>> properties) {
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        properties.forEach(p -> values.put(p, p.defaultValue()));
        return new BlockState(block, values);
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.members().contains(BuiltInRegistries.BLOCK.getKey(block));
    }

    public boolean isAir() {
        return block.isAir();
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name() + " of " + this);
        }
        return (T) values.get(property);
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " as it does not exist in " + block);
        }
        // Each call builds a new state, so states here are equal by value; Minecraft hands back
        // one shared instance for each combination of values and compares states by identity.
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        // Any value is stored here, unlike Minecraft, which throws when the value is not one the
        // property allows, such as an age above its maximum.
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return block.canSurvive(this, level, pos);
    }

    public BlockState updateShape(LevelReader level, BlockPos pos) {
        return block.updateShape(this, level, pos);
    }

    public boolean isRandomlyTicking() {
        return block.isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        block.randomTick(this, level, pos, random);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return block.toString();
        }
        StringJoiner joined = new StringJoiner(",", block + "[", "]");
        values.forEach((p, v) -> joined.add(p.name() + "=" + v));
        return joined.toString();
    }
}
