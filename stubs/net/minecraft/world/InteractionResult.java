// Stand-in for Minecraft's InteractionResult: only what CursedGear calls.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
