// Stand-in for Minecraft's Registry (host stub, not the mod): entries kept by key, in order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Holds entries by id in registration order; a second entry under one id is refused. */
public class Registry<T> {

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.byId.containsKey(key.location())) {
            throw new IllegalStateException("Duplicate registration for " + key);
        }
        registry.byId.put(key.location(), value);
        registry.ids.put(value, key.location());
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public T getValue(ResourceKey<T> key) {
        return byId.get(key.location());
    }

    /** The entry under {@code key}; a key that names nothing is an error. */
    public T getValueOrThrow(ResourceKey<T> key) {
        return Objects.requireNonNull(getValue(key), "No entry " + key);
    }

    public Identifier getKey(T value) {
        return ids.get(value);
    }

    public List<T> values() {
        return new ArrayList<>(byId.values());
    }
}
