// Stand-in for Minecraft's ItemStack (host stub, not the mod): a count of one item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/** An item and how many. */
public class ItemStack {
    private final Item item;
    private final int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
