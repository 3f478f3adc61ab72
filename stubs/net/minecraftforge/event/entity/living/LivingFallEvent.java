// Stand-in for Forge's LivingFallEvent: only what CursedGear calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * No damage multiplier here, unlike Forge's fall event.
 */
@Cancelable
public class LivingFallEvent extends LivingEvent {
    private float distance;

    public LivingFallEvent(LivingEntity entity, float distance) {
        super(entity);
        this.distance = distance;
    }

    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
}
