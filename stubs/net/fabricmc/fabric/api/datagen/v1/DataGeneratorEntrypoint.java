// Stand-in for Fabric API's DataGeneratorEntrypoint (host stub, not the mod).
package net.fabricmc.fabric.api.datagen.v1;

/** A mod's {@code fabric-datagen} entrypoint. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
