// Stand-in for Minecraft's LootPool (host stub, not the mod): rolls, conditions and entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** When all its conditions pass, each roll picks one entry at random. */
public class LootPool {
    private final ConstantValue rolls;
    private final List<LootItemRandomChanceCondition> conditions;
    private final List<LootItem> entries;

    private LootPool(ConstantValue rolls, List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(List<ItemStack> items, RandomSource random) {
        for (LootItemRandomChanceCondition condition : conditions) {
            if (!condition.test(random)) {
                return;
            }
        }
        for (int roll = 0; roll < rolls.getInt() && !entries.isEmpty(); roll++) {
            // Each entry has the same chance here; Minecraft picks entries by weight, which gives
            // equal odds only when all weights are equal.
            items.add(entries.get(random.nextInt(entries.size())).createItemStack());
        }
    }

    /** Builds a pool. */
    public static class Builder {
        private ConstantValue rolls = ConstantValue.exactly(1.0f);
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder when(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
