// Stand-in for Minecraft's MobEffects: only what CursedGear calls, plain effects.
package net.minecraft.world.effect;

/**
 * No attribute modifiers here, unlike Minecraft's slowness and strength.
 */
public class MobEffects {
    public static final MobEffect f_19591_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFEFD1); // slow falling
    public static final MobEffect f_19595_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x44FF44); // hero of the village
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81); // slowness
    public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x932423); // strength
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB); // regeneration
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xE49A3A); // fire resistance
    public static final MobEffect f_19617_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5); // absorption
}
