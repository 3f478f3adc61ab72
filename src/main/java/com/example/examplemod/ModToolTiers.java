/*
 * Defines four Forge tool tiers that differ only in durability, speed, attack bonus and
 * enchantability, all sharing the same mining level, block tag and repair ingredient.
 */
package com.example.examplemod;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModToolTiers {
    /**
     * ForgeTier arguments run level, uses, speed, attack damage bonus, enchantment value, block
     * tag, then a supplier for the repair ingredient.
     */
    public static final ForgeTier EMERALD = new ForgeTier(2, 300, 12.0F, 0.0F, 15, BlockTags.f_144285_, () -> Ingredient.f_43901_);
    public static final ForgeTier GLASS = new ForgeTier(2, 60, 6.0F, 2.0F, 5, BlockTags.f_144285_, () -> Ingredient.f_43901_);
    public static final ForgeTier BREAD = new ForgeTier(2, 60, 6.0F, 0.0F, 5, BlockTags.f_144285_, () -> Ingredient.f_43901_);
    public static final ForgeTier BED = new ForgeTier(2, 60, 6.0F, 1.0F, 5, BlockTags.f_144285_, () -> Ingredient.f_43901_);
}
