// Stand-in for Minecraft's Blocks: only what CursedGear calls.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block f_50028_ = new BedBlock();
}
