// Stand-in for Minecraft's MobCategory: only what CursedGear calls.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
