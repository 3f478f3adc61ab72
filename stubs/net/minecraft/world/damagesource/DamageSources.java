// Stand-in for Minecraft's DamageSources: only what CursedGear calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }
    public DamageSource m_269325_() { return new DamageSource("cactus", null); }
    public DamageSource m_269425_() { return new DamageSource("magic", null); }
}
