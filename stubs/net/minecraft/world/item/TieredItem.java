// Stand-in for Minecraft's TieredItem: only what CursedGear calls.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.defaultDurability(tier.uses()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }
}
