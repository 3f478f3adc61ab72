/*
 * Registers the mouse entity type on a deferred register; the supplier builds a CREATURE type from
 * MouseEntity::new with 0.4 and 0.4 passed to m_20699_, so MOUSE.get() works only after
 * registration, as ModEvents requires.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CursedGear.MODID);

    public static final RegistryObject<EntityType<MouseEntity>> MOUSE = ENTITIES.register("mouse",
            () -> EntityType.Builder.m_20704_(MouseEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.4f, 0.4f)
                    .m_20712_("cursedgear:mouse"));
}
