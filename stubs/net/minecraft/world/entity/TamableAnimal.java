// Stand-in for Minecraft's TamableAnimal: only what CursedGear calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public UUID getOwnerUUID() { return ownerUUID; }
    public void m_21816_(UUID ownerUUID) { this.ownerUUID = ownerUUID; }

    // the owner, found among its level's players
    public LivingEntity m_269323_() {
        return m_9236_().players().stream().filter(p -> p.getUUID().equals(ownerUUID)).findFirst().orElse(null);
    }

    public boolean m_21830_(LivingEntity entity) { return entity == m_269323_(); }

    /**
     * This stub only sets the tame flag and owner, while Minecraft also fires the tame-animal
     * advancement trigger for a server player.
     */
    public void m_21828_(Player player) {
        m_7105_(true);
        m_21816_(player.getUUID());
    }
}
