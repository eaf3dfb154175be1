/*
 * Adds an ore-specific seed to a block's computed drop list after Block.getDrops returns. The
 * lookup is keyed on the dropped item rather than the block, so it applies to any block whose
 * drops include a listed material. It is gated by the same config flag as the loot-table pools, so
 * one ore break can yield a seed from both paths.
 */
package com.brisavex.mixin;

import com.brisavex.config.BrisaVexConfig;
import com.brisavex.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Block.class)
public abstract class MixinBlock {

    /**
     * Keys are dropped items. A silk-touched ore block matches nothing, while ancient debris
     * matches because it drops itself.
     */
    private static final Map<Item, Item> ORE_TO_SEED = Map.ofEntries(
            Map.entry(Items.COAL, ModItems.COAL_SEED),
            Map.entry(Items.RAW_IRON, ModItems.IRON_SEED),
            Map.entry(Items.RAW_GOLD, ModItems.GOLD_SEED),
            Map.entry(Items.DIAMOND, ModItems.DIAMOND_SEED),
            Map.entry(Items.EMERALD, ModItems.EMERALD_SEED),
            Map.entry(Items.RAW_COPPER, ModItems.COPPER_SEED),
            Map.entry(Items.REDSTONE, ModItems.REDSTONE_SEED),
            Map.entry(Items.LAPIS_LAZULI, ModItems.LAPIS_SEED),
            Map.entry(Items.QUARTZ, ModItems.QUARTZ_SEED),
            Map.entry(Items.ANCIENT_DEBRIS, ModItems.NETHERITE_SEED),
            Map.entry(Items.AMETHYST_SHARD, ModItems.AMETHYST_SEED)
    );

    // Adds at most one matching seed to the drop list, with a 30% chance
    @Inject(
            method = "getDrops",
            at = @At("RETURN")
    )
    private static void onGetDrops(BlockState state, ServerLevel level, BlockPos pos,
                                   BlockEntity blockEntity,
                                   CallbackInfoReturnable<List<ItemStack>> cir) {
        if (!BrisaVexConfig.shouldDropSeedsFromOres()) return;
        List<ItemStack> drops = cir.getReturnValue();
        // A block that dropped nothing has nothing to match against.
        if (drops == null || drops.isEmpty()) return;
        // If the random check fails for a matching stack, the loop moves on to the next stack. Two
        // matching stacks therefore give 1 - 0.7^2 = 51% for one seed.
        for (ItemStack drop : drops) {
            Item seed = ORE_TO_SEED.get(drop.getItem());
            if (seed != null && Math.random() < 0.3) {
                // Changes the returned list in place, so the caller receives the extra stack.
                drops.add(new ItemStack(seed, 1));
                // Leaving the loop right after the add caps the result at one seed and keeps the
                // iterator from advancing over a list that was just changed.
                break;
            }
        }
    }
}
