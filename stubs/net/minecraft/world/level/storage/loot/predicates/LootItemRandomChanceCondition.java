// Stand-in for Minecraft's LootItemRandomChanceCondition (host stub, not the mod).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

/** Passes with the given chance. */
public record LootItemRandomChanceCondition(float probability) {

    public static LootItemRandomChanceCondition randomChance(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }

    public boolean test(RandomSource random) {
        return random.nextFloat() < probability;
    }
}
