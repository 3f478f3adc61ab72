/*
 * Defines a fixed set of armor materials, with each enum constant carrying the stats that the
 * ArmorMaterial methods return. Per-slot durability comes from scaling a shared base table by the
 * constant's multiplier. Protection is read by slot from each constant's four-entry array, and the
 * other getters return the stored constructor values unchanged.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Arguments in order: name, durability multiplier, protection per slot as helmet, chestplate,
     * leggings and boots, enchantment value, equip sound, toughness, knockback resistance, and
     * repair ingredient supplier.
     */
    EMERALD("emerald", 33, new int[]{4, 7, 4, 2}, 10, SoundEvents.f_11673_, 2.0F, 0.0F, () -> Ingredient.f_43901_),
    MILK("milk", 10, new int[]{2, 3, 2, 1}, 15, SoundEvents.f_11967_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    CHEESE("cheese", 12, new int[]{3, 4, 3, 1}, 15, SoundEvents.f_12581_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    GLASS("glass", 5, new int[]{5, 8, 5, 2}, 5, SoundEvents.f_11986_, 0.0F, 0.0F, () -> Ingredient.f_43901_),

    GOLD_BLOCK("goldblock", 40, new int[]{5, 7, 4, 2}, 25, SoundEvents.f_11676_, 3.0F, 0.2F, () -> Ingredient.f_43901_),

    /**
     * A zero in the protection array gives that slot no protection, so CHICKEN protects only the
     * helmet slot.
     */
    CHICKEN("chickenhelmet", 10, new int[]{2, 0, 0, 0}, 10, SoundEvents.f_11750_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    ICE("icehelmetboots", 15, new int[]{4, 0, 0, 2}, 10, SoundEvents.f_11983_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    CACTUS("cactuschest", 15, new int[]{0, 6, 0, 0}, 10, SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    TOTEM("totemchest", 50, new int[]{0, 12, 0, 0}, 20, SoundEvents.f_12200_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    TNT("tntchest", 10, new int[]{0, 2, 0, 0}, 5, SoundEvents.f_12512_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    TARGET("target", 15, new int[]{0, 2, 0, 0}, 5, SoundEvents.f_11685_, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    ANVIL("anvilboots", 50, new int[]{0, 0, 0, 5}, 5, SoundEvents.f_11668_, 0.0F, 0.5F,  () -> Ingredient.f_43901_);

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Indexed by ArmorItem.Type ordinal, so this order must follow that enum's constant order.
     */
    private static final int[] BASE_DURABILITY = new int[]{11, 16, 15, 13};

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue, SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For example, EMERALD in the slot with ordinal 0 gives 11 * 33 = 363.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The switch maps each slot to a fixed index, so protectionAmounts needs at least four
        // entries or this throws ArrayIndexOutOfBoundsException.
        return switch (type) {
            case HELMET -> protectionAmounts[0];
            case CHESTPLATE -> protectionAmounts[1];
            case LEGGINGS -> protectionAmounts[2];
            case BOOTS -> protectionAmounts[3];
        };
    }

    @Override public int m_6646_() { return enchantmentValue; }
    @Override public SoundEvent m_7344_() { return equipSound; }
    /**
     * The supplier is called on each request, so the ingredient is resolved then rather than when
     * the enum is initialized.
     */
    @Override public Ingredient m_6230_() { return repairIngredient.get(); }
    /**
     * Prefixes the stored name with the cursedgear namespace, so GOLD_BLOCK yields
     * cursedgear:goldblock.
     */
    @Override public String m_6082_() { return "cursedgear:" + name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return knockbackResistance; }
}
