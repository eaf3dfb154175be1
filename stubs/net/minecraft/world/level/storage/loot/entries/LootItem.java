// Stand-in for Minecraft's LootItem (host stub, not the mod): a loot entry that gives one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

/** An item entry, one of it unless a count function says otherwise. */
public class LootItem {
    private final Item item;
    private SetItemCountFunction count;

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem lootTableItem(ItemLike item) {
        return new LootItem(item.asItem());
    }

    public LootItem apply(SetItemCountFunction function) {
        this.count = function;
        return this;
    }

    public ItemStack createItemStack() {
        return new ItemStack(item, count == null ? 1 : count.count().getInt());
    }
}
