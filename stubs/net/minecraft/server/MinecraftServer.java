// Stand-in for Minecraft's MinecraftServer (host stub, not the mod): commands, queued tasks, loot tables, one world.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.Start;
import net.minecraft.commands.Commands;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** The server: runs commands, then the tasks they queue; loads every block's loot table. */
public class MinecraftServer {
    private final Commands commands = new Commands(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    private final ServerLevel overworld;

    public MinecraftServer(RandomSource random) {
        this.overworld = new ServerLevel(this, random);
    }

    public Commands getCommands() {
        return commands;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** Queues a task to run after the current command. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runQueuedTasks() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
    }

    /**
     * A key with no table gives null here, where Minecraft gives the empty table.
     */
    public LootTable getLootTable(ResourceKey<LootTable> key) {
        return lootTables.get(key);
    }

    /** Builds each block's table, lets LootTableEvents.MODIFY change it, and keeps the result. */
    public void reloadLootTables() {
        lootTables.clear();
        HolderLookup.Provider registries = new HolderLookup.Provider() { };
        // Only blocks' tables are built, while Minecraft loads every table its data packs hold.
        for (Block block : BuiltInRegistries.BLOCK.values()) {
            ResourceKey<LootTable> key = block.getLootTable();
            LootTable.Builder builder = LootTable.lootTable();
            // Vanilla or mod source is judged by namespace alone, and a vanilla table holds at
            // most Blocks.vanillaDrop's one item.
            boolean vanilla = key.location().namespace().equals("minecraft");
            if (vanilla) {
                Item drop = Blocks.vanillaDrop(block);
                if (drop != null) {
                    builder.withPool(LootPool.lootPool().add(LootItem.lootTableItem(drop)));
                }
            } else {
                readTable(key.location(), builder);
            }
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder,
                vanilla ? LootTableSource.VANILLA : LootTableSource.MOD, registries);
            lootTables.put(key, builder.build());
        }
    }

    /** Reads {@code data/<ns>/loot_table/<path>.json}, when there is one: pools, rolls, item entries. */
    private static void readTable(Identifier id, LootTable.Builder builder) {
        JsonObject table = Start.readJson("data/" + id.namespace() + "/loot_table/" + id.path() + ".json");
        if (table == null) {
            return;
        }
        for (JsonElement element : table.getAsJsonArray("pools")) {
            JsonObject pool = element.getAsJsonObject();
            // Only constant rolls and item names are read; conditions, functions and other entry
            // types are ignored, unlike in Minecraft.
            LootPool.Builder poolBuilder = LootPool.lootPool().setRolls(ConstantValue.exactly(pool.get("rolls").getAsFloat()));
            for (JsonElement entry : pool.getAsJsonArray("entries")) {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getAsJsonObject().get("name").getAsString()));
                poolBuilder.add(LootItem.lootTableItem(item));
            }
            builder.withPool(poolBuilder);
        }
    }
}
