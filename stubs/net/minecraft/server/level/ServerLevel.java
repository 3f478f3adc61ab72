// Stand-in for Minecraft's ServerLevel: only what CursedGear calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Object> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * This stub only records the options and returns count, while Minecraft sends the particles
     * and returns how many players got them.
     */
    public <T> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(options);
        return count;
    }
}
