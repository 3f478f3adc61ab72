// Stand-in for Minecraft's PathNavigation: only what CursedGear calls; it remembers where it was sent, no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private Entity target;
    private double speedModifier;

    public boolean m_5624_(Entity target, double speedModifier) {
        this.target = target;
        this.speedModifier = speedModifier;
        // Always true; Minecraft returns false without a path.
        return true;
    }

    public Entity getTargetEntity() { return target; }
    public double getSpeedModifier() { return speedModifier; }
}
