// Stand-in for Minecraft's CreativeModeTab: only what CursedGear calls.
package net.minecraft.world.item;

public class CreativeModeTab {
}
