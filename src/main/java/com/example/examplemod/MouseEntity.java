/*
 * Defines a tameable mouse mob whose goals make it float, eat dropped cheese items, fight, follow
 * its owner and wander. Each tick, when m_5776_ is false and m_21824_ is true, it checks whether
 * its player owner wears any cheese armor piece. If none is worn, it clears its state through
 * m_7105_, m_21816_ and m_6710_ and plays a sound. Eating cheese heals it, applies an effect and
 * uses up one item from the dropped stack. Breeding never yields offspring.
 */
package com.example.examplemod;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MouseEntity extends TamableAnimal {

    public MouseEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Starts from TamableAnimal's builder and overrides three attributes; f_22281_ is the same
     * value m_7327_ later reads as hit damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22279_, 0.35D);
    }

    /**
     * Lower numbers take precedence when goals compete for flags, so floating (1) wins over cheese
     * hunting (2), and cheese hunting over attacking (3) and following (4).
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new EatCheeseGoal(this, 1.2D));
        this.f_21345_.m_25352_(3, new MouseAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.2D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));

        // Target goals run in their own selector, apart from the movement goals above.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Damage equals the mob's f_22281_ attribute, 2.0 unless changed, dealt through a source
        // built from this mob.
        boolean flag = pEntity.m_6469_(this.m_269291_().m_269333_(this), (float)this.m_21133_(Attributes.f_22281_));
        // m_19970_ and the sound run only when the hit lands, and that result is returned to the
        // caller.
        if (flag) {
            this.m_19970_(this, pEntity);
            this.m_5496_(SoundEvents.f_12435_, 1.0F, 1.5F);
        }
        return flag;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && this.m_21824_()) {
            var owner = this.m_269323_();
            if (owner instanceof Player player) {
                // A single cheese piece in any one of the four slots is enough to keep the mouse;
                // only a player wearing none of them triggers the reset.
                if (!hasAnyCheeseArmor(player)) {
                    this.m_7105_(false);
                    this.m_21816_(null);
                    this.m_6710_(null); // Stop attacking mobs
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11731_, SoundSource.NEUTRAL, 1.0F, 0.8F);
                }
            }
        }
    }

    private boolean hasAnyCheeseArmor(Player player) {
        // The || chain stops at the first slot that holds a cheese piece.
        return isCheeseArmor(player.m_6844_(EquipmentSlot.HEAD)) ||
               isCheeseArmor(player.m_6844_(EquipmentSlot.CHEST)) ||
               isCheeseArmor(player.m_6844_(EquipmentSlot.LEGS)) ||
               isCheeseArmor(player.m_6844_(EquipmentSlot.FEET));
    }

    private boolean isCheeseArmor(ItemStack stack) {
        // Matches any of the four pieces regardless of slot, so cheese boots in the head slot
        // still count; an empty stack matches none.
        return stack.m_41720_() == ModItems.CHEESE_HELMET.get() ||
               stack.m_41720_() == ModItems.CHEESE_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.CHEESE_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.CHEESE_BOOTS.get();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returning null means breeding never produces a child.
        return null;
    }

    class MouseAttackGoal extends MeleeAttackGoal {
        public MouseAttackGoal(MouseEntity pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        }

        @Override
        protected double m_6639_(LivingEntity pAttackTarget) {
            // Adds a fixed 1.5 to whatever distance threshold the superclass computes for this
            // target.
            return super.m_6639_(pAttackTarget) + 1.5D;
        }
    }

    class EatCheeseGoal extends Goal {
        private final MouseEntity mouse;
        private final double speedModifier;
        /**
         * Set by m_8036_ and cleared after one bite, so m_8037_ idles until m_8036_ picks a target
         * again.
         */
        private ItemEntity targetCheese;

        public EatCheeseGoal(MouseEntity mouse, double speedModifier) {
            this.mouse = mouse;
            this.speedModifier = speedModifier;
            // Claims only MOVE, so it blocks other movement goals but not the target goals.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Scans a box grown by 10 in every direction around the mouse for item entities whose
            // stack holds CHEESE_ITEM.
            List<ItemEntity> items = this.mouse.m_9236_().m_6443_(ItemEntity.class,
                    this.mouse.m_20191_().m_82400_(10.0D),
                    item -> item.m_32055_().m_41720_() == ModItems.CHEESE_ITEM.get());

            if (!items.isEmpty()) {
                // Takes the first match as returned, not the nearest one.
                this.targetCheese = items.get(0);
                return true;
            }
            return false;
        }

        @Override
        public void m_8037_() {
            // Guards against a cheese entity that was picked up or removed after being chosen.
            if (this.targetCheese != null && this.targetCheese.m_6084_()) {
                // Re-issues the path each tick so the mouse tracks cheese that moves.
                this.mouse.m_21573_().m_5624_(this.targetCheese, this.speedModifier);
                // Eating happens only once the value from m_20280_ drops below 2.0.
                if (this.mouse.m_20280_(this.targetCheese) < 2.0D) {
                    this.mouse.m_9236_().m_5594_(null, this.mouse.m_20183_(), SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0F, 1.5F);
                    // Heals by the full m_21233_ amount, and the effect lasts 200 ticks at
                    // amplifier 1.
                    this.mouse.m_5634_(this.mouse.m_21233_());
                    this.mouse.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1));
                    
                    // Removes one item; a stack of 3 becomes 2 and stays in the world, so a later
                    // m_8036_ can choose it again.
                    this.targetCheese.m_32055_().m_41774_(1);
                    if (this.targetCheese.m_32055_().m_41619_()) {
                        // Only an emptied stack removes the entity itself.
                        this.targetCheese.m_146870_();
                    }
                    this.targetCheese = null;
                }
            }
        }
    }
}
