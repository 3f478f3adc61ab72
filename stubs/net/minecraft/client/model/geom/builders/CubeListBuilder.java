// Stand-in for Minecraft's CubeListBuilder: only what CursedGear calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<float[]> boxes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    // Each box: u, v, x, y, z, width, height, depth.
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        boxes.add(new float[]{u, v, x, y, z, w, h, d});
        return this;
    }

    public List<float[]> getBoxes() {
        return List.copyOf(boxes);
    }
}
