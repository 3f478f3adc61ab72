// Stand-in for Minecraft's Goal: only what CursedGear calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
    public EnumSet<Flag> getFlags() { return flags; }

    // a vanilla goal the stand-in does not play never starts
    public boolean m_8036_() { return false; }

    public void m_8037_() {
    }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
