/*
 * Stops a player's death when the stack returned for EquipmentSlot.CHEST is the TOTEM_CHESTPLATE
 * item and its stored TotemCharges counter is above zero, spending one charge per save. The static
 * handler is registered through the annotation under the CursedGear mod id; after cancelling, it
 * calls several player methods, adds three effect instances and sends byte 35 through m_9236_().
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class TotemArmorMechanicsEvent {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);

            if (chestplate.m_41720_() == ModItems.TOTEM_CHESTPLATE.get()) {
                // When the m_41782_() check fails, charges counts as 0 and the death goes ahead; a
                // stored 3 becomes 2 after one save.
                int charges = chestplate.m_41782_() ? chestplate.m_41783_().m_128451_("TotemCharges") : 0;

                if (charges > 0) {
                    // Cancelling the Forge death event keeps the player from dying.
                    event.setCanceled(true);

                    chestplate.m_41783_().m_128405_("TotemCharges", charges - 1);

                    player.m_21153_(1.0F);
                    player.m_21219_();
                    // Each effect instance takes an effect, a duration in ticks and an amplifier.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));

                    player.m_9236_().m_7605_(player, (byte) 35);
                }
            }
        }
    }
}
