// Stand-in for Minecraft's Items (host stub, not the mod): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Vanilla items, registered under minecraft:. */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item COAL = register("coal");
    public static final Item RAW_IRON = register("raw_iron");
    public static final Item RAW_GOLD = register("raw_gold");
    public static final Item RAW_COPPER = register("raw_copper");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item REDSTONE = register("redstone");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item QUARTZ = register("quartz");
    public static final Item ANCIENT_DEBRIS = register("ancient_debris");
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    public static final Item AMETHYST_BLOCK = register("amethyst_block");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");
    public static final Item MELON_SEEDS = register("melon_seeds");
    public static final Item SUGAR_CANE = register("sugar_cane");
    public static final Item OAK_SAPLING = register("oak_sapling");

    private Items() {
    }

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
        // Each entry is a plain Item, so Item.byBlock finds none of them, while in Minecraft
        // ancient debris and amethyst block are block items.
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
