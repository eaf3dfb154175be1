/*
 * For each of eleven materials, registers a stem block, an attached-stem block and a seed item
 * that places the stem. The key helpers must build exactly the identifiers the register helpers
 * pass to ModRegistry, or a stem would name entries that nothing is registered under. Static
 * fields run in declared order: all stems, then all attached stems, then the seeds, which need the
 * stem objects themselves. Each fruit comes from a "namespace:path" string.
 */
package com.brisavex.registry;

import com.brisavex.BrisaVex;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Each material gets three registry entries that point at each other by key: "coal" gives
 * brisavex:coal_stem, brisavex:attached_coal_stem and brisavex:coal_stem_seed. The stem blocks
 * hold only keys, so stems and attached stems can be built in either order.
 */
public class ModMelonBlocks {

    /**
     * Must match the name registerStem registers under: "iron" gives brisavex:iron_stem from both.
     */
    private static ResourceKey<Block> stemKey(String name) {
        return ResourceKey.create(Registries.BLOCK,
            Identifier.fromNamespaceAndPath("brisavex", name + "_stem"));
    }

    /**
     * Pairs with registerAttachedStem's "attached_" + name + "_stem"; if the two strings drift
     * apart, stems point at a key that no block is registered under.
     */
    private static ResourceKey<Block> attachedStemKey(String name) {
        return ResourceKey.create(Registries.BLOCK,
            Identifier.fromNamespaceAndPath("brisavex", "attached_" + name + "_stem"));
    }

    /**
     * Built in the item registry, matching registerStemSeed's name + "_stem_seed", for example
     * brisavex:lapis_stem_seed.
     */
    private static ResourceKey<Item> seedKey(String name) {
        return ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("brisavex", name + "_stem_seed"));
    }

    private static StemBlock registerStem(String name, String fruitId) {
        // The fruit id is parsed from a full "namespace:path" string, so every fruit here is a
        // vanilla block, not a BrisaVex crop.
        var fruit = ResourceKey.create(Registries.BLOCK, Identifier.parse(fruitId));
        var attachedStem = attachedStemKey(name);
        var seed = seedKey(name);

        // The cast holds because Registry.register hands back the block it was given, and this
        // factory only ever builds a StemBlock.
        return (StemBlock) ModRegistry.registerBlockOnly(
            name + "_stem",
            settings -> new StemBlock(fruit, attachedStem, seed, BlockTags.SUPPORTS_STEM_CROPS, BlockTags.SUPPORTS_STEM_FRUIT, settings),
            BlockBehaviour.Properties.of()
                .noOcclusion()
                .noCollision()
                .randomTicks()
                .instabreak()
                .sound(SoundType.STEM));
    }

    /**
     * Takes the same fruit string as registerStem for the same material, so both forms of a stem
     * name one fruit; the two calls per material below must pass matching ids.
     */
    private static AttachedStemBlock registerAttachedStem(String name, String fruitId) {
        var fruit = ResourceKey.create(Registries.BLOCK, Identifier.parse(fruitId));
        var stem = stemKey(name);
        var seed = seedKey(name);

        // Same properties as the stem except that randomTicks is left out; the cast holds for the
        // same reason as in registerStem.
        return (AttachedStemBlock) ModRegistry.registerBlockOnly(
            "attached_" + name + "_stem",
            settings -> new AttachedStemBlock(stem, fruit, seed, BlockTags.SUPPORTS_STEM_FRUIT, settings),
            BlockBehaviour.Properties.of()
                .noOcclusion()
                .noCollision()
                .instabreak()
                .sound(SoundType.STEM));
    }

    /**
     * Takes the stem object rather than a key, since a BlockItem is built from a block instance;
     * the registered name must match seedKey so the stems find this item.
     */
    private static Item registerStemSeed(String name, Block stem) {
        return ModRegistry.registerItem(
            name + "_stem_seed",
            settings -> new BlockItem(stem, settings),
            new Item.Properties());
    }

    /**
     * Declared before the seeds, since each registerStemSeed call below reads one of these fields.
     */
    public static final StemBlock COAL_STEM = registerStem("coal", "minecraft:coal_ore");
    public static final StemBlock IRON_STEM = registerStem("iron", "minecraft:iron_ore");
    public static final StemBlock GOLD_STEM = registerStem("gold", "minecraft:gold_ore");
    public static final StemBlock DIAMOND_STEM = registerStem("diamond", "minecraft:diamond_ore");
    public static final StemBlock EMERALD_STEM = registerStem("emerald", "minecraft:emerald_ore");
    public static final StemBlock COPPER_STEM = registerStem("copper", "minecraft:copper_ore");
    public static final StemBlock REDSTONE_STEM = registerStem("redstone", "minecraft:redstone_ore");
    public static final StemBlock LAPIS_STEM = registerStem("lapis", "minecraft:lapis_ore");
    public static final StemBlock QUARTZ_STEM = registerStem("quartz", "minecraft:nether_quartz_ore");
    public static final StemBlock AMETHYST_STEM = registerStem("amethyst", "minecraft:amethyst_block");
    public static final StemBlock NETHERITE_STEM = registerStem("netherite", "minecraft:ancient_debris");

    /**
     * Each fruit id here repeats the one given to the matching stem above, for example
     * "minecraft:nether_quartz_ore" for both quartz entries.
     */
    public static final AttachedStemBlock COAL_ATTACHED_STEM = registerAttachedStem("coal", "minecraft:coal_ore");
    public static final AttachedStemBlock IRON_ATTACHED_STEM = registerAttachedStem("iron", "minecraft:iron_ore");
    public static final AttachedStemBlock GOLD_ATTACHED_STEM = registerAttachedStem("gold", "minecraft:gold_ore");
    public static final AttachedStemBlock DIAMOND_ATTACHED_STEM = registerAttachedStem("diamond", "minecraft:diamond_ore");
    public static final AttachedStemBlock EMERALD_ATTACHED_STEM = registerAttachedStem("emerald", "minecraft:emerald_ore");
    public static final AttachedStemBlock COPPER_ATTACHED_STEM = registerAttachedStem("copper", "minecraft:copper_ore");
    public static final AttachedStemBlock REDSTONE_ATTACHED_STEM = registerAttachedStem("redstone", "minecraft:redstone_ore");
    public static final AttachedStemBlock LAPIS_ATTACHED_STEM = registerAttachedStem("lapis", "minecraft:lapis_ore");
    public static final AttachedStemBlock QUARTZ_ATTACHED_STEM = registerAttachedStem("quartz", "minecraft:nether_quartz_ore");
    public static final AttachedStemBlock AMETHYST_ATTACHED_STEM = registerAttachedStem("amethyst", "minecraft:amethyst_block");
    public static final AttachedStemBlock NETHERITE_ATTACHED_STEM = registerAttachedStem("netherite", "minecraft:ancient_debris");

    public static final Item COAL_STEM_SEED = registerStemSeed("coal", COAL_STEM);
    public static final Item IRON_STEM_SEED = registerStemSeed("iron", IRON_STEM);
    public static final Item GOLD_STEM_SEED = registerStemSeed("gold", GOLD_STEM);
    public static final Item DIAMOND_STEM_SEED = registerStemSeed("diamond", DIAMOND_STEM);
    public static final Item EMERALD_STEM_SEED = registerStemSeed("emerald", EMERALD_STEM);
    public static final Item COPPER_STEM_SEED = registerStemSeed("copper", COPPER_STEM);
    public static final Item REDSTONE_STEM_SEED = registerStemSeed("redstone", REDSTONE_STEM);
    public static final Item LAPIS_STEM_SEED = registerStemSeed("lapis", LAPIS_STEM);
    public static final Item QUARTZ_STEM_SEED = registerStemSeed("quartz", QUARTZ_STEM);
    public static final Item AMETHYST_STEM_SEED = registerStemSeed("amethyst", AMETHYST_STEM);
    public static final Item NETHERITE_STEM_SEED = registerStemSeed("netherite", NETHERITE_STEM);

    /**
     * Logs only; calling it initializes the class, which registers all thirty-three entries in the
     * field order above.
     */
    public static void init() {
        BrisaVex.LOGGER.info("Registering BrisaVex melon blocks...");
    }
}
