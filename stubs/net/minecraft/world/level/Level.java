// Stand-in for Minecraft's Level: only what CursedGear calls. Sounds and explosions are kept in lists; weather and time are plain fields.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public boolean raining;
    public boolean day = true;
    private final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean m_5776_() { return isClientSide; }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.isRemoved() && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<Player> players() {
        return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * Flags are ignored and no neighbour or client updates are sent, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    // no loot tables here, so nothing drops
    public boolean m_46961_(BlockPos pos, boolean drop) { return blocks.remove(pos) != null; }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    // entity events are the client's
    public void m_7605_(Entity entity, byte event) {
    }

    /**
     * Only records the explosion here; in Minecraft, an explosion also damages entities and,
     * depending on the interaction, breaks blocks.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius);
        explosions.add(explosion);
        return explosion;
    }

    public boolean m_46471_() { return raining; }
    public boolean m_46461_() { return day; }
    /**
     * Checks only rain and open sky here; Minecraft also requires the biome at that spot to rain
     * rather than snow or stay dry.
     */
    public boolean m_46758_(BlockPos pos) { return raining && m_45527_(pos); }

    // no block stands above
    public boolean m_45527_(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(b -> b.x() == pos.x() && b.z() == pos.z() && b.y() > pos.y());
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
