// Stand-in for Minecraft's Tier: only what CursedGear calls.
package net.minecraft.world.item;

public interface Tier {
    int uses();
}
