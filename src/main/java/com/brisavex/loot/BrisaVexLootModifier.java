/*
 * Adds extra loot pools to vanilla ore block loot tables, so that mining a listed ore can also
 * yield a matching seed, stem seed and sapling. A static block fills three lookup maps keyed by
 * the bare block path. init registers a Fabric loot-table modify callback that derives that path
 * from each table key, looks it up in all three maps and appends three independent pools. init has
 * to run during mod setup, before loot tables load, or the callback never sees them.
 */
package com.brisavex.loot;

import com.brisavex.BrisaVex;
import com.brisavex.config.BrisaVexConfig;
import com.brisavex.registry.ModItems;
import com.brisavex.registry.ModMelonBlocks;
import com.brisavex.registry.ModOreTreeBlocks;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class BrisaVexLootModifier {

    /**
     * Keyed by bare block path. All three maps hold the same 19 keys, with stone and deepslate
     * variants mapping to the same item.
     */
    private static final Map<String, Item> ORE_TO_SEED = new HashMap<>();
    private static final Map<String, Item> ORE_TO_STEM_SEED = new HashMap<>();
    /**
     * Holds items rather than blocks because LootItem entries are built from items, hence the
     * asItem() calls below.
     */
    private static final Map<String, Item> ORE_TO_SAPLING = new HashMap<>();

    static {
        ORE_TO_SEED.put("coal_ore", ModItems.COAL_SEED); ORE_TO_SEED.put("deepslate_coal_ore", ModItems.COAL_SEED);
        ORE_TO_SEED.put("iron_ore", ModItems.IRON_SEED); ORE_TO_SEED.put("deepslate_iron_ore", ModItems.IRON_SEED);
        ORE_TO_SEED.put("gold_ore", ModItems.GOLD_SEED); ORE_TO_SEED.put("deepslate_gold_ore", ModItems.GOLD_SEED);
        ORE_TO_SEED.put("diamond_ore", ModItems.DIAMOND_SEED); ORE_TO_SEED.put("deepslate_diamond_ore", ModItems.DIAMOND_SEED);
        ORE_TO_SEED.put("emerald_ore", ModItems.EMERALD_SEED); ORE_TO_SEED.put("deepslate_emerald_ore", ModItems.EMERALD_SEED);
        ORE_TO_SEED.put("copper_ore", ModItems.COPPER_SEED); ORE_TO_SEED.put("deepslate_copper_ore", ModItems.COPPER_SEED);
        ORE_TO_SEED.put("redstone_ore", ModItems.REDSTONE_SEED); ORE_TO_SEED.put("deepslate_redstone_ore", ModItems.REDSTONE_SEED);
        ORE_TO_SEED.put("lapis_ore", ModItems.LAPIS_SEED); ORE_TO_SEED.put("deepslate_lapis_ore", ModItems.LAPIS_SEED);
        ORE_TO_SEED.put("nether_quartz_ore", ModItems.QUARTZ_SEED);
        ORE_TO_SEED.put("ancient_debris", ModItems.NETHERITE_SEED);
        ORE_TO_SEED.put("amethyst_cluster", ModItems.AMETHYST_SEED);

        ORE_TO_STEM_SEED.put("coal_ore", ModMelonBlocks.COAL_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_coal_ore", ModMelonBlocks.COAL_STEM_SEED);
        ORE_TO_STEM_SEED.put("iron_ore", ModMelonBlocks.IRON_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_iron_ore", ModMelonBlocks.IRON_STEM_SEED);
        ORE_TO_STEM_SEED.put("gold_ore", ModMelonBlocks.GOLD_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_gold_ore", ModMelonBlocks.GOLD_STEM_SEED);
        ORE_TO_STEM_SEED.put("diamond_ore", ModMelonBlocks.DIAMOND_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_diamond_ore", ModMelonBlocks.DIAMOND_STEM_SEED);
        ORE_TO_STEM_SEED.put("emerald_ore", ModMelonBlocks.EMERALD_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_emerald_ore", ModMelonBlocks.EMERALD_STEM_SEED);
        ORE_TO_STEM_SEED.put("copper_ore", ModMelonBlocks.COPPER_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_copper_ore", ModMelonBlocks.COPPER_STEM_SEED);
        ORE_TO_STEM_SEED.put("redstone_ore", ModMelonBlocks.REDSTONE_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_redstone_ore", ModMelonBlocks.REDSTONE_STEM_SEED);
        ORE_TO_STEM_SEED.put("lapis_ore", ModMelonBlocks.LAPIS_STEM_SEED); ORE_TO_STEM_SEED.put("deepslate_lapis_ore", ModMelonBlocks.LAPIS_STEM_SEED);
        ORE_TO_STEM_SEED.put("nether_quartz_ore", ModMelonBlocks.QUARTZ_STEM_SEED);
        ORE_TO_STEM_SEED.put("ancient_debris", ModMelonBlocks.NETHERITE_STEM_SEED);
        ORE_TO_STEM_SEED.put("amethyst_cluster", ModMelonBlocks.AMETHYST_STEM_SEED);

        ORE_TO_SAPLING.put("coal_ore", ModOreTreeBlocks.COAL_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_coal_ore", ModOreTreeBlocks.COAL_SAPLING.asItem());
        ORE_TO_SAPLING.put("iron_ore", ModOreTreeBlocks.IRON_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_iron_ore", ModOreTreeBlocks.IRON_SAPLING.asItem());
        ORE_TO_SAPLING.put("gold_ore", ModOreTreeBlocks.GOLD_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_gold_ore", ModOreTreeBlocks.GOLD_SAPLING.asItem());
        ORE_TO_SAPLING.put("diamond_ore", ModOreTreeBlocks.DIAMOND_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_diamond_ore", ModOreTreeBlocks.DIAMOND_SAPLING.asItem());
        ORE_TO_SAPLING.put("emerald_ore", ModOreTreeBlocks.EMERALD_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_emerald_ore", ModOreTreeBlocks.EMERALD_SAPLING.asItem());
        ORE_TO_SAPLING.put("copper_ore", ModOreTreeBlocks.COPPER_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_copper_ore", ModOreTreeBlocks.COPPER_SAPLING.asItem());
        ORE_TO_SAPLING.put("redstone_ore", ModOreTreeBlocks.REDSTONE_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_redstone_ore", ModOreTreeBlocks.REDSTONE_SAPLING.asItem());
        ORE_TO_SAPLING.put("lapis_ore", ModOreTreeBlocks.LAPIS_SAPLING.asItem());
        ORE_TO_SAPLING.put("deepslate_lapis_ore", ModOreTreeBlocks.LAPIS_SAPLING.asItem());
        ORE_TO_SAPLING.put("nether_quartz_ore", ModOreTreeBlocks.QUARTZ_SAPLING.asItem());
        ORE_TO_SAPLING.put("ancient_debris", ModOreTreeBlocks.NETHERITE_SAPLING.asItem());
        ORE_TO_SAPLING.put("amethyst_cluster", ModOreTreeBlocks.AMETHYST_SAPLING.asItem());
    }

    /**
     * Meant to be called once: each call registers another callback, and every matching table
     * would then get each pool again.
     */
    public static void init() {
        // Logs the flag only at registration; the callback reads it again later for each table.
        BrisaVex.LOGGER.info("BrisaVexLootModifier.init() called, config = " + BrisaVexConfig.shouldDropSeedsFromOres());
        LootTableEvents.MODIFY.register((key, tableBuilder, source, lookup) -> {
            String keyString = key.toString();
            // Only block loot tables continue; chest, entity and other table keys leave the
            // builder untouched.
            if (!keyString.contains("minecraft:blocks")) return;
            // Strip the ResourceKey wrapper to get the bare block path, e.g. "coal_ore"
            String blockName = keyString.replace("ResourceKey[minecraft:loot_table / minecraft:blocks/", "").replace("]", "");
            // Read when a table is modified, not when a block breaks, so a change to the flag only
            // affects tables modified after it.
            if (!BrisaVexConfig.shouldDropSeedsFromOres()) return;
            // Unlisted blocks such as stone give null here and fall through the check below with
            // no pools added.
            Item seed = ORE_TO_SEED.get(blockName);
            Item stemSeed = ORE_TO_STEM_SEED.get(blockName);
            Item sapling = ORE_TO_SAPLING.get(blockName);
            // All three lookups must succeed. A block key added to only one or two maps would get
            // no extra pools at all, not a partial set.
            if (seed != null && stemSeed != null && sapling != null) {
                // Each pool rolls once and passes its 30% check on its own. Per break, none of the
                // three drops with 0.7^3 = 34.3%, all three with 0.3^3 = 2.7%, and 0.9 extra items
                // drop on average. The vanilla pools are kept, so the ore's normal drop is
                // unchanged.
                tableBuilder.withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(LootItemRandomChanceCondition.randomChance(0.3f))
                        .add(LootItem.lootTableItem(seed).apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0f)))));
                // Stem seed pool; whether it drops does not depend on the seed pool above.
                tableBuilder.withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(LootItemRandomChanceCondition.randomChance(0.3f))
                        .add(LootItem.lootTableItem(stemSeed).apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0f)))));
                // Sapling pool, the last of the three appended after the table's existing pools.
                tableBuilder.withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(LootItemRandomChanceCondition.randomChance(0.3f))
                        .add(LootItem.lootTableItem(sapling).apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0f)))));
            }
        });
    }
}
