// Stand-in for Minecraft's Entity: only what CursedGear calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    public double f_19790_, f_19792_;
    private Vec3 deltaMovement = Vec3.ZERO;
    public boolean f_19812_;
    private boolean onGround, shiftKeyDown, removed;
    private float yRot, xRot;
    private Pose pose = Pose.STANDING;
    private int ticksFrozen;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID getUUID() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // places the entity, as if it stood there last tick too
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        f_19790_ = x;
        f_19792_ = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public AABB m_20191_() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public float m_20206_() { return type.getHeight(); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public Pose getPose() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }

    public void m_19884_(double yRotChange, double xRotChange) {
        yRot += (float) yRotChange * 0.15F;
        xRot = Math.max(-90.0F, Math.min(90.0F, xRot + (float) xRotChange * 0.15F));
    }

    public int getTicksFrozen() { return ticksFrozen; }
    public void m_146917_(int ticksFrozen) { this.ticksFrozen = ticksFrozen; }

    /**
     * Has no silent check here, unlike Minecraft, which plays nothing for a silent entity.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }

    // no enchantments here
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    /**
     * Does nothing in this stub, unlike Minecraft, where the entity tick runs its base tick (fire,
     * water, portals).
     */
    public void m_8119_() {
    }

    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void m_6074_() { m_146870_(); }
    public void m_146870_() { removed = true; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
}
