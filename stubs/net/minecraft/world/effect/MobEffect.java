// Stand-in for Minecraft's MobEffect: only what CursedGear calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public Map<Attribute, AttributeModifier> getAttributeModifiers() { return attributeModifiers; }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, operation));
        return this;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /**
     * An effect that doesn't override this never ticks, while in Minecraft base effects such as
     * regeneration tick at intervals.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
