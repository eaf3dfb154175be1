// Stand-in for Minecraft's RecipeBuilder (host stub, not the mod): result, unlock criteria, and saving
// under a default or explicit id.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** A crafting recipe builder; its default id is its result's id. */
public abstract class RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        this.type = type;
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    /** Adds what the crafting grid takes to the recipe's JSON. */
    protected abstract void addIngredients(JsonObject json);

    public RecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(result));
    }

    /** Saves under an explicit id, which must differ from the default one. */
    public void save(RecipeOutput output, String id) {
        Identifier explicit = Identifier.parse(id);
        if (explicit.equals(BuiltInRegistries.ITEM.getKey(result))) {
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        }
        save(output, explicit);
    }

    private void save(RecipeOutput output, Identifier id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.getFolderName());
        addIngredients(json);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("id", result.toString());
        resultJson.addProperty("count", count);
        json.add("result", resultJson);
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterion.toJson()));
        json.add("criteria", criteriaJson);
        output.accept(id, json);
    }
}
