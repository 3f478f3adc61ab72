/*
 * Serves as the mod's entry point. Its constructor attaches the ITEMS, SOUNDS, EFFECTS and
 * ENTITIES objects of ModItems, ModSounds, ModEffects and ModEntities to the mod event bus. It
 * also subscribes the instance to the Forge game bus and adds addCreative as a listener.
 * addCreative then places the registered items into two creative tabs as their contents are built.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(CursedGear.MODID)
public class CursedGear {
    public static final String MODID = "cursedgear";
    private static final Logger LOGGER = LogUtils.getLogger();

    public CursedGear(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // These objects must be attached to the mod bus inside this constructor, before
        // registration events fire; attaching them later would leave their entries unregistered.
        ModItems.ITEMS.register(modEventBus);
        modEventBus.addListener(this::addCreative);

        // Превращает наш мод в подписчика игровой Шины
        MinecraftForge.EVENT_BUS.register(this);

        ModSounds.SOUNDS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
    }

    /**
     * Runs once for each creative tab being built; each check compares the tab key by identity, so
     * items go only to the tab whose key matches.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // f_256797_ and f_256869_ each get their own list. EMERALD_AXE, GLASS_AXE, BED_SWORD and
        // BREAD_SWORD appear in both lists, so those four show in two tabs.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.EMERALD_HELMET);
            event.accept(ModItems.EMERALD_CHESTPLATE);
            event.accept(ModItems.EMERALD_LEGGINGS);
            event.accept(ModItems.EMERALD_BOOTS);
            event.accept(ModItems.MILK_HELMET);
            event.accept(ModItems.MILK_CHESTPLATE);
            event.accept(ModItems.MILK_LEGGINGS);
            event.accept(ModItems.MILK_BOOTS);
            event.accept(ModItems.CHEESE_HELMET);
            event.accept(ModItems.CHEESE_CHESTPLATE);
            event.accept(ModItems.CHEESE_LEGGINGS);
            event.accept(ModItems.CHEESE_BOOTS);
            event.accept(ModItems.GLASS_HELMET);
            event.accept(ModItems.GLASS_CHESTPLATE);
            event.accept(ModItems.GLASS_LEGGINGS);
            event.accept(ModItems.GLASS_BOOTS);
            event.accept(ModItems.GOLDBLOCK_HELMET);
            event.accept(ModItems.GOLDBLOCK_CHESTPLATE);
            event.accept(ModItems.GOLDBLOCK_LEGGINGS);
            event.accept(ModItems.GOLDBLOCK_BOOTS);
            event.accept(ModItems.CHICKEN_HELMET);
            event.accept(ModItems.ICE_HELMET);
            event.accept(ModItems.ICE_BOOTS);
            event.accept(ModItems.CACTUS_CHESTPLATE);
            event.accept(ModItems.TOTEM_CHESTPLATE);
            event.accept(ModItems.TNT_CHESTPLATE);
            event.accept(ModItems.TARGET_CHESTPLATE);
            event.accept(ModItems.ANVIL_BOOTS);
            event.accept(ModItems.EMERALD_SWORD);
            event.accept(ModItems.EMERALD_AXE);
            event.accept(ModItems.GLASS_SWORD);
            event.accept(ModItems.GLASS_AXE);
            event.accept(ModItems.BED_SWORD);
            event.accept(ModItems.BREAD_SWORD);
            event.accept(ModItems.CHEESE_ITEM);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ModItems.EMERALD_SHOVEL);
            event.accept(ModItems.EMERALD_PICKAXE);
            event.accept(ModItems.EMERALD_AXE);
            event.accept(ModItems.EMERALD_HOE);
            event.accept(ModItems.GLASS_SHOVEL);
            event.accept(ModItems.GLASS_PICKAXE);
            event.accept(ModItems.GLASS_AXE);
            event.accept(ModItems.GLASS_HOE);
            event.accept(ModItems.BED_SWORD);
            event.accept(ModItems.BREAD_SWORD);
        }
    }
}
