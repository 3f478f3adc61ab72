/*
 * Listens on the Forge game bus for main-hand interactions with a chicken and for the end of each
 * player tick. The interaction handler removes the chicken on the logical server via m_146870_ and
 * hands any current head item to m_36176_. It then puts a CHICKEN_HELMET in the head slot. While
 * that helmet is worn and m_20096_ is false, the tick handler keeps reapplying a short effect.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class ChickenHelmetMechanicsEvent {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        if (event.getTarget() instanceof Chicken chicken) {
            // Checking MAIN_HAND means an off-hand interaction event passes through untouched.
            if (player.m_6144_() && event.getHand() == InteractionHand.MAIN_HAND) {
                // World changes run only when m_5776_ is false, but the cancellation below runs on
                // both sides, so neither side goes on with default interaction.
                if (!player.m_9236_().m_5776_()) {
                    player.m_9236_().m_5594_(null, chicken.m_20183_(), SoundEvents.f_11753_, SoundSource.NEUTRAL, 1F, 1F);
                    chicken.m_146870_(); 

                    ItemStack currentHelmet = player.m_6844_(EquipmentSlot.HEAD);
                    if (!currentHelmet.m_41619_()) {
                        // A copy of the old head item is handed to m_36176_ before the slot is
                        // overwritten on the next line.
                        player.m_36176_(currentHelmet.m_41777_(), false); 
                    }
                    player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.CHICKEN_HELMET.get()));
                }
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acting only in the END phase stops the effect being applied twice per tick.
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == ModItems.CHICKEN_HELMET.get()) {
                if (!player.m_20096_()) {
                    // Duration 10 is refreshed every tick while the conditions hold, so it runs
                    // out within 10 ticks once they stop. The three false flags are the ambient,
                    // visible and show-icon options.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 10, 0, false, false, false));
                }
            }
        }
    }
}
