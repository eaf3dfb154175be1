// Stand-in for Minecraft's DataProvider (host stub, not the mod).
package net.minecraft.data;

import java.io.IOException;

/** Writes generated data files. */
public interface DataProvider {
    /** Writes the files and returns how many. */
    int run() throws IOException;

    String getName();
}
