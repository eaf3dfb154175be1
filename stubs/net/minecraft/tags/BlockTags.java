// Stand-in for Minecraft's BlockTags (host stub, not the mod): the block tags stems use.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/** The blocks a stem stands on and the blocks its fruit may be placed on. */
public final class BlockTags {
    public static final TagKey<Block> SUPPORTS_STEM_CROPS = new TagKey<>(Identifier.parse("supports_stem_crops"),
        Set.of(Identifier.parse("farmland")));
    public static final TagKey<Block> SUPPORTS_STEM_FRUIT = new TagKey<>(Identifier.parse("supports_stem_fruit"),
        Set.of(Identifier.parse("dirt"), Identifier.parse("farmland")));

    private BlockTags() {
    }
}
