// Stand-in for Minecraft's RecipeCategory (host stub, not the mod).
package net.minecraft.data.recipes;

/** The recipe book category a recipe is listed under. */
public enum RecipeCategory {
    MISC;

    public String getFolderName() {
        return name().toLowerCase();
    }
}
