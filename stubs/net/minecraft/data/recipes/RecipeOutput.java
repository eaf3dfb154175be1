// Stand-in for Minecraft's RecipeOutput (host stub, not the mod): where built recipes go.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

/** Receives each recipe under its id. */
@FunctionalInterface
public interface RecipeOutput {
    void accept(Identifier id, JsonObject recipe);
}
