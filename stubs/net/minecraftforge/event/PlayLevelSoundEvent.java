// Stand-in for Forge's PlayLevelSoundEvent: only what CursedGear calls.
package net.minecraftforge.event;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Keeps only sound and entity; Forge's also carries level, source, volume and pitch.
 */
@Cancelable
public abstract class PlayLevelSoundEvent extends Event {
    private final Holder<SoundEvent> sound;

    protected PlayLevelSoundEvent(Holder<SoundEvent> sound) {
        this.sound = sound;
    }

    public Holder<SoundEvent> getSound() { return sound; }

    public static class AtEntity extends PlayLevelSoundEvent {
        private final Entity entity;

        public AtEntity(Entity entity, Holder<SoundEvent> sound) {
            super(sound);
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
    }
}
