// Stand-in for Minecraft's DustParticleOptions: only what CursedGear calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f color, float scale) {
}
