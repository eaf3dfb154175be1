// Stand-in for Fabric API's FabricPackOutput (host stub, not the mod): the folder generated data goes to.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

/** The output folder of a data generator run. */
public record FabricPackOutput(Path outputFolder) {
}
