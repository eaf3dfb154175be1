// Stand-in for Minecraft's RecipeBuilder (host stub, not the mod): saving under a default or explicit id.
package net.minecraft.data.recipes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** A recipe builder; its default id is its result's id. */
public interface RecipeBuilder {
    Item getResult();

    void save(RecipeOutput output, Identifier id);

    default void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(getResult()));
    }

    /** Saves under an explicit id, which must differ from the default one. */
    default void save(RecipeOutput output, String id) {
        Identifier explicit = Identifier.parse(id);
        if (explicit.equals(BuiltInRegistries.ITEM.getKey(getResult()))) {
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        }
        save(output, explicit);
    }
}
