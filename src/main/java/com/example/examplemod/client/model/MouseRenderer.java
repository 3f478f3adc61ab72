/*
 * Draws MouseEntity mobs with a MouseModel built from MouseModel.LAYER_LOCATION, a 0.3 shadow
 * radius and one fixed texture in the CursedGear namespace.
 */
package com.example.examplemod.client.model;

import com.example.examplemod.CursedGear;
import com.example.examplemod.MouseEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MouseRenderer extends MobRenderer<MouseEntity, MouseModel<MouseEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(CursedGear.MODID, "textures/entity/mouse_texture.png");

    public MouseRenderer(EntityRendererProvider.Context context) {
        super(context, new MouseModel<>(context.m_174023_(MouseModel.LAYER_LOCATION)), 0.3F);
    }

    /**
     * The entity argument is ignored, so every mouse gets the same texture.
     */
    @Override
    public ResourceLocation m_5478_(MouseEntity entity) {
        return TEXTURE;
    }
}
