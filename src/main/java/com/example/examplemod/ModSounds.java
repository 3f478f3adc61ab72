/*
 * Registers one sound event through a DeferredRegister, using a helper that gives each event a
 * ResourceLocation in CursedGear.MODID's namespace that matches its registry name.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Declared before VILLAGER_MOAN, because static fields initialize in order and
     * registerSoundEvent reads SOUNDS.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, CursedGear.MODID);

    public static final RegistryObject<SoundEvent> VILLAGER_MOAN = registerSoundEvent("villager_moan");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(CursedGear.MODID, name)));
    }
}
