// Stand-in for Minecraft's Blocks (host stub, not the mod): the vanilla blocks the mod names and their
// plain drops.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Vanilla blocks, registered under minecraft:. */
public final class Blocks {
    /** What each vanilla block drops when broken; a block not listed drops nothing. */
    private static final Map<Block, Item> DROPS = new HashMap<>();

    public static final Block AIR = register("air", null);
    public static final Block STONE = register("stone", null);
    public static final Block DIRT = register("dirt", null);
    public static final Block FARMLAND = register("farmland", null);
    public static final Block SAND = register("sand", null);
    public static final Block WATER = register("water", null);
    public static final Block COAL_ORE = register("coal_ore", Items.COAL);
    public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", Items.COAL);
    public static final Block IRON_ORE = register("iron_ore", Items.RAW_IRON);
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", Items.RAW_IRON);
    public static final Block GOLD_ORE = register("gold_ore", Items.RAW_GOLD);
    public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", Items.RAW_GOLD);
    public static final Block DIAMOND_ORE = register("diamond_ore", Items.DIAMOND);
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", Items.DIAMOND);
    public static final Block EMERALD_ORE = register("emerald_ore", Items.EMERALD);
    public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", Items.EMERALD);
    public static final Block COPPER_ORE = register("copper_ore", Items.RAW_COPPER);
    public static final Block DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore", Items.RAW_COPPER);
    public static final Block REDSTONE_ORE = register("redstone_ore", Items.REDSTONE);
    public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", Items.REDSTONE);
    public static final Block LAPIS_ORE = register("lapis_ore", Items.LAPIS_LAZULI);
    public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore", Items.LAPIS_LAZULI);
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", Items.QUARTZ);
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", Items.ANCIENT_DEBRIS);
    public static final Block AMETHYST_CLUSTER = register("amethyst_cluster", Items.AMETHYST_SHARD);
    public static final Block AMETHYST_BLOCK = register("amethyst_block", Items.AMETHYST_BLOCK);
    public static final Block COAL_BLOCK = register("coal_block", null);
    public static final Block IRON_BLOCK = register("iron_block", null);
    public static final Block GOLD_BLOCK = register("gold_block", null);
    public static final Block DIAMOND_BLOCK = register("diamond_block", null);
    public static final Block EMERALD_BLOCK = register("emerald_block", null);
    public static final Block COPPER_BLOCK = register("copper_block", null);
    public static final Block EXPOSED_COPPER = register("exposed_copper", null);
    public static final Block WEATHERED_COPPER = register("weathered_copper", null);
    public static final Block OXIDIZED_COPPER = register("oxidized_copper", null);
    public static final Block REDSTONE_BLOCK = register("redstone_block", null);
    public static final Block LAPIS_BLOCK = register("lapis_block", null);
    public static final Block QUARTZ_BLOCK = register("quartz_block", null);
    public static final Block SUGAR_CANE = register("sugar_cane", Items.SUGAR_CANE, SugarCaneBlock::new,
        BlockBehaviour.Properties.of().randomTicks());

    private Blocks() {
    }

    /**
     * Each block registered through here is a plain Block with default properties, whereas
     * Minecraft gives blocks such as farmland, water and the ores their own block classes and
     * settings.
     */
    private static Block register(String name, Item drop) {
        return register(name, drop, Block::new, BlockBehaviour.Properties.of());
    }

    private static Block register(String name, Item drop, Function<BlockBehaviour.Properties, Block> factory,
                                  BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        if (drop != null) {
            DROPS.put(block, drop);
        }
        return block;
    }

    /** The item a vanilla block drops, or null. */
    public static Item vanillaDrop(Block block) {
        // Minecraft's Blocks keeps no such table of drops; there a block's drops come from its
        // loot table.
        return DROPS.get(block);
    }
}
