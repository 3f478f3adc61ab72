// Stand-in for Mojang's VertexConsumer: only what CursedGear calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
