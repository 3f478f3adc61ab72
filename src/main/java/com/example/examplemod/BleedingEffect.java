/*
 * Defines a MobEffect whose m_6742_ passes a growing count to m_6469_ and spawns red dust
 * particles on server levels. The count lives in the entity's persistent data under
 * BleedDamageCounter. m_6584_ answers from the duration alone.
 */
package com.example.examplemod;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public class BleedingEffect extends MobEffect {
    public BleedingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        CompoundTag tag = entity.getPersistentData();
        // The amount passed to m_6469_ is one more than what was last stored, so stored values 0,
        // 1, 2 give 1, 2, 3 on successive calls.
        int damage = tag.m_128451_("BleedDamageCounter") + 1;
        
        entity.m_6469_(entity.m_269291_().m_269425_(), damage);
        
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            DustParticleOptions bloodParticle = new DustParticleOptions(new Vector3f(0.6f, 0.0f, 0.0f), 1.5f);
            serverLevel.m_8767_(bloodParticle, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0, entity.m_20189_(), 15, 0.3d, 0.4d, 0.3d, 0);
        }
        
        // The count is written back only after the particles, so the next call reads this value,
        // e.g. 3 here gives 4 next time.
        tag.m_128405_("BleedDamageCounter", damage);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True only on multiples of 20: duration 40 gives true, 41 gives false.
        return duration % 20 == 0;
    }
}
