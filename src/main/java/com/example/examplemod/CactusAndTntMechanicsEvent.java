/*
 * Drives two chestplates from Forge events, keeping every counter in the player's persistent data
 * under fixed key names. While the cactus chestplate is worn, hurt events caused by that player
 * deal double damage and cost the player 2 damage. The end-of-tick handler also deals 5 damage
 * every 200 ticks, plus 1 damage for every 15 ticks of movement while m_20096_ holds. The TNT
 * chestplate is armed by a right click while m_6144_ is true: handleTntIgnite writes a 30-tick
 * fuse, and onPlayerTick counts it down. At zero it triggers an explosion, clears the chest slot
 * and calls m_6074_.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class CactusAndTntMechanicsEvent {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.CACTUS_CHESTPLATE.get()) {
                // Only hurts whose m_7639_ entity is a player in the cactus chestplate change; 3
                // damage becomes 6.
                event.setAmount(event.getAmount() * 2.0f);
                // Атакующий в кактусовом нагруднике сам получает урон
                player.m_6469_(player.m_269291_().m_269325_(), 2.0f); 
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        
        Player player = event.player;
        
        if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.CACTUS_CHESTPLATE.get()) {
            // The damage counter climbs once per worn tick, deals 5 damage on reaching 200 and
            // restarts at 0.
            int cactusTimer = player.getPersistentData().m_128451_("CactusDamageTimer");
            cactusTimer++;
            
            if (cactusTimer >= 200) {
                player.m_6469_(player.m_269291_().m_269325_(), 5.0f); 
                cactusTimer = 0;
            }
            player.getPersistentData().m_128405_("CactusDamageTimer", cactusTimer);

            // Урон идет только при движении на земле
            // На сервере xOld/zOld к тику игрока уже равны текущей позиции: сравниваем с позицией прошлого тика
            double dx = player.m_20185_() - player.getPersistentData().m_128459_("CactusLastX");
            double dz = player.m_20189_() - player.getPersistentData().m_128459_("CactusLastZ");
            player.getPersistentData().m_128347_("CactusLastX", player.m_20185_());
            player.getPersistentData().m_128347_("CactusLastZ", player.m_20189_());
            // The threshold is squared, so a horizontal step longer than about 0.0316 blocks since
            // the stored last position counts as moving.
            boolean isMoving = (dx * dx + dz * dz) > 0.001;

            if (isMoving && player.m_20096_()) {
                // Standing still or leaving the ground resets this counter, so each 1 damage needs
                // 15 consecutive moving ground ticks.
                int walkTimer = player.getPersistentData().m_128451_("CactusWalkTimer");
                walkTimer++;
                if (walkTimer >= 15) {
                    player.m_6469_(player.m_269291_().m_269325_(), 1.0f);
                    walkTimer = 0;
                }
                player.getPersistentData().m_128405_("CactusWalkTimer", walkTimer);
            } else {
                player.getPersistentData().m_128405_("CactusWalkTimer", 0);
            }
        } else {
            // Removing the chestplate resets both counters, so putting it back on restarts both
            // waits; the last-position keys are kept.
            player.getPersistentData().m_128405_("CactusDamageTimer", 0);
            player.getPersistentData().m_128405_("CactusWalkTimer", 0);
        }

        // The fuse runs whichever chestplate is worn because it sits outside the cactus check; a
        // fuse set to 30 reaches 0 thirty ticks later.
        int tntFuse = player.getPersistentData().m_128451_("TntFuseTimer");
        if (tntFuse > 0) {
            tntFuse--;
            if (tntFuse == 0) {
                // Zero is stored before the blast, so later ticks and handleTntIgnite see the fuse
                // as idle; the player is passed as source with size 12.0f.
                player.getPersistentData().m_128405_("TntFuseTimer", tntFuse);
                // Создаем большой взрыв на месте игрока
                player.m_9236_().m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 12.0f, Level.ExplosionInteraction.TNT);
                // Убираем нагрудник
                player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
                player.m_6074_();
            } else {
                player.getPersistentData().m_128405_("TntFuseTimer", tntFuse);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        handleTntIgnite(event.getEntity(), event);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        handleTntIgnite(event.getEntity(), event);
    }

    /**
     * Both right-click events share this check; arming needs the fuse at 0, so repeated clicks do
     * not restart a burning fuse.
     */
    private static void handleTntIgnite(Player player, Event event) {
        if (player.m_6144_() && player.m_6844_(EquipmentSlot.CHEST).m_41720_() == ModItems.TNT_CHESTPLATE.get()
                && player.getPersistentData().m_128451_("TntFuseTimer") == 0) {
            // The sound and the fuse are written only when m_5776_ is false, but the event is
            // canceled whenever the conditions hold.
            if (!player.m_9236_().m_5776_()) {
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12512_, SoundSource.PLAYERS, 1.0F, 1.0F);
                player.getPersistentData().m_128405_("TntFuseTimer", 30);
            }
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        }
    }
}
