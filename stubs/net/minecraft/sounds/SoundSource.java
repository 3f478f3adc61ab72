// Stand-in for Minecraft's SoundSource: only what CursedGear calls.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL, PLAYERS }
