/*
 * Declares every item the mod adds as deferred registration entries: armor pieces tied to
 * ModArmorMaterials constants, tools and weapons tied to ModToolTiers constants, and one plain
 * food item. Each constant is a RegistryObject whose supplier runs only when Forge fires the item
 * registry event for ITEMS, so no item object exists at class load. Other code, such as the tick
 * and fall handlers, compares equipped items against these constants with get(), which works only
 * after that registration has happened.
 */
package com.example.examplemod;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Must stay the first static field, because the fields below call ITEMS.register during static
     * initialization in declaration order, and a register call placed above it would see a null
     * ITEMS. None of these entries take effect until this DeferredRegister is attached to the mod
     * event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, CursedGear.MODID);

    // --- Emerald Armor ---
    public static final RegistryObject<Item> EMERALD_HELMET = ITEMS.register("emerald_helmet", () -> new ArmorItem(ModArmorMaterials.EMERALD, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Each registry name becomes an item id under CursedGear.MODID and must be unique within
     * ITEMS, since a second register call with the same name fails. Each lambda builds a fresh
     * ArmorItem when the supplier is called.
     */
    public static final RegistryObject<Item> EMERALD_CHESTPLATE = ITEMS.register("emerald_chestplate", () -> new ArmorItem(ModArmorMaterials.EMERALD, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_LEGGINGS = ITEMS.register("emerald_leggings", () -> new ArmorItem(ModArmorMaterials.EMERALD, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_BOOTS = ITEMS.register("emerald_boots", () -> new ArmorItem(ModArmorMaterials.EMERALD, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Milk Armor ---
    public static final RegistryObject<Item> MILK_HELMET = ITEMS.register("milk_helmet", () -> new ArmorItem(ModArmorMaterials.MILK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> MILK_CHESTPLATE = ITEMS.register("milk_chestplate", () -> new ArmorItem(ModArmorMaterials.MILK, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> MILK_LEGGINGS = ITEMS.register("milk_leggings", () -> new ArmorItem(ModArmorMaterials.MILK, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> MILK_BOOTS = ITEMS.register("milk_boots", () -> new ArmorItem(ModArmorMaterials.MILK, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Cheese Armor ---
    public static final RegistryObject<Item> CHEESE_HELMET = ITEMS.register("cheese_helmet", () -> new ArmorItem(ModArmorMaterials.CHEESE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> CHEESE_CHESTPLATE = ITEMS.register("cheese_chestplate", () -> new ArmorItem(ModArmorMaterials.CHEESE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> CHEESE_LEGGINGS = ITEMS.register("cheese_leggings", () -> new ArmorItem(ModArmorMaterials.CHEESE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> CHEESE_BOOTS = ITEMS.register("cheese_boots", () -> new ArmorItem(ModArmorMaterials.CHEESE, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Glass Armor ---
    public static final RegistryObject<Item> GLASS_HELMET = ITEMS.register("glass_helmet", () -> new ArmorItem(ModArmorMaterials.GLASS, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> GLASS_CHESTPLATE = ITEMS.register("glass_chestplate", () -> new ArmorItem(ModArmorMaterials.GLASS, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> GLASS_LEGGINGS = ITEMS.register("glass_leggings", () -> new ArmorItem(ModArmorMaterials.GLASS, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> GLASS_BOOTS = ITEMS.register("glass_boots", () -> new ArmorItem(ModArmorMaterials.GLASS, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Gold Block Armor ---
    public static final RegistryObject<Item> GOLDBLOCK_HELMET = ITEMS.register("goldblock_helmet", () -> new ArmorItem(ModArmorMaterials.GOLD_BLOCK, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The field prefix GOLDBLOCK differs from the material constant GOLD_BLOCK, and the registry
     * id follows the string, goldblock_*, so asset files must use that spelling.
     */
    public static final RegistryObject<Item> GOLDBLOCK_CHESTPLATE = ITEMS.register("goldblock_chestplate", () -> new ArmorItem(ModArmorMaterials.GOLD_BLOCK, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> GOLDBLOCK_LEGGINGS = ITEMS.register("goldblock_leggings", () -> new ArmorItem(ModArmorMaterials.GOLD_BLOCK, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> GOLDBLOCK_BOOTS = ITEMS.register("goldblock_boots", () -> new ArmorItem(ModArmorMaterials.GOLD_BLOCK, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Chicken Armor ---
    public static final RegistryObject<Item> CHICKEN_HELMET = ITEMS.register("chicken_helmet", () -> new ArmorItem(ModArmorMaterials.CHICKEN, ArmorItem.Type.HELMET, new Item.Properties()));

    // --- Ice Armor ---
    public static final RegistryObject<Item> ICE_HELMET = ITEMS.register("ice_helmet", () -> new ArmorItem(ModArmorMaterials.ICE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> ICE_BOOTS = ITEMS.register("ice_boots", () -> new ArmorItem(ModArmorMaterials.ICE, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Cactus Armor ---
    public static final RegistryObject<Item> CACTUS_CHESTPLATE = ITEMS.register("cactus_chestplate", () -> new ArmorItem(ModArmorMaterials.CACTUS, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    // --- Totem Armor ---
    public static final RegistryObject<Item> TOTEM_CHESTPLATE = ITEMS.register("totem_chestplate", () -> new TotemArmorItem(ModArmorMaterials.TOTEM, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    // --- TNT Armor ---
    public static final RegistryObject<Item> TNT_CHESTPLATE = ITEMS.register("tnt_chestplate", () -> new ArmorItem(ModArmorMaterials.TNT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    // --- Target Armor ---
    public static final RegistryObject<Item> TARGET_CHESTPLATE = ITEMS.register("target_chestplate", () -> new ArmorItem(ModArmorMaterials.TARGET, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    // --- Anvil Armor ---
    public static final RegistryObject<Item> ANVIL_BOOTS = ITEMS.register("anvil_boots", () -> new ArmorItem(ModArmorMaterials.ANVIL, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Tools & Weapons ---
    public static final RegistryObject<Item> EMERALD_SWORD = ITEMS.register("emerald_sword", () -> new SwordItem(ModToolTiers.EMERALD, 5, -2.4F, new Item.Properties()));
    /**
     * In these vanilla tool constructors, the value after the tier is added to the tier's damage
     * bonus, and the last float is added to the player's base attack speed of 4.0. That gives 1.6
     * attacks per second for the swords' -2.4F, 1.2 for this pickaxe's -2.8F, 1.0 for the shovel's
     * -3.0F, 0.9 for the axe's -3.1F and 3.0 for the hoe's -1.0F.
     */
    public static final RegistryObject<Item> EMERALD_PICKAXE = ITEMS.register("emerald_pickaxe", () -> new PickaxeItem(ModToolTiers.EMERALD, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_SHOVEL = ITEMS.register("emerald_shovel", () -> new ShovelItem(ModToolTiers.EMERALD, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_AXE = ITEMS.register("emerald_axe", () -> new AxeItem(ModToolTiers.EMERALD, 7.0F, -3.1F, new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_HOE = ITEMS.register("emerald_hoe", () -> new HoeItem(ModToolTiers.EMERALD, 1, -1.0F, new Item.Properties()));

    /**
     * Glass tools reuse the emerald speed offsets but set a sword damage modifier of 9 against
     * emerald's 5 and an axe modifier of 6.0F against 7.0F. The final damage still adds
     * ModToolTiers.GLASS's own bonus.
     */
    public static final RegistryObject<Item> GLASS_SWORD = ITEMS.register("glass_sword", () -> new SwordItem(ModToolTiers.GLASS, 9, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> GLASS_PICKAXE = ITEMS.register("glass_pickaxe", () -> new PickaxeItem(ModToolTiers.GLASS, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> GLASS_SHOVEL = ITEMS.register("glass_shovel", () -> new ShovelItem(ModToolTiers.GLASS, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> GLASS_AXE = ITEMS.register("glass_axe", () -> new AxeItem(ModToolTiers.GLASS, 6.0F, -3.1F, new Item.Properties()));
    /**
     * A negative modifier passes straight through, so -2 is summed with the GLASS tier bonus like
     * any other value.
     */
    public static final RegistryObject<Item> GLASS_HOE = ITEMS.register("glass_hoe", () -> new HoeItem(ModToolTiers.GLASS, -2, -1.0F, new Item.Properties()));

    public static final RegistryObject<Item> BREAD_SWORD = ITEMS.register("bread_sword", () -> new SwordItem(ModToolTiers.BREAD, 3, -2.4F, new Item.Properties()));

    /**
     * BED_SWORD is the only sword with -3.0F, so it swings at 1.0 per second instead of the other
     * swords' 1.6.
     */
    public static final RegistryObject<Item> BED_SWORD = ITEMS.register("bed_sword", () -> new SwordItem(ModToolTiers.BED, 4, -3.0F, new Item.Properties()));

    /**
     * A plain Item, not a subclass, so all of its behavior comes from its Properties. These carry
     * a FoodProperties built from 6 and 1.2f and finished by m_38767_ before being handed to
     * m_41489_, and the builder runs inside the supplier at registration time.
     */
    public static final RegistryObject<Item> CHEESE_ITEM = ITEMS.register("cheese_item",
        () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(1.2f).m_38767_())));
}
