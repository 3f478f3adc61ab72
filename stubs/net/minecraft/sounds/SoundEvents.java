// Stand-in for Minecraft's SoundEvents: only what CursedGear calls, plain sounds named by their field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = sound("f_11668_");
    public static final SoundEvent f_11673_ = sound("f_11673_");
    public static final SoundEvent f_11676_ = sound("f_11676_");
    public static final SoundEvent f_11678_ = sound("f_11678_");
    public static final SoundEvent f_11685_ = sound("f_11685_");
    public static final SoundEvent f_11731_ = sound("f_11731_");
    public static final SoundEvent f_11750_ = sound("f_11750_");
    public static final SoundEvent f_11752_ = sound("f_11752_");
    public static final SoundEvent f_11753_ = sound("f_11753_");
    public static final SoundEvent f_11772_ = sound("f_11772_");
    public static final SoundEvent f_11833_ = sound("f_11833_");
    public static final SoundEvent f_11911_ = sound("f_11911_");
    public static final SoundEvent f_11912_ = sound("f_11912_");
    public static final SoundEvent f_11967_ = sound("f_11967_");
    public static final SoundEvent f_11983_ = sound("f_11983_");
    public static final SoundEvent f_11986_ = sound("f_11986_");
    public static final SoundEvent f_12200_ = sound("f_12200_");
    public static final SoundEvent f_12238_ = sound("f_12238_");
    public static final SoundEvent f_12321_ = sound("f_12321_");
    public static final SoundEvent f_12376_ = sound("f_12376_");
    public static final SoundEvent f_12392_ = sound("f_12392_");
    public static final SoundEvent f_12435_ = sound("f_12435_");
    public static final SoundEvent f_12512_ = sound("f_12512_");
    public static final SoundEvent f_12581_ = sound("f_12581_");
    public static final SoundEvent f_12640_ = sound("f_12640_");

    private static SoundEvent sound(String name) {
        // Each location's path is the field's own name, while in Minecraft each field holds the
        // sound's registered id.
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
