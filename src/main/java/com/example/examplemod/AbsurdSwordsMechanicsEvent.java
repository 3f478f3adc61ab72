/*
 * Handles two swords through Forge events: an attack made with either sword is canceled and
 * replaced by a custom effect, and a per-entity tick handler keeps up the sleep that the bed sword
 * starts. The attack handler resolves the hit entity to a LivingEntity and then branches on the
 * item held by the attacker. The bed sword tags its target with the persistent boolean
 * "BedSwordSleep". onLivingTick reads that tag each tick and either holds the target in place or
 * ends the sleep and clears the tag. Both handlers return early when the level's m_5776_ check is
 * true.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class AbsurdSwordsMechanicsEvent {

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        if (level.m_5776_()) return;
        
        LivingEntity livingTarget = null;
        Entity rawTarget = event.getTarget();
        
        if (rawTarget instanceof LivingEntity living) {
            livingTarget = living;
        } else if (rawTarget instanceof EnderDragonPart part) {
            // A hit on a dragon part is redirected to the part's f_31010_ entity, so the rest of
            // the handler treats it as a hit on that entity.
            livingTarget = part.f_31010_;
        }
        // A target that is neither living nor a dragon part leaves the event uncanceled and
        // untouched.
        if (livingTarget == null) return;

        ItemStack weapon = player.m_21205_();

        if (weapon.m_41720_() == ModItems.BREAD_SWORD.get()) {
            // Canceling stops the normal attack, so this sword deals no ordinary damage; each
            // branch below supplies its own outcome instead.
            event.setCanceled(true);
            
            if (livingTarget instanceof Player targetPlayer) {
                // A player target is not harmed: their m_36324_ object gets m_38707_(5, 0.6f), and
                // two sounds play at their position.
                targetPlayer.m_36324_().m_38707_(5, 0.6f);
                level.m_5594_(null, targetPlayer.m_20183_(), SoundEvents.f_11912_, SoundSource.PLAYERS, 1.0f, 1.0f);
                level.m_5594_(null, targetPlayer.m_20183_(), SoundEvents.f_12321_, SoundSource.PLAYERS, 1.0f, 1.0f);
            } 
            else if (livingTarget instanceof EnderDragon dragon) {
                // The dragon takes 100000 damage in a single call, with the attacking player
                // passed to m_269075_ to build the source.
                dragon.m_6469_(player.m_269291_().m_269075_(player), 100000.0f);
                
                // Fifteen bread drops spawn 2 blocks above the dragon, each shifted on the first
                // and third axes by (r - 0.5) * 5 with r from m_188500_; r = 0.9 gives an offset
                // of +2.0.
                for(int i = 0; i < 15; i++) {
                    ItemEntity bread = new ItemEntity(level, 
                        dragon.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 5, 
                        dragon.m_20186_() + 2.0, 
                        dragon.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 5, 
                        new ItemStack(Items.f_42406_));
                    level.m_7967_(bread);
                }
                level.m_5594_(null, livingTarget.m_20183_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0f, 0.5f);
            }
            else {
                // Выкидываем обычный хлеб над целью и убираем её
                ItemEntity bread = new ItemEntity(level, livingTarget.m_20185_(), livingTarget.m_20186_() + 0.5, livingTarget.m_20189_(), new ItemStack(Items.f_42406_));
                // The bread is added before m_146870_ runs, so it uses the target's coordinates
                // while the target is still present.
                level.m_7967_(bread);
                level.m_5594_(null, livingTarget.m_20183_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0f, 0.5f);
                livingTarget.m_146870_();
            }
        }

        if (weapon.m_41720_() == ModItems.BED_SWORD.get()) {
            event.setCanceled(true);
            // The bed's foot goes at the target's block position and its head one step from it in
            // the m_6350_ direction of the attacker.
            BlockPos footPos = livingTarget.m_20183_();
            Direction dir = player.m_6350_();
            BlockPos headPos = footPos.m_121945_(dir);
            
            // Both cells go through m_46961_ before the bed states are written, so whatever stood
            // there is replaced.
            level.m_46961_(footPos, true);
            level.m_46961_(headPos, true);
            
            // Both halves share the facing dir and differ only in BedPart, FOOT at footPos and
            // HEAD at headPos; each write passes flag 3.
            BlockState bedState = Blocks.f_50028_.m_49966_().m_61124_(BedBlock.f_54117_, dir);
            level.m_7731_(footPos, bedState.m_61124_(BedBlock.f_49440_, BedPart.FOOT), 3);
            level.m_7731_(headPos, bedState.m_61124_(BedBlock.f_49440_, BedPart.HEAD), 3);

            // headPos is handed to the target here; onLivingTick later reads it back through
            // m_21257_ and checks that a BedBlock is still there.
            livingTarget.m_21250_(headPos);
            livingTarget.m_5802_(headPos);
            livingTarget.m_20124_(Pose.SLEEPING);
            // This tag is the only thing onLivingTick checks to find sleepers, and it stays in the
            // entity's persistent data between ticks.
            livingTarget.getPersistentData().m_128379_("BedSwordSleep", true);
            
            // For a Mob, onLivingTick sets this flag to true again on every tick while the bed
            // stands and to false when the sleep ends.
            if (livingTarget instanceof Mob mob) mob.m_21557_(true);
            level.m_5594_(null, livingTarget.m_20183_(), SoundEvents.f_12640_, SoundSource.NEUTRAL, 1.0f, 0.8f);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;

        // Untagged entities cost one lookup per tick and are otherwise left alone.
        if (entity.getPersistentData().m_128471_("BedSwordSleep")) {
            // Sleep continues only while m_5803_ is true and m_21257_ holds a position; if either
            // fails, the tag is cleared without calling m_5796_.
            if (entity.m_5803_() && entity.m_21257_().isPresent()) {
                BlockPos pos = entity.m_21257_().get();
                BlockState state = entity.m_9236_().m_8055_(pos);
                // If the stored position no longer holds a BedBlock, for example after the bed is
                // broken, m_5796_ ends the sleep and the tag and Mob flag are reset.
                if (!(state.m_60734_() instanceof BedBlock)) {
                    entity.m_5796_();
                    entity.getPersistentData().m_128379_("BedSwordSleep", false);
                    if (entity instanceof Mob mob) mob.m_21557_(false);
                } else {
                    // Only the middle component is carried over from m_20184_; the other two are
                    // forced to 0 on every tick while the bed stands.
                    entity.m_20334_(0, entity.m_20184_().f_82480_, 0);
                    if (entity instanceof Mob mob) {
                        mob.m_21557_(true);
                        // Passing null on every tick drops any value set through m_6710_ since the
                        // previous tick.
                        mob.m_6710_(null);
                    }
                }
            } else {
                entity.getPersistentData().m_128379_("BedSwordSleep", false);
                if (entity instanceof Mob mob) mob.m_21557_(false);
            }
        }
    }
}
