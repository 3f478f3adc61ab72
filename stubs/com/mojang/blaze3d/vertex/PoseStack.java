// Stand-in for Mojang's PoseStack: only what CursedGear calls.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
