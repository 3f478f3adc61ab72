// Stand-in for Minecraft's EnderDragonPart: only what CursedGear calls.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPart extends Entity {
    public final EnderDragon f_31010_;
    public final String name;

    /**
     * Width and height are ignored, so the part takes the dragon's size, unlike Minecraft's parts.
     */
    public EnderDragonPart(EnderDragon parentMob, String name, float width, float height) {
        super(parentMob.getType(), parentMob.m_9236_());
        this.f_31010_ = parentMob;
        this.name = name;
    }
}
