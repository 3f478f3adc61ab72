/*
 * Declares three mob effects on a deferred register keyed by CursedGear.MODID; each supplier
 * builds its effect only when the register runs, so fields like DISGUST, used by
 * MilkArmorMechanicsEvent, resolve only after registration.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CursedGear.MODID);

    public static final RegistryObject<MobEffect> BLEEDING = EFFECTS.register("bleeding",
            () -> new BleedingEffect(MobEffectCategory.HARMFUL, 0x8A0303)); // Цвет крови (тёмно-красный)

    /**
     * DISGUST also adds a MULTIPLY_TOTAL modifier of -0.15 on Attributes.f_22279_, scaling the
     * total by 0.85, e.g. 0.1 becomes 0.085; the fixed UUID string identifies that modifier.
     */
    public static final RegistryObject<MobEffect> DISGUST = EFFECTS.register("disgust",
            () -> new DisgustEffect(MobEffectCategory.HARMFUL, 0x7C8758) // Болезненный зеленоватый цвет
                    .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL)); // Уменьшает скорость на 15%
    public static final RegistryObject<MobEffect> BRAIN_FREEZE = EFFECTS.register("brain_freeze",
            () -> new BrainFreezeEffect(MobEffectCategory.HARMFUL, 0xA0E2FF)); // Ледяной голубой
}
