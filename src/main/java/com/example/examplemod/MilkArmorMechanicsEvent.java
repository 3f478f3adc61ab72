/*
 * Reacts to game events for players wearing at least one piece of milk armor, with hasAnyMilkArmor
 * as the gate in every handler except the drinking block. The per-tick handler reapplies DISGUST,
 * counts still ticks in the sun to swap milk pieces for cheese ones, and draws nearby cats,
 * ocelots, cows and goats, whose licking wears armor through damageRandomMilkArmor. Other handlers
 * swap one f_42446_ for an f_42455_ at an armor cost, refuse drinking f_42455_ while DISGUST is
 * active, and replace step and fall sounds. Tick state lives under persistent-data keys on the
 * player and on each animal.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.PlayLevelSoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class MilkArmorMechanicsEvent {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Work happens only in the END phase and only where m_5776_ is false, so each
        // persistent-data counter advances once per tick on that side alone.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            if (hasAnyMilkArmor(player)) {
                // 1. Постоянное отвращение, а под дождём ещё и замедление
                player.m_7292_(new MobEffectInstance(ModEffects.DISGUST.get(), 60, 0, false, false, true));
                // Both effects last 60 ticks and are reapplied every tick, so they never lapse
                // while milk armor is worn and run out about 3 seconds after it is removed (20
                // ticks per second, as the 400 ticks = 20 seconds note implies); amplifier 3 makes
                // the slowdown level four.
                if (player.m_9236_().m_46758_(player.m_20183_())) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3, false, false, true));
                }

                // 2. Трансформация в Сыр (Радиация солнца)
                // На сервере xOld/zOld к тику игрока уже равны текущей позиции: сравниваем с позицией прошлого тика
                double dx = player.m_20185_() - player.getPersistentData().m_128459_("MilkLastX");
                double dz = player.m_20189_() - player.getPersistentData().m_128459_("MilkLastZ");
                // The current position is stored right after the deltas are computed, so the next
                // tick compares against this tick's X and Z.
                player.getPersistentData().m_128347_("MilkLastX", player.m_20185_());
                player.getPersistentData().m_128347_("MilkLastZ", player.m_20189_());
                // Only horizontal motion counts: the squared distance must stay under 0.0001, i.e.
                // less than 0.01 blocks per tick; e.g. dx = 0.005 and dz = 0.005 give 0.00005,
                // which counts as still.
                boolean isStill = dx * dx + dz * dz < 0.0001;
                boolean sunCheck = player.m_9236_().m_46461_() && player.m_9236_().m_45527_(player.m_20183_()) && !player.m_9236_().m_46471_();

                // The timer advances only when the player is still and all three level checks in
                // sunCheck pass.
                if (isStill && sunCheck) {
                    // The counter grows by one per qualifying tick, and at 400 consecutive ticks
                    // the armor converts and the count restarts at 0; a tick with movement or a
                    // failed sun check resets it, so progress never carries over an interruption.
                    int timer = player.getPersistentData().m_128451_("MilkToCheeseTimer");
                    if (++timer >= 400) { // 20 секунд на солнце
                        transformToCheese(player);
                        timer = 0;
                    }
                    player.getPersistentData().m_128405_("MilkToCheeseTimer", timer);
                } else {
                    player.getPersistentData().m_128405_("MilkToCheeseTimer", 0);
                }

                // 3. Привлечение животных
                AABB area = player.m_20191_().m_82400_(10.0D);
                // Only Cat, Ocelot, Cow and Goat instances inside the area from m_82400_(10.0)
                // pass the filter.
                List<Animal> animals = player.m_9236_().m_6443_(Animal.class, area, e ->
                        e instanceof Cat || e instanceof Ocelot || e instanceof Cow || e instanceof Goat);

                for (Animal animal : animals) {
                    // Every matching animal gets a fresh navigation order toward the player each
                    // tick, with 1.1 as the second argument.
                    animal.m_21573_().m_5624_(player, 1.1D);

                    // Коты лижут вплотную
                    if (animal instanceof Cat || animal instanceof Ocelot) {
                        // The lick counter belongs to each animal and only advances while it is
                        // closer than 2.0; leaving range does not reset it, so ticks in range add
                        // up across approaches.
                        if (animal.m_20270_(player) < 2.0F) {
                            int lickTimer = animal.getPersistentData().m_128451_("MilkLickTimer");
                            animal.getPersistentData().m_128405_("MilkLickTimer", ++lickTimer);

                            // At 40 the cat plays a sound and one random milk piece takes 1
                            // damage; several cats in range each keep their own counter, so wear
                            // grows with their number.
                            if (lickTimer >= 40) { // Каждые 2 секунды
                                animal.m_9236_().m_5594_(null, animal.m_20183_(), SoundEvents.f_11911_, SoundSource.NEUTRAL, 1.0f, 1.0f);
                                damageRandomMilkArmor(player, 1);
                                animal.getPersistentData().m_128405_("MilkLickTimer", 0);
                            }
                        }
                    }
                }
            } else {
                // Removing the last milk piece clears the sun counter, so a later return starts
                // from zero.
                player.getPersistentData().m_128405_("MilkToCheeseTimer", 0);
            }
        }
    }

    /**
     * The four slots are checked independently, so only milk pieces are swapped and other armor
     * stays; each replacement is a new cheese stack rather than a copy of the old stack's data.
     */
    private static void transformToCheese(Player player) {
        boolean wasMilk = false;
        if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.MILK_HELMET.get()) {
            player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.CHEESE_HELMET.get()));
            wasMilk = true;
        }
        if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.MILK_CHESTPLATE.get()) {
            player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.CHEESE_CHESTPLATE.get()));
            wasMilk = true;
        }
        if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == ModItems.MILK_LEGGINGS.get()) {
            player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.CHEESE_LEGGINGS.get()));
            wasMilk = true;
        }
        if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == ModItems.MILK_BOOTS.get()) {
            player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.CHEESE_BOOTS.get()));
            wasMilk = true;
        }
        // The sound plays once per conversion, and only if at least one slot changed.
        if (wasMilk) {
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        // Cancelling happens on both sides, so the normal use of f_42446_ never runs for a
        // milk-armored player; the exchange, sound and armor damage happen only where m_5776_ is
        // false.
        if (stack.m_41720_() == Items.f_42446_ && hasAnyMilkArmor(player)) {
            event.setCanceled(true);

            if (!player.m_9236_().m_5776_()) {
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11833_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // Shrinking first decides the branch: a single item leaves the hand empty and the
                // f_42455_ goes straight into it; otherwise it goes to m_36356_ and the rest of
                // the stack stays in hand.
                stack.m_41774_(1);
                if (stack.m_41619_()) {
                    player.m_21008_(event.getHand(), new ItemStack(Items.f_42455_));
                } else {
                    player.m_36356_(new ItemStack(Items.f_42455_));
                }

                // Урон броне при наполнении
                damageRandomMilkArmor(player, 20);
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        // Because onPlayerTick keeps DISGUST on while milk armor is worn, this also refuses the
        // f_42455_ that onRightClickItem hands out; the 0.5 pitch deepens the refusal sound.
        if (event.getEntity() instanceof Player player) {
            // Под действием отвращения молоко пить нельзя
            if (event.getItem().m_41720_() == Items.f_42455_ && player.m_21023_(ModEffects.DISGUST.get())) {
                event.setCanceled(true);

                if (!player.m_9236_().m_5776_()) {
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12321_, SoundSource.PLAYERS, 1.0f, 0.5f);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onStepSound(PlayLevelSoundEvent.AtEntity event) {
        if (event.getEntity() instanceof Player player && hasAnyMilkArmor(player)) {
            if (event.getSound() != null) {
                // Matching is by substring of the sound's resource path, so any sound whose path
                // contains step or fall is cancelled, not only footsteps; the replacement plays at
                // volume 0.4.
                String name = event.getSound().m_203334_().m_11660_().m_135815_();
                if (name.contains("step") || name.contains("fall")) {
                    event.setCanceled(true);
                    // Своя тихая поступь
                    player.m_5496_(SoundEvents.f_11967_, 0.4F, 1.0F);
                }
            }
        }
    }

    private static boolean hasAnyMilkArmor(Player player) {
        // Only slots whose type is ARMOR are checked, so held items never count as milk armor.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isMilkArmor(player.m_6844_(slot))) return true;
        }
        return false;
    }

    private static boolean isMilkArmor(ItemStack stack) {
        // The stack's item is compared by identity with the four registered milk items.
        return stack.m_41720_() == ModItems.MILK_HELMET.get() ||
                stack.m_41720_() == ModItems.MILK_CHESTPLATE.get() ||
                stack.m_41720_() == ModItems.MILK_LEGGINGS.get() ||
                stack.m_41720_() == ModItems.MILK_BOOTS.get();
    }

    private static void damageRandomMilkArmor(Player player, int amount) {
        List<EquipmentSlot> milkSlots = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isMilkArmor(player.m_6844_(slot))) {
                milkSlots.add(slot);
            }
        }
        // With no milk piece equipped nothing is damaged; otherwise one slot is picked from the
        // collected list with m_188503_(size).
        if (!milkSlots.isEmpty()) {
            EquipmentSlot slot = milkSlots.get(player.m_217043_().m_188503_(milkSlots.size()));
            ItemStack itemstack = player.m_6844_(slot);
            // The callback hands the chosen slot to m_21166_, so the break handling targets the
            // piece that was damaged.
            itemstack.m_41622_(amount, player, (p) -> p.m_21166_(slot));
        }
    }
}
