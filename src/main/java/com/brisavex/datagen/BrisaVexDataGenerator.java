/*
 * Generates crafting recipes for eleven mineral kinds at data-generation time.
 * onInitializeDataGenerator registers ModRecipeProvider, whose createRecipeProvider returns a
 * RecipeProvider that loops over MINERALS. For each mineral it looks up the crafting material and
 * breakdown output in the static maps, and it resolves mod items through getItem by building names
 * such as "coal_sapling". Shaped recipes surround a vanilla seed, sugar cane or oak sapling with
 * eight of the material, and shapeless recipes turn sugar cane seeds, logs and saplings back into
 * materials or saplings. Static initializers fill the maps, so they are ready before buildRecipes
 * reads them.
 */
package com.brisavex.datagen;

import com.brisavex.registry.ModItems;
import com.brisavex.registry.ModMelonBlocks;
import com.brisavex.registry.ModOreTreeBlocks;
import com.brisavex.registry.ModSugarCaneBlocks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.jspecify.annotations.NonNull;

/**
 * MINERALS drives generation and sets the order in which recipes are emitted. Every entry must
 * also be a key in RECIPE_MATERIALS and SAPLING_OUTPUTS, and a prefix known to getItem.
 */
public class BrisaVexDataGenerator implements DataGeneratorEntrypoint {
    
    // 所有矿物类型
    public static final String[] MINERALS = {
        "coal", "iron", "gold", "diamond", "emerald", 
        "copper", "redstone", "lapis", "quartz", 
        "amethyst", "netherite"
    };
    
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // The constructor reference fits the factory shape Fabric expects, receiving the pack
        // output and the registry lookup future.
        fabricDataGenerator.createPack().addProvider(ModRecipeProvider::new);
    }
    
    /**
     * Static nested class, so the constructor reference above needs no outer instance.
     */
    public static class ModRecipeProvider extends FabricRecipeProvider {
        
        /**
         * Both arguments are passed through unchanged; the recipe logic lives in
         * createRecipeProvider.
         */
        public ModRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, registriesFuture);
        }
        
        @Override
        protected @NonNull RecipeProvider createRecipeProvider(HolderLookup.@NonNull Provider registryLookup, @NonNull RecipeOutput exporter) {
            // An anonymous RecipeProvider lets buildRecipes call the inherited shaped, shapeless,
            // has and getHasName helpers, which are bound to this registry lookup and exporter.
            return new RecipeProvider(registryLookup, exporter) {
                // Each pass of the loop emits seven recipes (three seeds, one sapling, three
                // shapeless), so eleven minerals give 77.
                @Override
                public void buildRecipes() {
                    // 为每种矿物生成配方
                    for (String mineral : MINERALS) {
                        // For "iron" this yields RAW_IRON. A mineral missing from the map gives
                        // null here, so the map and MINERALS must stay in step.
                        Item recipeMaterial = RECIPE_MATERIALS.get(mineral);
                        // One Ingredient is built per mineral and reused by the three seed recipes
                        // and, by default, the sapling recipe.
                        Ingredient oreIngredient = Ingredient.of(recipeMaterial);
                        
                        // 矿物种子配方：M矿物材料, S小麦种子 -> 矿物种子
                        shaped(RecipeCategory.MISC, getItem(mineral + "_seed"), 1)
                                .pattern("MMM")
                                .pattern("MSM")
                                .pattern("MMM")
                                .define('M', oreIngredient)
                                .define('S', Items.WHEAT_SEEDS)
                                .unlockedBy(getHasName(recipeMaterial), has(recipeMaterial))
                                .unlockedBy(getHasName(Items.WHEAT_SEEDS), has(Items.WHEAT_SEEDS))
                                .save(exporter);
                        
                        // Same eight-around-one layout as the seed recipe above, with melon seeds
                        // in the centre: for iron, eight raw iron around one melon seed give one
                        // iron_stem_seed. The two criteria are joined by OR, so holding either
                        // item unlocks the recipe.
                        shaped(RecipeCategory.MISC, getItem(mineral + "_stem_seed"), 1)
                                .pattern("MMM")
                                .pattern("MSM")
                                .pattern("MMM")
                                .define('M', oreIngredient)
                                .define('S', Items.MELON_SEEDS)
                                .unlockedBy(getHasName(recipeMaterial), has(recipeMaterial))
                                .unlockedBy(getHasName(Items.MELON_SEEDS), has(Items.MELON_SEEDS))
                                .save(exporter);
                        
                        // Sugar cane goes in the centre. The result is the item that the first
                        // shapeless recipe below turns back into one of the raw material.
                        shaped(RecipeCategory.MISC, getItem(mineral + "_sugar_cane_seed"), 1)
                                .pattern("MMM")
                                .pattern("MSM")
                                .pattern("MMM")
                                .define('M', oreIngredient)
                                .define('S', Items.SUGAR_CANE)
                                .unlockedBy(getHasName(recipeMaterial), has(recipeMaterial))
                                .unlockedBy(getHasName(Items.SUGAR_CANE), has(Items.SUGAR_CANE))
                                .save(exporter);
                        
                // The sapling recipe keeps its own ingredient variable so a single mineral can
                // swap its border material without touching the seed recipes.
                Ingredient saplingIngredient = oreIngredient;
                if ("copper".equals(mineral)) {
                    saplingIngredient = Ingredient.of(Items.RAW_COPPER);
                }
                // 树苗配方：M矿物材料, S橡木树苗 -> 矿物树苗
                shaped(RecipeCategory.MISC, getItem(mineral + "_sapling"), 1)
                        .pattern("MMM")
                        .pattern("MSM")
                        .pattern("MMM")
                        .define('M', saplingIngredient)
                        .define('S', Items.OAK_SAPLING)
                        .unlockedBy(getHasName(recipeMaterial), has(recipeMaterial))
                        .unlockedBy(getHasName(Items.OAK_SAPLING), has(Items.OAK_SAPLING))
                        .save(exporter);
                        
                        // 甘蔗种子无序合成配方：甘蔗种子 -> 矿物材料
                        shapeless(RecipeCategory.MISC, recipeMaterial)
                                .requires(getItem(mineral + "_sugar_cane_seed"))
                                .unlockedBy(getHasName(getItem(mineral + "_sugar_cane_seed")), has(getItem(mineral + "_sugar_cane_seed")))
                                .save(exporter, "brisavex:" + mineral + "_sugar_cane_to_ore");
                        
                        // 原木无序合成配方：原木 -> 矿物树苗 x4
                        shapeless(RecipeCategory.MISC, getItem(mineral + "_sapling"), 4)
                                .requires(getItem(mineral + "_log"))
                                .unlockedBy(getHasName(getItem(mineral + "_log")), has(getItem(mineral + "_log")))
                                .save(exporter, "brisavex:" + mineral + "_log_to_sapling");
                        
                        // 树苗无序合成配方：矿物树苗 -> 产出材料 x9
                        Item saplingOutput = SAPLING_OUTPUTS.get(mineral);
                        // These three shapeless recipes pass explicit ids because save without one
                        // names a recipe after its result item. Sapling-to-ore and
                        // sugar-cane-to-ore both yield the same item, since SAPLING_OUTPUTS
                        // matches RECIPE_MATERIALS, and log-to-sapling shares its result with the
                        // shaped sapling recipe, so default ids would collide. For iron, one
                        // sapling gives 9 raw iron under brisavex:iron_sapling_to_ore.
                        shapeless(RecipeCategory.MISC, saplingOutput, 9)
                                .requires(getItem(mineral + "_sapling"))
                                .unlockedBy(getHasName(getItem(mineral + "_sapling")), has(getItem(mineral + "_sapling")))
                                .save(exporter, "brisavex:" + mineral + "_sapling_to_ore");
                    }
                }
            };
        }
        
        @Override
        public @NonNull String getName() {
            // Label that data generation uses for this provider in its output and logs.
            return "BrisaVexRecipeProvider";
        }
    }
    
    /**
     * 用于合成的矿物材料映射
     */
    public static final Map<String, Item> RECIPE_MATERIALS = new LinkedHashMap<>();
    
    /**
     * 树苗产出的材料映射
     */
    public static final Map<String, Item> SAPLING_OUTPUTS = new LinkedHashMap<>();

    static {
        // 树苗产出材料
        SAPLING_OUTPUTS.put("coal", Items.COAL);
        // LinkedHashMap keeps insertion order. The keys written here must match the MINERALS
        // strings exactly, because buildRecipes looks them up by those strings.
        SAPLING_OUTPUTS.put("iron", Items.RAW_IRON);
        SAPLING_OUTPUTS.put("gold", Items.RAW_GOLD);
        SAPLING_OUTPUTS.put("diamond", Items.DIAMOND);
        SAPLING_OUTPUTS.put("emerald", Items.EMERALD);
        SAPLING_OUTPUTS.put("copper", Items.RAW_COPPER);
        SAPLING_OUTPUTS.put("redstone", Items.REDSTONE);
        SAPLING_OUTPUTS.put("lapis", Items.LAPIS_LAZULI);
        SAPLING_OUTPUTS.put("quartz", Items.QUARTZ);
        SAPLING_OUTPUTS.put("amethyst", Items.AMETHYST_BLOCK);
        SAPLING_OUTPUTS.put("netherite", Items.ANCIENT_DEBRIS);
        
        // 用于合成的材料（与产出材料相同）
        RECIPE_MATERIALS.put("coal", Items.COAL);
        // Same entries as SAPLING_OUTPUTS, so a sapling crafted from eight of an item plus one oak
        // sapling breaks down into nine of that same item. One log gives four saplings, which
        // makes thirty-six of that item.
        RECIPE_MATERIALS.put("iron", Items.RAW_IRON);
        RECIPE_MATERIALS.put("gold", Items.RAW_GOLD);
        RECIPE_MATERIALS.put("diamond", Items.DIAMOND);
        RECIPE_MATERIALS.put("emerald", Items.EMERALD);
        RECIPE_MATERIALS.put("copper", Items.RAW_COPPER);
        RECIPE_MATERIALS.put("redstone", Items.REDSTONE);
        RECIPE_MATERIALS.put("lapis", Items.LAPIS_LAZULI);
        RECIPE_MATERIALS.put("quartz", Items.QUARTZ);
        RECIPE_MATERIALS.put("amethyst", Items.AMETHYST_BLOCK);
        RECIPE_MATERIALS.put("netherite", Items.ANCIENT_DEBRIS);
    }

    /**
     * 矿物对应的最终产出物品
     */
    public static final Map<String, Item> ORE_ITEMS = new LinkedHashMap<>();
    
    static {
        // Unlike the crafting maps, this one holds ingots for iron, gold and copper instead of raw
        // items, and a shard instead of a block for amethyst.
        ORE_ITEMS.put("coal", Items.COAL);
        ORE_ITEMS.put("iron", Items.IRON_INGOT);
        ORE_ITEMS.put("gold", Items.GOLD_INGOT);
        ORE_ITEMS.put("diamond", Items.DIAMOND);
        ORE_ITEMS.put("emerald", Items.EMERALD);
        ORE_ITEMS.put("copper", Items.COPPER_INGOT);
        ORE_ITEMS.put("redstone", Items.REDSTONE);
        ORE_ITEMS.put("lapis", Items.LAPIS_LAZULI);
        ORE_ITEMS.put("quartz", Items.QUARTZ);
        ORE_ITEMS.put("amethyst", Items.AMETHYST_SHARD);
        ORE_ITEMS.put("netherite", Items.ANCIENT_DEBRIS);
    }
    
    /**
     * 获取物品Item（内部辅助方法）
     */
    private static Item getItem(String name) {
        // Maps a composed name such as "iron" + "_log" to its registered object. Seeds come
        // straight from the item holders, while saplings and logs are blocks converted with
        // asItem().
        return switch (name) {
            // Seeds
            case "coal_seed" -> ModItems.COAL_SEED;
            case "iron_seed" -> ModItems.IRON_SEED;
            case "gold_seed" -> ModItems.GOLD_SEED;
            case "diamond_seed" -> ModItems.DIAMOND_SEED;
            case "emerald_seed" -> ModItems.EMERALD_SEED;
            case "copper_seed" -> ModItems.COPPER_SEED;
            case "redstone_seed" -> ModItems.REDSTONE_SEED;
            case "lapis_seed" -> ModItems.LAPIS_SEED;
            case "quartz_seed" -> ModItems.QUARTZ_SEED;
            case "amethyst_seed" -> ModItems.AMETHYST_SEED;
            case "netherite_seed" -> ModItems.NETHERITE_SEED;
            
            // Melon Seeds
            case "coal_stem_seed" -> ModMelonBlocks.COAL_STEM_SEED;
            case "iron_stem_seed" -> ModMelonBlocks.IRON_STEM_SEED;
            case "gold_stem_seed" -> ModMelonBlocks.GOLD_STEM_SEED;
            case "diamond_stem_seed" -> ModMelonBlocks.DIAMOND_STEM_SEED;
            case "emerald_stem_seed" -> ModMelonBlocks.EMERALD_STEM_SEED;
            case "copper_stem_seed" -> ModMelonBlocks.COPPER_STEM_SEED;
            case "redstone_stem_seed" -> ModMelonBlocks.REDSTONE_STEM_SEED;
            case "lapis_stem_seed" -> ModMelonBlocks.LAPIS_STEM_SEED;
            case "quartz_stem_seed" -> ModMelonBlocks.QUARTZ_STEM_SEED;
            case "amethyst_stem_seed" -> ModMelonBlocks.AMETHYST_STEM_SEED;
            case "netherite_stem_seed" -> ModMelonBlocks.NETHERITE_STEM_SEED;
            
            // Sugar Cane Seeds
            case "coal_sugar_cane_seed" -> ModSugarCaneBlocks.COAL_SUGAR_CANE_SEED;
            case "iron_sugar_cane_seed" -> ModSugarCaneBlocks.IRON_SUGAR_CANE_SEED;
            case "gold_sugar_cane_seed" -> ModSugarCaneBlocks.GOLD_SUGAR_CANE_SEED;
            case "diamond_sugar_cane_seed" -> ModSugarCaneBlocks.DIAMOND_SUGAR_CANE_SEED;
            case "emerald_sugar_cane_seed" -> ModSugarCaneBlocks.EMERALD_SUGAR_CANE_SEED;
            case "copper_sugar_cane_seed" -> ModSugarCaneBlocks.COPPER_SUGAR_CANE_SEED;
            case "redstone_sugar_cane_seed" -> ModSugarCaneBlocks.REDSTONE_SUGAR_CANE_SEED;
            case "lapis_sugar_cane_seed" -> ModSugarCaneBlocks.LAPIS_SUGAR_CANE_SEED;
            case "quartz_sugar_cane_seed" -> ModSugarCaneBlocks.QUARTZ_SUGAR_CANE_SEED;
            case "amethyst_sugar_cane_seed" -> ModSugarCaneBlocks.AMETHYST_SUGAR_CANE_SEED;
            case "netherite_sugar_cane_seed" -> ModSugarCaneBlocks.NETHERITE_SUGAR_CANE_SEED;
            
            // Saplings
            case "coal_sapling" -> ModOreTreeBlocks.COAL_SAPLING.asItem();
            case "iron_sapling" -> ModOreTreeBlocks.IRON_SAPLING.asItem();
            case "gold_sapling" -> ModOreTreeBlocks.GOLD_SAPLING.asItem();
            case "diamond_sapling" -> ModOreTreeBlocks.DIAMOND_SAPLING.asItem();
            case "emerald_sapling" -> ModOreTreeBlocks.EMERALD_SAPLING.asItem();
            case "copper_sapling" -> ModOreTreeBlocks.COPPER_SAPLING.asItem();
            case "redstone_sapling" -> ModOreTreeBlocks.REDSTONE_SAPLING.asItem();
            case "lapis_sapling" -> ModOreTreeBlocks.LAPIS_SAPLING.asItem();
            case "quartz_sapling" -> ModOreTreeBlocks.QUARTZ_SAPLING.asItem();
            case "amethyst_sapling" -> ModOreTreeBlocks.AMETHYST_SAPLING.asItem();
            case "netherite_sapling" -> ModOreTreeBlocks.NETHERITE_SAPLING.asItem();
            
            // Logs
            case "coal_log" -> ModOreTreeBlocks.COAL_LOG.asItem();
            case "iron_log" -> ModOreTreeBlocks.IRON_LOG.asItem();
            case "gold_log" -> ModOreTreeBlocks.GOLD_LOG.asItem();
            case "diamond_log" -> ModOreTreeBlocks.DIAMOND_LOG.asItem();
            case "emerald_log" -> ModOreTreeBlocks.EMERALD_LOG.asItem();
            case "copper_log" -> ModOreTreeBlocks.COPPER_LOG.asItem();
            case "redstone_log" -> ModOreTreeBlocks.REDSTONE_LOG.asItem();
            case "lapis_log" -> ModOreTreeBlocks.LAPIS_LOG.asItem();
            case "quartz_log" -> ModOreTreeBlocks.QUARTZ_LOG.asItem();
            case "amethyst_log" -> ModOreTreeBlocks.AMETHYST_LOG.asItem();
            case "netherite_log" -> ModOreTreeBlocks.NETHERITE_LOG.asItem();
            
            // Any name outside these fifty-five cases throws. Adding a mineral to MINERALS without
            // five matching cases here therefore makes buildRecipes throw this exception.
            default -> throw new IllegalArgumentException("Unknown item: " + name);
        };
    }
}
