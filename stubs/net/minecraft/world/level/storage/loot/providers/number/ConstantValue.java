// Stand-in for Minecraft's ConstantValue (host stub, not the mod): a fixed loot number.
package net.minecraft.world.level.storage.loot.providers.number;

/** A fixed number. */
public record ConstantValue(float value) {

    public static ConstantValue exactly(float value) {
        return new ConstantValue(value);
    }

    public int getInt() {
        return Math.round(value);
    }
}
