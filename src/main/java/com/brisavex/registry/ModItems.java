/*
 * Registers one seed item per ore crop from ModBlocks, each a BlockItem that places its crop.
 * Reading the ModBlocks fields while this class initializes makes ModBlocks initialize and
 * register its blocks first if it has not already done so.
 */
package com.brisavex.registry;

import com.brisavex.BrisaVex;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModItems {

    /**
     * Each seed must be passed the crop of its own material, since the item name and the block are
     * supplied separately.
     */
    public static final Item COAL_SEED = registerSeed("coal_seed", ModBlocks.COAL_CROP);
    public static final Item IRON_SEED = registerSeed("iron_seed", ModBlocks.IRON_CROP);
    public static final Item GOLD_SEED = registerSeed("gold_seed", ModBlocks.GOLD_CROP);
    public static final Item DIAMOND_SEED = registerSeed("diamond_seed", ModBlocks.DIAMOND_CROP);
    public static final Item EMERALD_SEED = registerSeed("emerald_seed", ModBlocks.EMERALD_CROP);
    public static final Item COPPER_SEED = registerSeed("copper_seed", ModBlocks.COPPER_CROP);
    public static final Item REDSTONE_SEED = registerSeed("redstone_seed", ModBlocks.REDSTONE_CROP);
    public static final Item LAPIS_SEED = registerSeed("lapis_seed", ModBlocks.LAPIS_CROP);
    public static final Item QUARTZ_SEED = registerSeed("quartz_seed", ModBlocks.QUARTZ_CROP);
    public static final Item AMETHYST_SEED = registerSeed("amethyst_seed", ModBlocks.AMETHYST_CROP);
    public static final Item NETHERITE_SEED = registerSeed("netherite_seed", ModBlocks.NETHERITE_CROP);

    /**
     * The item name is separate from the crop's name: "coal_seed" places brisavex:coal_crop.
     */
    private static Item registerSeed(String name, Block crop) {
        // The factory captures the crop block object, and ModRegistry calls it only after storing
        // the item's key in the properties.
        return ModRegistry.registerItem(name,
            settings -> new BlockItem(crop, settings),
            new Item.Properties());
    }

    private static Item registerOreItem(String name) {
        return ModRegistry.registerItem(name, Item::new, new Item.Properties());
    }

    /**
     * Logging only; the call exists so that the static registrations above run.
     */
    public static void init() {
        BrisaVex.LOGGER.info("Registering BrisaVex items...");
    }
}
