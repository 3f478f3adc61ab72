/*
 * A MobEffect that only forwards its category and colour to MobEffect; it adds no behaviour.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DisgustEffect extends MobEffect {
    public DisgustEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
