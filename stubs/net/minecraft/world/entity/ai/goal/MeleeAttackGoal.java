// Stand-in for Minecraft's MeleeAttackGoal: only what CursedGear calls; it chases its mob's target and hits it in reach.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    protected final Mob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    /**
     * Needs only a live target here; Minecraft's goal also needs a path to the target or the
     * target in reach.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.getTarget();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.getTarget();
        mob.m_21573_().m_5624_(target, speedModifier);
        if (--ticksUntilNextAttack <= 0 && mob.m_20280_(target) <= m_6639_(target)) {
            ticksUntilNextAttack = 20;
            mob.m_7327_(target);
        }
    }

    protected double m_6639_(LivingEntity target) {
        double reach = mob.getType().getWidth() * 2.0F;
        return reach * reach + target.getType().getWidth();
    }
}
