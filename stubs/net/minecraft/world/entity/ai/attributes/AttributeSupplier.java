// Stand-in for Minecraft's AttributeSupplier: only what CursedGear calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    /**
     * Minecraft throws when asked for an attribute the supplier was never given.
     */
    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    // an attribute it lacks keeps its default
    public double getValue(Attribute attribute) { return values.getOrDefault(attribute, attribute.getDefaultValue()); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
