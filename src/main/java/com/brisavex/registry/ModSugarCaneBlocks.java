/*
 * Registers eleven ore sugar cane blocks and then a BlockItem for each that places it. Blocks are
 * declared before the seed fields because each registerSugarCaneSeed call reads a block field, and
 * Java initializes static fields in declared order. init only logs, and calling it triggers those
 * registrations.
 */
package com.brisavex.registry;

import com.brisavex.BrisaVex;
import com.brisavex.block.OreSugarCaneBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Blocks register under "<name>_sugar_cane" and their items under "<name>_sugar_cane_seed". For
 * example, "coal" gives brisavex:coal_sugar_cane, placed by brisavex:coal_sugar_cane_seed.
 */
public class ModSugarCaneBlocks {

    /**
     * Copies every property of vanilla sugar cane, then replaces only the sound with grass;
     * OreSugarCaneBlock::new receives these settings after ModRegistry has stored the block's key
     * in them.
     */
    private static Block registerSugarCane(String name) {
        return ModRegistry.registerBlockOnly(
            name + "_sugar_cane",
            OreSugarCaneBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SUGAR_CANE)
                .sound(SoundType.GRASS));
    }

    /**
     * The string argument and the field must agree by material, since the seed fields below are
     * paired with these fields by hand.
     */
    public static final Block COAL_SUGAR_CANE = registerSugarCane("coal");
    public static final Block IRON_SUGAR_CANE = registerSugarCane("iron");
    public static final Block GOLD_SUGAR_CANE = registerSugarCane("gold");
    public static final Block DIAMOND_SUGAR_CANE = registerSugarCane("diamond");
    public static final Block EMERALD_SUGAR_CANE = registerSugarCane("emerald");
    public static final Block COPPER_SUGAR_CANE = registerSugarCane("copper");
    public static final Block REDSTONE_SUGAR_CANE = registerSugarCane("redstone");
    public static final Block LAPIS_SUGAR_CANE = registerSugarCane("lapis");
    public static final Block QUARTZ_SUGAR_CANE = registerSugarCane("quartz");
    public static final Block AMETHYST_SUGAR_CANE = registerSugarCane("amethyst");
    public static final Block NETHERITE_SUGAR_CANE = registerSugarCane("netherite");

    /**
     * Keeps the material name the block used, so "emerald" gives item
     * brisavex:emerald_sugar_cane_seed placing the block passed in, which must be the emerald cane
     * for the names to agree.
     */
    private static Item registerSugarCaneSeed(String name, Block block) {
        return ModRegistry.registerItem(name + "_sugar_cane_seed",
            settings -> new BlockItem(block, settings),
            new Item.Properties());
    }

    public static final Item COAL_SUGAR_CANE_SEED = registerSugarCaneSeed("coal", COAL_SUGAR_CANE);
    public static final Item IRON_SUGAR_CANE_SEED = registerSugarCaneSeed("iron", IRON_SUGAR_CANE);
    public static final Item GOLD_SUGAR_CANE_SEED = registerSugarCaneSeed("gold", GOLD_SUGAR_CANE);
    public static final Item DIAMOND_SUGAR_CANE_SEED = registerSugarCaneSeed("diamond", DIAMOND_SUGAR_CANE);
    public static final Item EMERALD_SUGAR_CANE_SEED = registerSugarCaneSeed("emerald", EMERALD_SUGAR_CANE);
    public static final Item COPPER_SUGAR_CANE_SEED = registerSugarCaneSeed("copper", COPPER_SUGAR_CANE);
    public static final Item REDSTONE_SUGAR_CANE_SEED = registerSugarCaneSeed("redstone", REDSTONE_SUGAR_CANE);
    public static final Item LAPIS_SUGAR_CANE_SEED = registerSugarCaneSeed("lapis", LAPIS_SUGAR_CANE);
    public static final Item QUARTZ_SUGAR_CANE_SEED = registerSugarCaneSeed("quartz", QUARTZ_SUGAR_CANE);
    public static final Item AMETHYST_SUGAR_CANE_SEED = registerSugarCaneSeed("amethyst", AMETHYST_SUGAR_CANE);
    public static final Item NETHERITE_SUGAR_CANE_SEED = registerSugarCaneSeed("netherite", NETHERITE_SUGAR_CANE);

    /**
     * Logging only; the first access to this class, from this call or from a field read, runs
     * every registration above.
     */
    public static void init() {
        BrisaVex.LOGGER.info("Registering BrisaVex sugar cane blocks...");
    }
}
