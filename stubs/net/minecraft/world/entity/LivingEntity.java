// Stand-in for Minecraft's LivingEntity: only what CursedGear calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private boolean baby;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    // the value its type's attributes give, else the attribute's default
    public double m_21133_(Attribute attribute) {
        return getType().attributes == null ? attribute.getDefaultValue() : getType().attributes.getValue(attribute);
    }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float getHealth() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    /**
     * Takes the full amount off health here, unlike Minecraft, where armor, effects,
     * invulnerability ticks and events can reduce or cancel it.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        m_21153_(health - amount);
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public void m_6074_() { m_21153_(0.0F); }

    public boolean m_6162_() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    // the break animation is the client's
    public void m_21166_(EquipmentSlot slot) {
    }

    /**
     * Replaces any running instance of the same effect outright, unlike Minecraft, which merges
     * with the running one and can refuse an effect the entity cannot take.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public void m_21250_(BlockPos pos) { sleepingPos = pos; }
    public Optional<BlockPos> m_21257_() { return Optional.ofNullable(sleepingPos); }
    public boolean m_5803_() { return sleepingPos != null; }

    public void m_5802_(BlockPos pos) {
        m_21250_(pos);
        m_20124_(Pose.SLEEPING);
    }

    public void m_5796_() {
        sleepingPos = null;
        m_20124_(Pose.STANDING);
    }

    // ticks its effects: each applies when it asks to and is gone once run out
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.tick(this)) effects.remove(instance.getEffect());
        }
    }
}
