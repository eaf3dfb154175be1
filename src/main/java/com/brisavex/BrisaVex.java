/*
 * Entry point for the mod under Fabric: it builds a creative tab when the class loads and, in
 * onInitialize, runs the registry holders' init steps, the tree generator and the loot modifier,
 * registers the tab, and hooks the /brisavex command into command registration. The tab's icon and
 * item list are lambdas, so the item fields they name are read only when the game asks for them,
 * not when this class loads. The tab lists eleven ore types in the same order for each of five
 * item families.
 */
package com.brisavex;

import com.brisavex.command.BrisaVexCommand;
import com.brisavex.loot.BrisaVexLootModifier;
import com.brisavex.registry.ModItems;
import com.brisavex.registry.ModMelonBlocks;
import com.brisavex.registry.ModOreTreeBlocks;
import com.brisavex.registry.ModRegistry;
import com.brisavex.registry.ModSugarCaneBlocks;
import com.brisavex.worldgen.OreTreeGenerator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BrisaVex - A Minecraft mod that allows farming ores through seeds and saplings.
 * 
 * This class serves as the main entry point for the Fabric mod.
 * Handles initialization of all mod components and registry.
 */
public class BrisaVex implements ModInitializer {
    
    /**
     * One string is used as the registry namespace, the logger name, the path of the tab's
     * identifier (giving brisavex:brisavex) and the suffix of the tab title's translation key
     * "itemGroup.brisavex", so changing it moves all of these at once.
     */
    public static final String MOD_ID = "brisavex";
    /**
     * Shared static logger, also used by the command class to record toggles.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    // Mod's creative mode tab
    public static final ResourceKey<CreativeModeTab> ORE_FLORA_TAB_KEY = ResourceKey.create(
        BuiltInRegistries.CREATIVE_MODE_TAB.key(), 
        Identifier.fromNamespaceAndPath(MOD_ID, MOD_ID)
    );
    
    /**
     * The tab title is a translation key, not literal text, so a language entry for
     * "itemGroup.brisavex" is needed to show a readable name. The icon supplier builds a fresh
     * stack each time it is called.
     */
    public static final CreativeModeTab ITEM_GROUP = FabricCreativeModeTab.builder()
        .title(Component.translatable("itemGroup." + MOD_ID))
        .icon(() -> new ItemStack(ModItems.DIAMOND_SEED))
        .displayItems((displayContext, entries) -> {
            // Add all mod items to the creative tab
            entries.accept(ModItems.COAL_SEED);
            // The order of accept calls is the order the items appear in the tab; each family
            // lists coal, iron, gold, diamond, emerald, copper, redstone, lapis, quartz, amethyst,
            // netherite.
            entries.accept(ModItems.IRON_SEED);
            entries.accept(ModItems.GOLD_SEED);
            entries.accept(ModItems.DIAMOND_SEED);
            entries.accept(ModItems.EMERALD_SEED);
            entries.accept(ModItems.COPPER_SEED);
            entries.accept(ModItems.REDSTONE_SEED);
            entries.accept(ModItems.LAPIS_SEED);
            entries.accept(ModItems.QUARTZ_SEED);
            entries.accept(ModItems.AMETHYST_SEED);
            entries.accept(ModItems.NETHERITE_SEED);
            
            // Add melon stem seeds
            entries.accept(ModMelonBlocks.COAL_STEM_SEED);
            // Stem seeds follow the plain seeds in the same eleven-ore order, so the tab shows 55
            // entries in total across the five families.
            entries.accept(ModMelonBlocks.IRON_STEM_SEED);
            entries.accept(ModMelonBlocks.GOLD_STEM_SEED);
            entries.accept(ModMelonBlocks.DIAMOND_STEM_SEED);
            entries.accept(ModMelonBlocks.EMERALD_STEM_SEED);
            entries.accept(ModMelonBlocks.COPPER_STEM_SEED);
            entries.accept(ModMelonBlocks.REDSTONE_STEM_SEED);
            entries.accept(ModMelonBlocks.LAPIS_STEM_SEED);
            entries.accept(ModMelonBlocks.QUARTZ_STEM_SEED);
            entries.accept(ModMelonBlocks.AMETHYST_STEM_SEED);
            entries.accept(ModMelonBlocks.NETHERITE_STEM_SEED);
            
            // Add sugar cane seeds
            entries.accept(ModSugarCaneBlocks.COAL_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.IRON_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.GOLD_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.DIAMOND_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.EMERALD_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.COPPER_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.REDSTONE_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.LAPIS_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.QUARTZ_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.AMETHYST_SUGAR_CANE_SEED);
            entries.accept(ModSugarCaneBlocks.NETHERITE_SUGAR_CANE_SEED);
            
            // Add ore tree saplings
            entries.accept(ModOreTreeBlocks.COAL_SAPLING);
            // Saplings and then logs both come from the ore tree holder, in the same ore order as
            // above.
            entries.accept(ModOreTreeBlocks.IRON_SAPLING);
            entries.accept(ModOreTreeBlocks.GOLD_SAPLING);
            entries.accept(ModOreTreeBlocks.DIAMOND_SAPLING);
            entries.accept(ModOreTreeBlocks.EMERALD_SAPLING);
            entries.accept(ModOreTreeBlocks.COPPER_SAPLING);
            entries.accept(ModOreTreeBlocks.REDSTONE_SAPLING);
            entries.accept(ModOreTreeBlocks.LAPIS_SAPLING);
            entries.accept(ModOreTreeBlocks.QUARTZ_SAPLING);
            entries.accept(ModOreTreeBlocks.AMETHYST_SAPLING);
            entries.accept(ModOreTreeBlocks.NETHERITE_SAPLING);
            
            // Add ore logs
            entries.accept(ModOreTreeBlocks.COAL_LOG);
            entries.accept(ModOreTreeBlocks.IRON_LOG);
            entries.accept(ModOreTreeBlocks.GOLD_LOG);
            entries.accept(ModOreTreeBlocks.DIAMOND_LOG);
            entries.accept(ModOreTreeBlocks.EMERALD_LOG);
            entries.accept(ModOreTreeBlocks.COPPER_LOG);
            entries.accept(ModOreTreeBlocks.REDSTONE_LOG);
            entries.accept(ModOreTreeBlocks.LAPIS_LOG);
            entries.accept(ModOreTreeBlocks.QUARTZ_LOG);
            entries.accept(ModOreTreeBlocks.AMETHYST_LOG);
            entries.accept(ModOreTreeBlocks.NETHERITE_LOG);
        })
        .build();
    
    /**
     * Fabric calls this once at startup. The holder init calls run before the tab is registered,
     * and the loot modifier is set up last, just before the startup log lines.
     */
    @Override
    public void onInitialize() {
        // Initialize mod registries
        ModRegistry.init();
        
        // Initialize ore tree blocks (sapling and log blocks)
        ModOreTreeBlocks.init();
        OreTreeGenerator.init();
        
        // Register the creative mode tab
        Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            ORE_FLORA_TAB_KEY,
            ITEM_GROUP
        );
        
        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The lambda ignores registryAccess and environment, so the command is added every
            // time the callback fires, on both dedicated and integrated servers.
            BrisaVexCommand.register(dispatcher);
        });
        
        // Initialize loot modifier for seed drops from ores
        BrisaVexLootModifier.init();
        
        // Logged only after every step above has returned without throwing.
        LOGGER.info("BrisaVex mod initialized! Plant your ores and watch them grow!");
        LOGGER.info("Use /brisavex dropSeeds <true|false> to toggle ore seed drops");
    }
}
