// Stand-in for Fabric API's LootTableSource (host stub, not the mod).
package net.fabricmc.fabric.api.loot.v3;

/** Where a loot table came from. */
public enum LootTableSource {
    VANILLA, MOD
}
