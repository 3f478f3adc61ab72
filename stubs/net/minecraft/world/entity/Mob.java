// Stand-in for Minecraft's Mob: only what CursedGear calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }

    protected void m_8099_() {
    }

    public PathNavigation m_21573_() { return navigation; }
    public LivingEntity getTarget() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean isNoAi() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    /**
     * Deals only the attack-damage attribute here; Minecraft's mob attack also adds enchantment
     * damage, knockback and fire.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    // runs its goals, then its target goals, unless its AI is off
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!noAi) {
            f_21345_.tick();
            f_21346_.tick();
        }
    }
}
