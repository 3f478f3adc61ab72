// Stand-in for Minecraft's Slot: only what CursedGear calls.
package net.minecraft.world.inventory;

public class Slot {
}
