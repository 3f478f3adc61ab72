/*
 * Armor item whose worn texture tracks a "TotemCharges" count kept in the stack's tag, from zero
 * to three. Right-clicking it in an inventory slot with an Items.f_42747_ stack raises the count
 * by one and takes one item from that stack, and getArmorTexture reads the same tag to pick one of
 * four texture paths.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TotemArmorItem extends ArmorItem {
    public TotemArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // When the stack has no tag the count is taken as zero, so a fresh item shows the unloaded
        // texture.
        int charges = stack.m_41782_() ? stack.m_41783_().m_128451_("TotemCharges") : 0;
        if (charges == 3) {
            return "cursedgear:textures/models/armor/totemchestloadedthree_layer_1.png";
        } else if (charges == 2) {
            return "cursedgear:textures/models/armor/totemchestloadedtwo_layer_1.png";
        } else if (charges == 1) {
            return "cursedgear:textures/models/armor/totemchestloadedone_layer_1.png";
        } else {
            // Any count other than one, two or three lands here.
            return "cursedgear:textures/models/armor/totemchestnotloaded_layer_1.png";
        }
    }

    @Override
    public boolean m_142305_(ItemStack armorStack, ItemStack otherStack, Slot slot, ClickAction clickAction, Player player, SlotAccess access) {
        if (clickAction == ClickAction.SECONDARY && otherStack.m_41720_() == Items.f_42747_) {
            CompoundTag tag = armorStack.m_41784_();
            int charges = tag.m_128451_("TotemCharges");

            // The count stops at three; at three the click falls through to the default handling
            // and takes no item.
            if (charges < 3) {
                tag.m_128405_("TotemCharges", charges + 1);
                otherStack.m_41774_(1);
                player.m_5496_(SoundEvents.f_12376_, 1.0F, 1.5F);
                // Returning true marks the click handled and skips the superclass behaviour.
                return true;
            }
        }
        return super.m_142305_(armorStack, otherStack, slot, clickAction, player, access);
    }
}
