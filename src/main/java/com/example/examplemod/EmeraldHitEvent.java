/*
 * Stops the hurt when a villager is struck by a player holding any of five emerald tools, and runs
 * a set of side effects in its place. The handler gets the attacker from the damage source, checks
 * the held stack with isEmeraldTool, cancels the event, shows an entity event, sometimes plays a
 * sound and applies a short effect. It also keeps a hit count in the villager's own persistent
 * data. Every third such hit gives the player a long effect, spawns a stack of Items.f_42616_
 * above the villager when m_5776_ is false, and resets the count.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class EmeraldHitEvent {

    @SubscribeEvent
    public static void onVillagerHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Villager villager) {
            // Only a source whose m_7639_ is a Player goes on; any other source leaves the event
            // alone, so the villager is hurt as usual.
            if (event.getSource().m_7639_() instanceof Player player) {
                if (isEmeraldTool(player.m_21205_())) {
                    // Cancelling stops only the hurt itself; every step below still runs on each
                    // qualifying hit.
                    event.setCanceled(true); // NO DAMAGE
                    villager.m_9236_().m_7605_(villager, (byte)2); // Red hit
                    // Play villager moan half the time
                    if (Math.random() < 0.50) {
                        villager.m_9236_().m_5594_(null, villager.m_20183_(), ModSounds.VILLAGER_MOAN.get(), SoundSource.NEUTRAL, 1.0f, 1.0f);
                    }
                    // Apply fear
                    villager.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 10, false, false));
                    // Counter
                    int hits = villager.getPersistentData().m_128451_("CursedHits");
                    // The count is stored on the villager, so each villager has its own count and
                    // the player's hits on other villagers do not affect it. Stored 0 becomes 1, 1
                    // becomes 2, and 2 becomes 3, which fires the branch below.
                    hits++;
                    if (hits >= 3) {
                        // Duration 12000 ticks with amplifier 9, which is effect level 10. The
                        // visible flag is true here, unlike the effect given to the villager.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 12000, 9, false, true));
                        // Drop loot
                        if (!villager.m_9236_().m_5776_()) {
                            // The stack size is 5 plus the result of m_188503_(6) from the
                            // villager's random source.
                            int amt = 5 + villager.m_217043_().m_188503_(6);
                            ItemStack loot = new ItemStack(Items.f_42616_, amt);
                            ItemEntity itemEntity = new ItemEntity(villager.m_9236_(), villager.m_20185_(), villager.m_20186_() + 1.0, villager.m_20189_(), loot);
                            itemEntity.m_20334_((villager.m_217043_().m_188501_() - 0.5f) * 0.5f, 0.4f, (villager.m_217043_().m_188501_() - 0.5f) * 0.5f);
                            villager.m_9236_().m_7967_(itemEntity);
                        }
                        // Resetting here means the write below stores 0, so the next hit starts a
                        // new cycle of three.
                        hits = 0;
                    }
                    // The write runs on every qualifying hit, after the count has been raised or
                    // reset, so the count lasts between separate hurt events.
                    villager.getPersistentData().m_128405_("CursedHits", hits);
                }
            }
        }
    }

    /**
     * Compares item objects by reference against five registered entries, so a stack counts only
     * if its item is that exact registered instance.
     */
    private static boolean isEmeraldTool(ItemStack stack) {
        return stack.m_41720_() == ModItems.EMERALD_SWORD.get() ||
               stack.m_41720_() == ModItems.EMERALD_PICKAXE.get() ||
               stack.m_41720_() == ModItems.EMERALD_AXE.get() ||
               stack.m_41720_() == ModItems.EMERALD_SHOVEL.get() ||
               stack.m_41720_() == ModItems.EMERALD_HOE.get();
    }
}
