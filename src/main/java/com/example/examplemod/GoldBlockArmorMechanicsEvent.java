/*
 * Changes how piglins treat a player who wears any gold-block armor piece. The target-change
 * handler cancels any piglin-family mob choosing that player as a target. Each server-side
 * end-of-tick pass gives the player a short effect again and checks Piglin instances in a box
 * grown by 8. Those with m_6162_ true chase the player and, while within 2 blocks, raise a steal
 * timer; at 60 they take one gold-block armor piece through stealGoldArmor. Those with m_6162_
 * false raise a barter timer and throw loot at 100 through throwBarterLoot. Both timers sit in
 * each piglin's own persistent data and go back to zero only when they fire.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class GoldBlockArmorMechanicsEvent {

    /**
     * Cancelling the change keeps the piglin from taking this player as its new target. This
     * applies to every AbstractPiglin, including types that the tick handler leaves out.
     */
    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        if (event.getEntity() instanceof AbstractPiglin piglin) {
            if (event.getNewTarget() instanceof Player player) {
                if (hasAnyGoldBlockArmor(player)) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        if (hasAnyGoldBlockArmor(player)) {
            // The 60-tick effect at amplifier 1 is applied again on every tick, so it lasts as
            // long as the armor is worn and runs out within 60 ticks after the armor is removed.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false, true));
            
            AABB box = player.m_20191_().m_82400_(8);
            List<AbstractPiglin> piglins = player.m_9236_().m_45976_(AbstractPiglin.class, box);
            
            for (AbstractPiglin abstractPiglin : piglins) {
                // Only regular Piglins steal or throw loot, not brutes
                if (abstractPiglin instanceof Piglin piglin) {
                    if (piglin.m_6162_()) {
                        piglin.m_21573_().m_5624_(player, 1.2);
                        // The timer moves up only while this piglin is within 2 blocks and keeps
                        // its value when the piglin moves away, so time spent close builds up over
                        // separate visits.
                        if (piglin.m_20270_(player) < 2.0f) {
                            int timer = piglin.getPersistentData().m_128451_("GoldBlockStealTimer");
                            timer++;
                            // Unlike the emerald steal timer, this count is kept for each piglin,
                            // so two close piglins each need their own 60 counts.
                            if (timer >= 60) {
                                stealGoldArmor(player, piglin);
                                timer = 0;
                            }
                            piglin.getPersistentData().m_128405_("GoldBlockStealTimer", timer);
                        }
                    } else {
                        // Grown Piglin - periodically throws barter loot at the player
                        int barterTimer = piglin.getPersistentData().m_128451_("PassiveBarterTimer");
                        barterTimer++;
                        if (barterTimer >= 100) {
                            throwBarterLoot(player, piglin);
                            barterTimer = 0;
                        }
                        piglin.getPersistentData().m_128405_("PassiveBarterTimer", barterTimer);
                    }
                }
            }
        }
    }

    /**
     * Picks one of the worn gold-block armor slots at random with equal chance and does nothing if
     * none is worn. The m_41777_ stack is taken before m_8061_ empties the slot. It is then
     * spawned half a block above the piglin with no velocity set.
     */
    private static void stealGoldArmor(Player player, Piglin piglin) {
        List<EquipmentSlot> slots = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isGoldBlockArmor(player.m_6844_(slot))) {
                slots.add(slot);
            }
        }
        if (!slots.isEmpty()) {
            Random rand = new Random();
            EquipmentSlot randomSlot = slots.get(rand.nextInt(slots.size()));
            ItemStack stolenArmor = player.m_6844_(randomSlot).m_41777_();
            player.m_8061_(randomSlot, ItemStack.f_41583_);
            
            // Piglin snatches the armor visually
            ItemEntity drop = new ItemEntity(player.m_9236_(), piglin.m_20185_(), piglin.m_20186_() + 0.5, piglin.m_20189_(), stolenArmor);
            player.m_9236_().m_7967_(drop);
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12238_, SoundSource.NEUTRAL, 1.0f, 1.5f);
        }
    }

    /**
     * Throws a stack of one to three of one randomly chosen item from the nine in the table. The
     * velocity points toward the player: a tenth of each position difference, plus 0.2 upward.
     */
    private static void throwBarterLoot(Player player, Piglin piglin) {
        Random rand = new Random();
        Item[] drops = {
            Items.f_41999_, Items.f_42692_, Items.f_42401_, Items.f_42584_,
            Items.f_42749_, Items.f_42613_, Items.f_41832_,
            Items.f_42454_, Items.f_42754_
        };
        // nextInt(drops.length) picks each of the nine entries with equal chance, and nextInt(3) +
        // 1 then gives a count from 1 to 3.
        Item randomDrop = drops[rand.nextInt(drops.length)];
        ItemStack dropStack = new ItemStack(randomDrop, rand.nextInt(3) + 1);

        ItemEntity itemEntity = new ItemEntity(piglin.m_9236_(), piglin.m_20185_(), piglin.m_20186_() + 1.0, piglin.m_20189_(), dropStack);
        double dx = player.m_20185_() - piglin.m_20185_();
        double dy = player.m_20186_() - piglin.m_20186_();
        double dz = player.m_20189_() - piglin.m_20189_();
        // With the player 5 blocks east and on the same level, the velocity is (0.5, 0.2, 0).
        itemEntity.m_20334_(dx * 0.1, dy * 0.1 + 0.2, dz * 0.1);
        piglin.m_9236_().m_7967_(itemEntity);
        piglin.m_9236_().m_5594_(null, piglin.m_20183_(), SoundEvents.f_12238_, SoundSource.NEUTRAL, 1.0f, 0.8f);
    }

    /**
     * Returns true as soon as any ARMOR-type slot holds one of the four gold-block pieces. Both
     * handlers depend on this check.
     */
    private static boolean hasAnyGoldBlockArmor(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isGoldBlockArmor(player.m_6844_(slot))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isGoldBlockArmor(ItemStack stack) {
        return stack.m_41720_() == ModItems.GOLDBLOCK_HELMET.get() ||
               stack.m_41720_() == ModItems.GOLDBLOCK_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.GOLDBLOCK_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.GOLDBLOCK_BOOTS.get();
    }
}
