// Stand-in for Fabric Loader's ClientModInitializer (host stub, not the mod).
package net.fabricmc.api;

/** A mod's {@code client} entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
