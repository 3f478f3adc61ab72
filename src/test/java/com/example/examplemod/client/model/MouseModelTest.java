/*
 * Bakes the mouse model's layer into a part tree and runs its animation method once, with limb
 * swing 1.0, swing amount 0.8 and head angles of 30 and 10 degrees. It then reads the parts back
 * by name to check how the legs and head rotated.
 */
package com.example.examplemod.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class MouseModelTest {

    @Test
    void diagonalLegPairsSwingOppositeAndHeadTurns() {
        ModelPart root = MouseModel.createBodyLayer().bakeRoot();
        new MouseModel<Entity>(root).m_6973_(null, 1.0F, 0.8F, 0.0F, 30.0F, 10.0F);

        float leftFront = root.m_171324_("left_front_leg").f_104203_;
        // A nonzero value rules out every leg resting at zero, which would pass each equality
        // below.
        assertNotEquals(0.0F, leftFront);
        assertEquals(-leftFront, root.m_171324_("right_front_leg").f_104203_, 1.0E-6F);
        assertEquals(leftFront, root.m_171324_("right_hind_leg").f_104203_, 1.0E-6F);
        assertEquals(-leftFront, root.m_171324_("left_hind_leg").f_104203_, 1.0E-6F);
        assertEquals((float)Math.toRadians(30.0), root.m_171324_("head").f_104204_, 1.0E-6F);
        assertEquals((float)Math.toRadians(10.0), root.m_171324_("head").f_104203_, 1.0E-6F);
    }
}
