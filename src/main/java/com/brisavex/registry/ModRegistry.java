/*
 * Wraps Minecraft's built-in block and item registries: each method turns a bare name into a
 * brisavex key, stores that key in the given properties, lets the factory build the object from
 * them and registers it under the same key. init starts the registration classes by touching them.
 */
package com.brisavex.registry;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Every entry lands in the brisavex namespace, so a name must be a valid identifier path and
 * unique within its registry.
 */
public class ModRegistry {

    public static Block registerBlockOnly(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties settings) {
        Identifier identifier = Identifier.fromNamespaceAndPath("brisavex", name);
        ResourceKey<Block> registryKey = ResourceKey.create(Registries.BLOCK, identifier);
        // The key goes into the properties before the factory runs, so the built block carries the
        // same id it is registered under.
        settings = settings.setId(registryKey);
        Block block = factory.apply(settings);
        return Registry.register(BuiltInRegistries.BLOCK, registryKey, block);
    }

    public static Item registerItem(String name, Function<Item.Properties, Item> factory, Item.Properties settings) {
        Identifier identifier = Identifier.fromNamespaceAndPath("brisavex", name);
        ResourceKey<Item> registryKey = ResourceKey.create(Registries.ITEM, identifier);
        settings = settings.setId(registryKey);
        Item item = factory.apply(settings);
        return Registry.register(BuiltInRegistries.ITEM, registryKey, item);
    }

    /**
     * Each call forces one class to initialize and register its fields, in the order listed.
     */
    public static void init() {
        ModBlocks.init();
        ModItems.init();
        ModMelonBlocks.init();
        ModSugarCaneBlocks.init();
    }
}
