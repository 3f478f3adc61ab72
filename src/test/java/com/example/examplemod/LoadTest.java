/*
 * Loads the mod and checks what it put into Forge's registries, the contents of two creative tabs,
 * a new mouse's attributes and the renderer's texture path.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.example.examplemod.client.model.MouseRenderer;

import cursedgear.example.LoadMod;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void loadRegistersEverythingThroughForgesPart() throws Exception {
        LoadMod.Loaded loaded = LoadMod.load();
        // The counts are exact, so adding or removing any item, effect, sound or entity type
        // changes them.
        assertEquals(41, ForgeRegistries.ITEMS.getKeys().size());
        // The keys are compared as strings, so registration order matters as well.
        assertEquals("[cursedgear:bleeding, cursedgear:disgust, cursedgear:brain_freeze]", ForgeRegistries.MOB_EFFECTS.getKeys().toString());
        assertEquals("[cursedgear:villager_moan]", ForgeRegistries.SOUND_EVENTS.getKeys().toString());
        assertEquals("[cursedgear:mouse]", ForgeRegistries.ENTITY_TYPES.getKeys().toString());

        // One tab holds 35 entries, and the other must list these ten tools in exactly this order.
        assertEquals(35, loaded.tabs().get(CreativeModeTabs.f_256797_).size());
        assertEquals(List.of(ModItems.EMERALD_SHOVEL.get(), ModItems.EMERALD_PICKAXE.get(), ModItems.EMERALD_AXE.get(), ModItems.EMERALD_HOE.get(),
                ModItems.GLASS_SHOVEL.get(), ModItems.GLASS_PICKAXE.get(), ModItems.GLASS_AXE.get(), ModItems.GLASS_HOE.get(),
                ModItems.BED_SWORD.get(), ModItems.BREAD_SWORD.get()), loaded.tabs().get(CreativeModeTabs.f_256869_));

        // A newly created mouse starts at 10 health out of 10, with 0.35 for the checked
        // attribute.
        MouseEntity mouse = ModEntities.MOUSE.get().m_20615_(new ServerLevel());
        assertEquals(10.0F, mouse.m_21233_());
        assertEquals(10.0F, mouse.getHealth());
        assertEquals(0.35D, mouse.m_21133_(Attributes.f_22279_));

        // The renderer is looked up by entity type in what load returned, then cast.
        MouseRenderer renderer = (MouseRenderer) loaded.renderers().get(ModEntities.MOUSE.get());
        assertEquals("cursedgear:textures/entity/mouse_texture.png", renderer.m_5478_(mouse).toString());
    }
}
