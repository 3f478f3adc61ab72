/*
 * Builds and animates a small four-legged model for the mod's mouse. createBodyLayer lays out
 * seven top-level parts on a 32 by 32 texture, with two ears hung under the head. The constructor
 * then fetches those same seven parts by name from the root it is given, so each string there
 * matches a name from createBodyLayer. The animation method turns head angles and leg swing into
 * part angles. The render method hands the seven parts the same pose stack, buffer, light, overlay
 * and colour, and the ears ride along under the head.
 */
package com.example.examplemod.client.model;

import java.util.List;

import com.example.examplemod.CursedGear;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity, since the animation reads only the numbers it is passed and never uses
 * the entity argument.
 */
public class MouseModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(CursedGear.MODID, "mouse"), "main");

    /**
     * Only the seven top-level parts are held. The ears have no field, so they get no animation of
     * their own beyond the head's.
     */
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    /**
     * Each lookup name matches one given in createBodyLayer. The ears are not fetched here.
     */
    public MouseModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.tail = root.m_171324_("tail");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
    }

    // 16 units per block, y down, feet at y=24; head towards -z, right is -x
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body box is 4 wide, 3 tall and 6 long. With the pivot at y=22 and the box starting
        // at -3, it fills y 19 to 22, right on top of the legs, and z -3 to 3.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -3.0F, -3.0F, 4.0F, 3.0F, 6.0F), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

        // The head pivot sits on the body's front face (z=-3), and its 3-unit cube reaches forward
        // to z=-6, so head angles turn it about the neck rather than about its own centre.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(-1.5F, -1.5F, -3.0F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, 20.0F, -3.0F));
        // Ears move with the head
        head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(12, 9).m_171481_(0.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.m_171419_(1.0F, -1.0F, -1.5F));
        head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(18, 9).m_171481_(-2.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.m_171419_(-1.0F, -1.0F, -1.5F));

        // The tail starts at the body's rear face, z=3, and runs 6 units back to z=9 as a 1 by 1
        // section spanning y 20 to 21.
        root.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 6.0F), PartPose.m_171419_(0.0F, 20.5F, 3.0F));

        // Legs share one cube, 2 units tall from the body down to the feet
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F);
        // The four legs reuse the one builder. They sit 1.5 units either side of centre and 2
        // units in front of or behind it, and every pivot is at y=22, the body's underside, so leg
        // angles hinge at the hip.
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-1.5F, 22.0F, 2.0F));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(1.5F, 22.0F, 2.0F));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-1.5F, 22.0F, -2.0F));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(1.5F, 22.0F, -2.0F));

        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    /**
     * Head angles arrive in degrees and are stored in radians, so a netHeadYaw of 90 becomes about
     * 1.571. Each call replaces the head angles outright instead of adding to them.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // Diagonal pairs swing together, like Minecraft's quadrupeds
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // Adding π to the same argument puts this pair half a cycle behind the other, so the
        // diagonal pairs move opposite ways. Both values are multiplied by limbSwingAmount, so
        // when it is 0 every leg angle is set to 0. The extra factor of 1.4 sets how far the legs
        // swing.
        float opposite = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.rightHindLeg.f_104203_ = swing;
        this.leftFrontLeg.f_104203_ = swing;
        this.leftHindLeg.f_104203_ = opposite;
        this.rightFrontLeg.f_104203_ = opposite;
    }

    /**
     * Parts are passed in a fixed order from a list built on every call. A new top-level part
     * added to createBodyLayer also needs a field and an entry here, or it gets no call.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : List.of(body, head, tail, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg)) {
            part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
