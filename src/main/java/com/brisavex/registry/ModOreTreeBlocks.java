/*
 * Registers a log block and a sapling block for each of eleven materials, each paired with a
 * BlockItem under the same name. Each helper registers the block first and then builds its item
 * around the returned block, so the item wraps the registered instance. Logs are declared before
 * saplings, so the log entries enter both registries first.
 */
package com.brisavex.registry;

import com.brisavex.block.OreLogBlock;
import com.brisavex.block.OreSaplingBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Unlike the other registry classes, each helper here registers both the block and its BlockItem,
 * under the same name in the two registries, such as brisavex:coal_log.
 */
public class ModOreTreeBlocks {

    /**
     * Example: "gold" registers block brisavex:gold_log with strength 2.0 and wood sounds, then
     * item brisavex:gold_log that places it. The cast holds because Registry.register returns the
     * block the factory built.
     */
    private static OreLogBlock registerOreLog(String name) {
        var log = (OreLogBlock) ModRegistry.registerBlockOnly(
            name + "_log",
            settings -> new OreLogBlock(settings),
            BlockBehaviour.Properties.of()
                .strength(2.0F)
                .sound(SoundType.WOOD));
        ModRegistry.registerItem(name + "_log", settings -> new BlockItem(log, settings), new Item.Properties());
        return log;
    }

    /**
     * The sapling block gets the bare material name, such as "coal", not its registered name
     * "coal_sapling". Strength 0.0 lets it break at once, noCollision lets entities pass through,
     * and randomTicks lets it receive random ticks.
     */
    private static Block registerOreSapling(String name) {
        var sapling = ModRegistry.registerBlockOnly(
            name + "_sapling",
            settings -> new OreSaplingBlock(name, settings),
            BlockBehaviour.Properties.of()
                .noCollision()
                .strength(0.0F)
                .sound(SoundType.GRASS)
                .randomTicks());
        ModRegistry.registerItem(name + "_sapling", settings -> new BlockItem(sapling, settings), new Item.Properties());
        return sapling;
    }

    public static final OreLogBlock COAL_LOG = registerOreLog("coal");
    public static final OreLogBlock IRON_LOG = registerOreLog("iron");
    public static final OreLogBlock GOLD_LOG = registerOreLog("gold");
    public static final OreLogBlock DIAMOND_LOG = registerOreLog("diamond");
    public static final OreLogBlock EMERALD_LOG = registerOreLog("emerald");
    public static final OreLogBlock COPPER_LOG = registerOreLog("copper");
    public static final OreLogBlock REDSTONE_LOG = registerOreLog("redstone");
    public static final OreLogBlock LAPIS_LOG = registerOreLog("lapis");
    public static final OreLogBlock QUARTZ_LOG = registerOreLog("quartz");
    public static final OreLogBlock AMETHYST_LOG = registerOreLog("amethyst");
    public static final OreLogBlock NETHERITE_LOG = registerOreLog("netherite");

    public static final Block COAL_SAPLING = registerOreSapling("coal");
    public static final Block IRON_SAPLING = registerOreSapling("iron");
    public static final Block GOLD_SAPLING = registerOreSapling("gold");
    public static final Block DIAMOND_SAPLING = registerOreSapling("diamond");
    public static final Block EMERALD_SAPLING = registerOreSapling("emerald");
    public static final Block COPPER_SAPLING = registerOreSapling("copper");
    public static final Block REDSTONE_SAPLING = registerOreSapling("redstone");
    public static final Block LAPIS_SAPLING = registerOreSapling("lapis");
    public static final Block QUARTZ_SAPLING = registerOreSapling("quartz");
    public static final Block AMETHYST_SAPLING = registerOreSapling("amethyst");
    public static final Block NETHERITE_SAPLING = registerOreSapling("netherite");

    /**
     * Empty, yet calling it still triggers class initialization and with it every registration
     * above.
     */
    public static void init() {
    }
}
