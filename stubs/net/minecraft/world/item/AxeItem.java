// Stand-in for Minecraft's AxeItem: only what CursedGear calls.
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    /**
     * Damage and speed are ignored; Minecraft builds attack modifiers from them.
     */
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
    }
}
