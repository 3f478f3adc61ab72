// Stand-in for Minecraft's EntityType: only what CursedGear calls, and the vanilla types it meets.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", (type, level) -> new ItemEntity(level, 0, 0, 0, ItemStack.f_41583_), 0.25F, 0.25F);
    public static final EntityType<Villager> VILLAGER = vanilla("villager", Villager::new, 0.6F, 1.95F);
    public static final EntityType<Chicken> CHICKEN = vanilla("chicken", Chicken::new, 0.4F, 0.7F);
    public static final EntityType<Cat> CAT = vanilla("cat", Cat::new, 0.6F, 0.7F);
    public static final EntityType<Ocelot> OCELOT = vanilla("ocelot", Ocelot::new, 0.6F, 0.7F);
    public static final EntityType<Cow> COW = vanilla("cow", Cow::new, 0.9F, 1.4F);
    public static final EntityType<Goat> GOAT = vanilla("goat", Goat::new, 0.9F, 1.3F);
    public static final EntityType<Piglin> PIGLIN = vanilla("piglin", Piglin::new, 0.6F, 1.95F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = vanilla("ender_dragon", EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<Projectile> ARROW = vanilla("arrow", Projectile::new, 0.5F, 0.5F);

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String name;
    // Forge's EntityAttributeCreationEvent puts a living type's attributes here
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        return new EntityType<>(factory, width, height, "minecraft:" + name);
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is ignored in this stub, unlike Minecraft, whose built type keeps it and
         * reports it through getCategory.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, width, height, name); }
    }
}
