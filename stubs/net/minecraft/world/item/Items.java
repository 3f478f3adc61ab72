// Stand-in for Minecraft's Items: only what CursedGear calls, plain items.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item AIR = item();
    public static final Item f_42406_ = new Item(new Item.Properties().m_41489_(new FoodProperties(5, 0.6F))); // bread
    public static final Item f_42616_ = item(); // emerald
    public static final Item f_42747_ = item(); // totem of undying
    public static final Item f_42446_ = item(); // bucket
    public static final Item f_42455_ = item(); // milk bucket
    // piglin barter loot
    public static final Item f_41999_ = item();
    public static final Item f_42692_ = item();
    public static final Item f_42401_ = item();
    public static final Item f_42584_ = item();
    public static final Item f_42749_ = item();
    public static final Item f_42613_ = item();
    public static final Item f_41832_ = item();
    public static final Item f_42454_ = item();
    public static final Item f_42754_ = item();

    private static Item item() { return new Item(new Item.Properties()); }
}
