/*
 * Gives cheese armor random effects while its wearer moves. At the end of each player tick, when
 * m_5776_ is false and any armor slot holds a cheese piece, horizontal movement is measured
 * against positions stored under CheeseLastX and CheeseLastZ. A moving wearer may drop cheese
 * through dropCheese or spawn a MouseEntity bound to them. Mouse spawning stops once five such
 * mice are near the player.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class CheeseArmorMechanicsEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;

        if (hasAnyCheeseArmor(player)) {
            // На сервере xOld/zOld к тику игрока уже равны текущей позиции: сравниваем с позицией прошлого тика
            double dx = player.m_20185_() - player.getPersistentData().m_128459_("CheeseLastX");
            double dz = player.m_20189_() - player.getPersistentData().m_128459_("CheeseLastZ");
            player.getPersistentData().m_128347_("CheeseLastX", player.m_20185_());
            player.getPersistentData().m_128347_("CheeseLastZ", player.m_20189_());
            // This uses the same squared threshold as the cactus check, about 0.0316 blocks per
            // tick, but does not require m_20096_.
            boolean isMoving = (dx * dx + dz * dz) > 0.001;

            // Positions update only while cheese is worn, so the first tick after equipping
            // compares against an older stored position and may count as movement.
            if (isMoving) {
                // 1.5% шанс за тик уронить кусок сыра
                if (player.m_217043_().m_188501_() < 0.015f) {
                    dropCheese(player);
                }

                // 0.5% шанс за тик призвать прирученную мышь
                if (player.m_217043_().m_188501_() < 0.005f) {
                    // Only MouseEntity instances for which m_21830_(player) is true, inside
                    // m_20191_ grown by m_82400_(30.0D), are counted.
                    List<MouseEntity> nearbyMice = player.m_9236_().m_6443_(
                        MouseEntity.class, 
                        player.m_20191_().m_82400_(30.0D), 
                        mouse -> mouse.m_21830_(player)
                    );

                    // With four matching mice one more can spawn; with five, none can.
                    if (nearbyMice.size() < 5) {
                        MouseEntity mouse = ModEntities.MOUSE.get().m_20615_(player.m_9236_());
                        // A null from m_20615_ skips both the sound and the spawn.
                        if (mouse != null) {
                            mouse.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                            // The mouse is positioned and bound to the player before m_7967_ adds
                            // it to the level.
                            mouse.m_21828_(player);
                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11731_, SoundSource.PLAYERS, 1.0f, 1.5f);
                            player.m_9236_().m_7967_(mouse);
                        }
                    }
                }
            }
        }
    }

    private static void dropCheese(Player player) {
        ItemStack cheeseStack = new ItemStack(ModItems.CHEESE_ITEM.get());

        ItemEntity dropped = new ItemEntity(
            player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 
            cheeseStack
        );
        // The push on the first and third axes is (r - 0.5) * 0.2 with r from m_188501_, so r =
        // 0.75 gives 0.05; the middle axis always gets 0.1.
        dropped.m_20334_((player.m_217043_().m_188501_() - 0.5f) * 0.2f, 0.1f, (player.m_217043_().m_188501_() - 0.5f) * 0.2f);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12392_, SoundSource.PLAYERS, 0.4f, 1.5f);
        player.m_9236_().m_7967_(dropped);
    }

    private static boolean hasAnyCheeseArmor(Player player) {
        // Only slots whose m_20743_ is ARMOR are checked, so held items never count, and one
        // cheese piece in any of them is enough.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isCheeseArmor(player.m_6844_(slot))) return true;
        }
        return false;
    }

    private static boolean isCheeseArmor(ItemStack stack) {
        // Items are compared by identity against the four registered cheese pieces.
        return stack.m_41720_() == ModItems.CHEESE_HELMET.get() || stack.m_41720_() == ModItems.CHEESE_CHESTPLATE.get() || stack.m_41720_() == ModItems.CHEESE_LEGGINGS.get() || stack.m_41720_() == ModItems.CHEESE_BOOTS.get();
    }
}
