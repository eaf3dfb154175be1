// Stand-in for Minecraft's ShapedRecipeBuilder (host stub, not the mod).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/** Builds a shaped crafting recipe: pattern rows and a key per symbol. */
public class ShapedRecipeBuilder extends RecipeBuilder {
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("minecraft:crafting_shaped", category, result, count);
    }

    public ShapedRecipeBuilder pattern(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * A redefined symbol replaces its earlier key here, while Minecraft throws for that and for a
     * space.
     */
    public ShapedRecipeBuilder define(char symbol, Ingredient ingredient) {
        key.add(String.valueOf(symbol), ingredient.toJson());
        return this;
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    @Override
    protected void addIngredients(JsonObject json) {
        json.add("pattern", pattern);
        json.add("key", key);
    }
}
