// Stand-in for Minecraft's SlotAccess: only what CursedGear calls.
package net.minecraft.world.entity;

public interface SlotAccess {
}
