/*
 * Two stateless Forge event handlers act on players by the items in their chest and feet slots,
 * read through ModItems' RegistryObject get(). onPlayerTick steers projectiles around
 * TARGET_CHESTPLATE wearers and adds an effect and extra downward motion for ANVIL_BOOTS wearers.
 * onLivingFall hurts entities beneath a landing ANVIL_BOOTS wearer and scales their recorded fall
 * distance.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class TargetAndAnvilMechanicsEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and only when the level's m_5776_ is false. The two item
        // checks below are independent, so a player wearing both items gets both effects.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            
            // Target Chestplate: pull nearby projectiles towards the wearer
            if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.TARGET_CHESTPLATE.get()) {
                AABB box = player.m_20191_().m_82400_(30.0D);
                List<Projectile> projectiles = player.m_9236_().m_45976_(Projectile.class, box);
                // Every projectile in the box is redirected each tick, whatever its owner, and the
                // box is rebuilt from the player's current bounds, so the pull follows the wearer.
                for (Projectile proj : projectiles) {
                    Vec3 targetPos = player.m_20191_().m_82399_();
                    Vec3 projPos = proj.m_20182_();
                    Vec3 direction = targetPos.m_82546_(projPos).m_82541_();
                    
                    proj.m_20256_(direction.m_82490_(1.5D));
                    proj.f_19812_ = true;
                }
            }

            // Anvil Boots: Slowness II and faster falling
            if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.ANVIL_BOOTS.get()) {
                // Reapplied every tick while the boots are worn, so the 40-tick instance with
                // amplifier 1 never lapses.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                // Each qualifying tick lowers the middle motion component by 0.2, so -0.5 becomes
                // -0.7, and the extra speed builds up over a fall.
                if (!player.m_20096_() && player.m_20184_().f_82480_ < 0) {
                    Vec3 motion = player.m_20184_();
                    player.m_20334_(motion.f_82479_, motion.f_82480_ - 0.2D, motion.f_82481_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.ANVIL_BOOTS.get()) {
                float fallDistance = event.getDistance();
                // The check is strictly above 3.0f, so a fall distance of exactly 3.0 triggers
                // neither damage nor sound.
                if (fallDistance > 3.0f) {
                    AABB hitBox = player.m_20191_().m_82377_(1.5D, 0.5D, 1.5D).m_82386_(0,-0.5,0);
                    List<LivingEntity> targets = player.m_9236_().m_6443_(LivingEntity.class, hitBox, e -> e != player);
                    
                    boolean squashedSomeone = false;
                    for (LivingEntity target : targets) {
                        // Each target takes the full amount rather than a share. A 5.0 fall deals
                        // 10.0 to every target and, if any was hit, cuts the wearer's distance to
                        // 2.0.
                        float damage = fallDistance * 2.0f;
                        target.m_6469_(player.m_269291_().m_269333_(player), damage);
                        squashedSomeone = true;
                    }
                    
                    if (squashedSomeone) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.0F, 0.8F);
                        // landing on someone softens the wearer's own fall
                        event.setDistance(fallDistance * 0.4f);
                    } else {
                        // quieter landing sound when nobody was squashed
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 0.5F, 1.0F);
                    }
                }
            }
        }
    }
}
