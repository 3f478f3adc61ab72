// Stand-in for Minecraft's Item: only what CursedGear calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;

public class Item {
    private final int maxDamage;
    private final FoodProperties food;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
        this.food = properties.food;
    }

    public int getMaxDamage() { return maxDamage; }
    public FoodProperties getFoodProperties() { return food; }

    public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return false;
    }

    // Forge's: null leaves the texture to the material
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    public static class Properties {
        private int durability;
        private FoodProperties food;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        /**
         * Leaves stack size alone here; in Minecraft, setting durability also limits the stack to
         * one.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties defaultDurability(int durability) {
            return this.durability == 0 ? durability(durability) : this;
        }
    }
}
