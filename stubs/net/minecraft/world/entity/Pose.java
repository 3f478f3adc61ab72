// Stand-in for Minecraft's Pose: only what CursedGear calls.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING, SLEEPING }
