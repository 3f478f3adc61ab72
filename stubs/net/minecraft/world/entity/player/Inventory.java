// Stand-in for Minecraft's Inventory: only what CursedGear calls.
package net.minecraft.world.entity.player;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new java.util.ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /**
     * Minecraft's count also includes armor and offhand.
     */
    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    // into the first empty slot; false when none is left
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
