// Stand-in for Minecraft's Ingredient (host stub, not the mod): the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** One or more items, written as an id or a list of ids. */
public record Ingredient(List<Item> items) {

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    public JsonElement toJson() {
        if (items.size() == 1) {
            return new JsonPrimitive(items.get(0).toString());
        }
        JsonArray ids = new JsonArray();
        items.forEach(item -> ids.add(item.toString()));
        return ids;
    }
}
