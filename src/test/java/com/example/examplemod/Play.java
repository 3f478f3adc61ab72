/*
 * Gives the tests short calls to load the mod, make a level, add players and mobs, equip items,
 * post Forge events, and advance or walk a player one tick at a time. A tick here is only a Forge
 * player-tick event at the END phase, so handlers on that event run, and nothing here advances the
 * level itself.
 */
package com.example.examplemod;

import java.util.List;

import cursedgear.example.LoadMod;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.RegistryObject;

/** What playing the game does in the tests: the loaded mod, a server level with a player, and Forge's events posted. */
final class Play {
    /**
     * Loads the mod before making each new level, so a test may call this more than once.
     */
    static ServerLevel level() throws Exception {
        LoadMod.load();
        return new ServerLevel();
    }

    /**
     * Adds the player to the level before returning it, so all() and the mobs can find it.
     */
    static Player player(Level level) {
        Player player = new Player(level);
        level.m_7967_(player);
        return player;
    }

    /**
     * Places the entity at x, y, z with both rotations at 0, then adds it to the level.
     */
    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, y, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Each piece goes into the slot its ArmorItem names, replacing whatever was there. A
     * non-armour item fails the cast.
     */
    @SafeVarargs
    static void wear(LivingEntity entity, RegistryObject<Item>... armour) {
        for (RegistryObject<Item> piece : armour) entity.m_8061_(((ArmorItem) piece.get()).m_40402_(), new ItemStack(piece.get()));
    }

    static void hold(LivingEntity entity, RegistryObject<Item> item) {
        entity.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
    }

    /**
     * Returns Forge's result: true when a handler cancelled the event.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Posts one END-phase player tick per count, so a count of 0 posts nothing.
     */
    static void tick(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    // a step each tick, back and forth; as on a server, the player's xOld/zOld already stand at the new position when it ticks
    static void walk(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // x goes from 0 to 0.1 and from anything else to 0, so after an odd number of steps
            // the player rests at 0.1. y and z are kept.
            player.m_7678_(player.m_20185_() == 0 ? 0.1 : 0, player.m_20186_(), player.m_20189_(), 0, 0);
            tick(player, 1);
        }
    }

    /**
     * Searches a box reaching 1000 blocks from the origin, wide enough for every position the
     * tests use.
     */
    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.m_45976_(type, new AABB(-1000, -1000, -1000, 1000, 1000, 1000));
    }
}
