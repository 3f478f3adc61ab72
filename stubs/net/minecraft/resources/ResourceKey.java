// Stand-in for Minecraft's ResourceKey: only what CursedGear calls.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    @Override
    public String toString() { return location.toString(); }
}
