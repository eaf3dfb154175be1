// Stand-in for Minecraft's SetItemCountFunction (host stub, not the mod).
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** Sets the count of the item an entry gives. */
public record SetItemCountFunction(ConstantValue count) {

    public static SetItemCountFunction setCount(ConstantValue count) {
        return new SetItemCountFunction(count);
    }
}
