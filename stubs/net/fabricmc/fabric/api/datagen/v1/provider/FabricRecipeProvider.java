// Stand-in for Fabric API's FabricRecipeProvider (host stub, not the mod): writes a mod's recipes.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;

/** Runs the mod's RecipeProvider and writes each recipe to {@code data/<ns>/recipe/<path>.json}. */
public abstract class FabricRecipeProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter);

    /**
     * Writes every file at once and returns how many it wrote, unlike the library's
     * DataProvider.run, which takes a CachedOutput, returns a CompletableFuture and leaves files
     * whose content hash is unchanged.
     */
    @Override
    public int run() throws IOException {
        Map<Identifier, JsonObject> recipes = new LinkedHashMap<>();
        RecipeOutput exporter = (id, recipe) -> {
            if (recipes.putIfAbsent(id, recipe) != null) {
                throw new IllegalStateException("Duplicate recipe " + id);
            }
        };
        createRecipeProvider(registriesFuture.join(), exporter).buildRecipes();
        for (Map.Entry<Identifier, JsonObject> recipe : recipes.entrySet()) {
            Identifier id = recipe.getKey();
            Path file = output.outputFolder().resolve("data/" + id.namespace() + "/recipe/" + id.path() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(recipe.getValue()));
        }
        return recipes.size();
    }
}
