/*
 * Sets how glass sword, tools and armor behave, and makes them lose strength through counters kept
 * in each stack's own tag. The sword always makes critical hits with a 1.5 modifier. Glass tools
 * have a chance to call m_41774_(1) when a block breaks. On each hurt event, the attacker's glass
 * sword and the victim's worn glass armor each count hits, and every third hit raises a stored
 * loss value up to a cap. onAttributeModifier reads those stored losses back and turns them into
 * negative additive modifiers. The tag values are therefore the only state that links the two
 * handlers.
 */
package com.example.examplemod;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID)
public class GlassMechanicsEvent {

    /**
     * Fixed ids keep the modifier the same each time a stack's modifiers are built again.
     * GLASS_ARMOR_PENALTY is the base that the per-slot armor ids are made from.
     */
    private static final UUID GLASS_SWORD_PENALTY = UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf");
    private static final UUID GLASS_ARMOR_PENALTY = UUID.fromString("fa233e1c-4180-4865-b01b-bcce9785aca3");

    /**
     * With Result.ALLOW the hit is forced to be critical whether or not the usual conditions are
     * met. The damage modifier for that critical hit is set to 1.5.
     */
    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        Player player = event.getEntity();
        if (player.m_21205_().m_41720_() == ModItems.GLASS_SWORD.get()) {
            event.setResult(Event.Result.ALLOW);
            event.setDamageModifier(1.5F);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The event may carry no player, so that case returns before m_9236_ is called; the side
        // where m_5776_ is true is skipped as well.
        if (player == null || player.m_9236_().m_5776_()) return;

        ItemStack tool = player.m_21205_();
        // isGlassTool leaves out the sword, so this block-break chance never applies to it.
        if (isGlassTool(tool)) {
            // 5% chance to break on block break
            if (player.m_217043_().m_188501_() < 0.05F) {
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F, 1.0F);
                // Only when the roll below 0.05 succeeds are the sound played and m_41774_(1)
                // called on the held tool stack.
                tool.m_41774_(1);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        // Weapon Durability
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack weapon = player.m_21205_();
            if (weapon.m_41720_() == ModItems.GLASS_SWORD.get()) {
                // The count lives in the sword's own tag, so it follows the item from player to
                // player. Hits 3, 6, 9 and so on each add one to GlassDamageLost; after 30 hits
                // the value is 10 and stays there.
                CompoundTag nbt = weapon.m_41784_();
                int hits = nbt.m_128451_("GlassHits") + 1;
                nbt.m_128405_("GlassHits", hits);

                if (hits % 3 == 0) {
                    int lostDamage = nbt.m_128451_("GlassDamageLost");
                    if (lostDamage < 10) {
                        nbt.m_128405_("GlassDamageLost", lostDamage + 1);
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 0.5F, 2.0F);
                    }
                }

                // 30% chance to bleed
                if (player.m_217043_().m_188501_() < 0.3F) {
                    // Resets the target's BleedDamageCounter before each new application. The
                    // effect lasts 300 ticks at amplifier 0, with ambient and visible false and
                    // the icon shown.
                    event.getEntity().getPersistentData().m_128405_("BleedDamageCounter", 0);
                    event.getEntity().m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 300, 0, false, false, true));
                }
            }
        }

        // Armor Durability
        if (event.getEntity() instanceof Player hurtPlayer) {
            // Gathers changes across all slots so the sound plays at most once per hurt event,
            // even when several pieces lose armor at the same time.
            boolean changed = false;
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                    ItemStack armor = hurtPlayer.m_6844_(slot);
                    if (isGlassArmor(armor)) {
                        CompoundTag nbt = armor.m_41784_();
                        // Each worn glass piece keeps its own count, and every piece gains one on
                        // every hurt the wearer takes.
                        int hits = nbt.m_128451_("GlassArmorHits") + 1;
                        nbt.m_128405_("GlassArmorHits", hits);

                        if (hits % 3 == 0) {
                            int lostArmor = nbt.m_128451_("GlassArmorLost");
                            // The cast relies on each glass armor item being an ArmorItem. The cap
                            // is that piece's m_40404_ value; if it is 3, the loss stops at 3
                            // after the ninth hit.
                            int maxArmor = ((ArmorItem)armor.m_41720_()).m_40404_();
                            if (lostArmor < maxArmor) {
                                nbt.m_128405_("GlassArmorLost", lostArmor + 1);
                                changed = true;
                            }
                        }
                    }
                }
            }
            if (changed) {
                hurtPlayer.m_9236_().m_5594_(null, hurtPlayer.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 0.5F, 1.5F);
            }
        }
    }

    @SubscribeEvent
    public static void onAttributeModifier(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // The reads below use m_41783_, so this early return keeps them to stacks that passed the
        // m_41782_ check.
        if (!stack.m_41782_()) return;

        if (stack.m_41720_() == ModItems.GLASS_SWORD.get()) {
            int lostDamage = stack.m_41783_().m_128451_("GlassDamageLost");
            // The penalty is added only when modifiers are asked for the MAINHAND slot. A stored
            // loss of 4 gives an ADDITION modifier of -4 on f_22281_.
            if (lostDamage > 0 && event.getSlotType() == EquipmentSlot.MAINHAND) {
                event.addModifier(Attributes.f_22281_, new AttributeModifier(GLASS_SWORD_PENALTY, "Glass degradation", -lostDamage, AttributeModifier.Operation.ADDITION));
            }
        }

        if (isGlassArmor(stack)) {
            int lostArmor = stack.m_41783_().m_128451_("GlassArmorLost");
            // Matching against the piece's own m_40402_ slot means the penalty appears only for
            // the slot the piece is worn in.
            if (lostArmor > 0 && event.getSlotType() == ((ArmorItem)stack.m_41720_()).m_40402_()) {
                // One id per slot: the game keeps modifiers by id, so the worn pieces' losses add up
                UUID penalty = new UUID(GLASS_ARMOR_PENALTY.getMostSignificantBits(), GLASS_ARMOR_PENALTY.getLeastSignificantBits() + event.getSlotType().ordinal());
                // A stored GlassArmorLost of 2 adds -2 to f_22284_ for that slot.
                event.addModifier(Attributes.f_22284_, new AttributeModifier(penalty, "Glass armor degradation", -lostArmor, AttributeModifier.Operation.ADDITION));
            }
        }
    }

    private static boolean isGlassArmor(ItemStack stack) {
        return stack.m_41720_() == ModItems.GLASS_HELMET.get() || stack.m_41720_() == ModItems.GLASS_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.GLASS_LEGGINGS.get() || stack.m_41720_() == ModItems.GLASS_BOOTS.get();
    }

    private static boolean isGlassTool(ItemStack stack) {
        return stack.m_41720_() == ModItems.GLASS_PICKAXE.get() || stack.m_41720_() == ModItems.GLASS_AXE.get() ||
               stack.m_41720_() == ModItems.GLASS_SHOVEL.get() || stack.m_41720_() == ModItems.GLASS_HOE.get();
    }
}
