// Stand-in for Minecraft's ResourceKey (host stub, not the mod): an id within a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** A key naming an entry of the registry that {@code registry} names. */
public record ResourceKey<T>(Identifier registry, Identifier location) {

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier location) {
        return new ResourceKey<>(registryKey.location(), location);
    }

    /** The key of a registry itself, kept in the root registry. */
    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier location) {
        return new ResourceKey<>(Identifier.parse("root"), location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
