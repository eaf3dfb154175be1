// Stand-in for Fabric Loader's ModInitializer (host stub, not the mod).
package net.fabricmc.api;

/** A mod's {@code main} entrypoint. */
public interface ModInitializer {
    void onInitialize();
}
