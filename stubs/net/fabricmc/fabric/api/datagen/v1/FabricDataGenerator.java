// Stand-in for Fabric API's FabricDataGenerator (host stub, not the mod): packs of data providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

/** Collects the providers a datagen entrypoint adds, to be run into one output folder. */
public class FabricDataGenerator {
    private final FabricPackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(FabricPackOutput output) {
        this.output = output;
    }

    public Pack createPack() {
        return new Pack();
    }

    public List<DataProvider> getProviders() {
        return providers;
    }

    /** A pack of providers sharing the output and the registries. */
    public class Pack {
        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, CompletableFuture.completedFuture(new HolderLookup.Provider() { }));
            providers.add(provider);
            return provider;
        }

        /** Makes a provider from the output and the registries. */
        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
