// Stand-in for Minecraft's Explosion: only what CursedGear calls; it is recorded, not played out.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius) {
}
