/*
 * Listens on the mod event bus to finish setting up the mouse: it attaches attributes to the MOUSE
 * type, registers MouseRenderer for it, and registers the model layer under
 * MouseModel.LAYER_LOCATION built by createBodyLayer.
 */
package com.example.examplemod;

import com.example.examplemod.client.model.MouseModel;
import com.example.examplemod.client.model.MouseRenderer;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedGear.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // The builder from createAttributes is finished with m_22265_ before being stored for the
        // MOUSE type.
        event.put(ModEntities.MOUSE.get(), MouseEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.MOUSE.get(), MouseRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(MouseModel.LAYER_LOCATION, MouseModel::createBodyLayer);
    }
}
