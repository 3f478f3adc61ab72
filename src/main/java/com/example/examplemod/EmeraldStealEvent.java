/*
 * Makes nearby villagers chase a player who wears any emerald armor piece, and takes items from
 * that player over time. Each server-side end-of-tick pass checks the armor, then sets every
 * villager in a box grown by 10 around the player to path toward them. A single timer kept in the
 * player's persistent data moves up while villagers are within 2 blocks. When it reaches 60,
 * stealItemFromPlayer drops one worn emerald armor piece, or else one Items.f_42616_ from the
 * inventory, through dropItem. Taking off all emerald armor sets the timer back to 0.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class EmeraldStealEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skips the START phase so the logic runs once per tick, and skips the side where m_5776_
        // is true.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        if (hasAnyEmeraldItem(player)) {
            AABB box = player.m_20191_().m_82400_(10);
            List<Villager> villagers = player.m_9236_().m_45976_(Villager.class, box);
            
            // The timer belongs to the player but moves up once for each close villager in the
            // loop. With two villagers within 2 blocks it gains 2 per tick and reaches 60 after 30
            // ticks instead of 60.
            for (Villager v : villagers) {
                v.m_21573_().m_5624_(player, 1.3); // Force chase!
                if (v.m_20270_(player) < 2.0f) {
                    // Steal timer - every 60 ticks (3 seconds)
                    int timer = player.getPersistentData().m_128451_("CursedStealTimer");
                    timer++;
                    // After a steal the timer goes back to 0 and is written below, so the next
                    // steal needs another 60 counts.
                    if (timer >= 60) {
                        stealItemFromPlayer(player);
                        timer = 0;
                    }
                    player.getPersistentData().m_128405_("CursedStealTimer", timer);
                }
            }
        } else {
            // Clears any partial count, so putting emerald armor back on starts the wait from
            // zero.
            player.getPersistentData().m_128405_("CursedStealTimer", 0);
        }
    }

    /**
     * Only slots whose type is ARMOR are checked, so emerald items held in the hands do not count.
     */
    private static boolean hasAnyEmeraldItem(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                if (isEmeraldArmor(player.m_6844_(slot))) return true;
            }
        }
        return false;
    }

    private static boolean isEmeraldArmor(ItemStack stack) {
        return stack.m_41720_() == ModItems.EMERALD_HELMET.get() ||
               stack.m_41720_() == ModItems.EMERALD_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.EMERALD_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.EMERALD_BOOTS.get();
    }

    /**
     * Collects every armor slot that holds emerald armor and picks one of them at random with
     * equal chance. The m_41777_ stack is dropped before m_8061_ puts ItemStack.f_41583_ into that
     * slot.
     */
    private static void stealItemFromPlayer(Player player) {
        Random rand = new Random();
        List<EquipmentSlot> armorSlots = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isEmeraldArmor(player.m_6844_(slot))) {
                armorSlots.add(slot);
            }
        }

        if (!armorSlots.isEmpty()) {
            EquipmentSlot randomSlot = armorSlots.get(rand.nextInt(armorSlots.size()));
            ItemStack stolenArmor = player.m_6844_(randomSlot).m_41777_();
            dropItem(player, stolenArmor);
            player.m_8061_(randomSlot, ItemStack.f_41583_);
        } else {
            // Otherwise steal a single emerald
            for (int i=0; i<player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41720_() == Items.f_42616_) {
                    ItemStack stolenEmerald = new ItemStack(Items.f_42616_, 1);
                    dropItem(player, stolenEmerald);
                    stack.m_41774_(1);
                    break;
                }
            }
        }
    }

    /**
     * Spawns the stack one block above the player's position. For a value r from m_188501_, each
     * horizontal velocity part is (r - 0.4) * 1.1, so r = 0.9 gives 0.55. The vertical part is a
     * fixed 0.4.
     */
    private static void dropItem(Player player, ItemStack stack) {
        ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), stack);
        itemEntity.m_20334_((player.m_217043_().m_188501_() - 0.4f) * 1.1f, 0.4f, (player.m_217043_().m_188501_() - 0.4f) * 1.1f);
        itemEntity.m_32010_(40);
        player.m_9236_().m_7967_(itemEntity);
    }
}
