package com.example.examplemod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class IceArmorMechanicsEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // This runs on both sides: the server applies effects and the client jerks the view.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        boolean hasHelmet = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.ICE_HELMET.get();
        boolean hasBoots = player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.ICE_BOOTS.get();

        if (hasHelmet) {
            // Brain Freeze Effect
            if (!player.m_9236_().m_5776_()) {
                // The 40-tick effect is reapplied every tick, so it lasts while the helmet is on.
                player.m_7292_(new MobEffectInstance(ModEffects.BRAIN_FREEZE.get(), 40, 0, false, false, true));
                player.m_146917_(150); // Make player cold and freeze
            }
            // Client-side effect for "freezing view"
            if (player.m_9236_().m_5776_() && player.m_21023_(ModEffects.BRAIN_FREEZE.get())) {
                // There is a 2% chance per tick. Each angle falls within ±30; a random value of
                // 0.9 gives 24.
                if (player.m_217043_().m_188501_() < 0.02f) { // Random glitch chance
                    float yawJerk = (player.m_217043_().m_188501_() - 0.5f) * 60;
                    float pitchJerk = (player.m_217043_().m_188501_() - 0.5f) * 60;
                    // Turn the view for a "jerk"
                    player.m_19884_(yawJerk, pitchJerk);
                }
            }
        }

        // Sliding needs both the helmet and the boots.
        if (hasHelmet && hasBoots) {
            // Slippery slope movement logic - Only on Ground
            if (player.m_20096_() && !player.m_6047_()) {
                // Keep some momentum (sliding) - Increased factor for velocity sliding
                Vec3 motion = player.m_20184_();
                // The factor compounds each tick: 0.1 grows to about 0.2 after 9 ticks, since
                // 1.08^9 ≈ 2.0.
                double slideFactor = 1.08; // High slide
                double maxSpeed = 0.6; // Limit huge velocity
                
                // Scale current velocity by the factor
                double newX = motion.f_82479_ * slideFactor;
                double newZ = motion.f_82481_ * slideFactor;

                // Sanity for max speed
                if (Math.abs(newX) > maxSpeed) newX = Math.signum(newX) * maxSpeed;
                // The cap is per axis, so diagonal speed can reach about 0.85.
                if (Math.abs(newZ) > maxSpeed) newZ = Math.signum(newZ) * maxSpeed;
                
                // Vertical motion is left unchanged.
                player.m_20334_(newX, motion.f_82480_, newZ);
            }
        }
    }
}
