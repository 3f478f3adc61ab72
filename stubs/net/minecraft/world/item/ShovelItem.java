// Stand-in for Minecraft's ShovelItem: only what CursedGear calls.
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    /**
     * Damage and speed are ignored; Minecraft builds attack modifiers from them.
     */
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
    }
}
