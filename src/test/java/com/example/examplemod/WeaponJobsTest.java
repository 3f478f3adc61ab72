/*
 * Checks the weapon and chestplate behaviours: glass losses and bleeding, cactus, TNT, totem,
 * target and anvil armour, and the bread and bed swords. A new level and player are made before
 * each test and kept in l and p, which the helpers below use as the world and the acting player.
 * Each test posts Forge events or ticks and then reads health, effects, attribute modifiers,
 * sounds and entities.
 */
package com.example.examplemod;

import static com.example.examplemod.ModItems.*;
import static com.example.examplemod.Play.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.inventory.ClickAction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.*;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.*;

class WeaponJobsTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    ServerLevel l;
    Player p;

    @BeforeEach
    void start() throws Exception {
        l = level();
        p = player(l);
    }

    /**
     * p attacks the target for 4. The result of post is ignored.
     */
    void hit(LivingEntity target) { post(new LivingHurtEvent(target, p.m_269291_().m_269075_(p), 4)); }

    /**
     * The given mob attacks p for 1.
     */
    void hitBy(LivingEntity by) { post(new LivingHurtEvent(p, by.m_269291_().m_269333_(by), 1)); }

    static boolean bleeding(LivingEntity e) { return e.m_21023_(ModEffects.BLEEDING.get()); }

    /**
     * Posts a modifier event for whatever p has in that slot and sums the amounts for one
     * attribute. It returns 0 when there are none.
     */
    double modifier(EquipmentSlot slot, Attribute a) {
        var e = new ItemAttributeModifierEvent(p.m_6844_(slot), slot);
        post(e);
        return e.getModifiers().getOrDefault(a, List.of()).stream().mapToDouble(AttributeModifier::amount).sum();
    }

    /**
     * Rounds each component to two decimals so exact list equality works; 0.8999 becomes 0.9.
     */
    static List<Double> xyz(Vec3 v) { return Stream.of(v.f_82479_, v.f_82480_, v.f_82481_).map(d -> Math.round(d * 100) / 100.0).toList(); }

    /**
     * Sends the chestplate item a click of other onto chest, with a new Slot and null as the last
     * argument. The result tells whether the click was taken.
     */
    boolean click(ItemStack chest, ItemStack other, ClickAction action) {
        return TOTEM_CHESTPLATE.get().m_142305_(chest, other, new Slot(), action, p, null);
    }

    /**
     * Sets p's health to 0 and posts a death event. True means a handler cancelled the death.
     */
    boolean die() {
        p.m_21153_(0);
        return post(new LivingDeathEvent(p, p.m_269291_().m_269425_()));
    }

    /**
     * The crit is forced with a 1.5 multiplier, and three hits give the sword -1. Bleeding is
     * random, about 300 in 1000 hits, and its first tick costs 1 health and leaves a dust
     * particle. Three hits taken give the chestplate -1, and shattering comes near 200 times in
     * 4000 breaks.
     */
    @Test
    void glassGearAndBleeding() {
        hold(p, GLASS_SWORD);
        var v = spawn(l, VILLAGER, 2, 0, 0);
        var crit = new CriticalHitEvent(p, v, 1);
        post(crit);
        assertEquals(Event.Result.ALLOW, crit.getResult());
        assertEquals(1.5F, crit.getDamageModifier());
        for (int i = 0; i < 3; i++) hit(v);
        assertEquals(-1, modifier(MAINHAND, Attributes.f_22281_));
        int bled = 0;
        for (int i = 0; i < 1000; i++) {
            v.m_21219_();
            hit(v);
            if (bleeding(v)) bled++;
        }
        assertTrue(bled > 230 && bled < 370, "bled " + bled);
        while (!bleeding(v)) hit(v);
        v.m_8119_();
        assertEquals(19, v.getHealth());
        assertInstanceOf(DustParticleOptions.class, l.particles.get(0));
        wear(p, GLASS_CHESTPLATE);
        for (int i = 0; i < 3; i++) hitBy(v);
        assertEquals(-1, modifier(CHEST, Attributes.f_22284_));
        int shattered = 0;
        hold(p, GLASS_PICKAXE);
        for (int i = 0; i < 4000; i++) {
            post(new BlockEvent.BreakEvent(l, new BlockPos(0, -1, 0), p));
            if (p.m_21205_().m_41619_()) { shattered++; hold(p, GLASS_PICKAXE); }
        }
        assertTrue(shattered > 130 && shattered < 270, "shattered " + shattered);
    }

    /**
     * 45 hits each way would be 15 points at one per three hits. The sword stops at -10, while the
     * boots and chestplate stop at different values, -2 and -8, though both took the same hits.
     */
    @Test
    void glassLossCapsAtTenDamageAndEachPiecesDefense() {
        hold(p, GLASS_SWORD);
        wear(p, GLASS_BOOTS, GLASS_CHESTPLATE);
        var v = spawn(l, VILLAGER, 2, 0, 0);
        for (int i = 0; i < 45; i++) { hit(v); hitBy(v); }
        assertEquals(-10, modifier(MAINHAND, Attributes.f_22281_));
        assertEquals(-2, modifier(FEET, Attributes.f_22284_));
        assertEquals(-8, modifier(CHEST, Attributes.f_22284_));
        // the game keeps an attribute's modifiers by id, so each worn piece's loss needs its own
        var ids = Stream.of(FEET, CHEST).map(s -> { var e = new ItemAttributeModifierEvent(p.m_6844_(s), s); post(e); return e.getModifiers().get(Attributes.f_22284_).get(0).id(); });
        assertEquals(2, ids.distinct().count());
    }

    /**
     * Over 61 ticks health reads 19, 17, 14 and 10 and is still 17 at index 39. The losses of 1, 3
     * and 4 fall at indices 0, 40 and 60, with the 2 in between, so each loss is one more than the
     * last. A new bleed after v's reset starts again at 1, so 10 becomes 9.
     */
    @Test
    void bleedingGrowsEachSecondAndRestartsAtOne() {
        hold(p, GLASS_SWORD);
        var v = spawn(l, VILLAGER, 2, 0, 0);
        while (!bleeding(v)) hit(v);
        List<Float> health = new ArrayList<>();
        for (int t = 0; t < 61; t++) { v.m_8119_(); health.add(v.getHealth()); }
        assertEquals(List.of(19F, 17F, 14F, 10F), health.stream().distinct().toList());
        assertEquals(17F, health.get(39));
        v.m_21219_();
        while (!bleeding(v)) hit(v);
        v.m_8119_();
        assertEquals(9, v.getHealth());
    }

    /**
     * Hitting a cow for 4 becomes 8 and costs the wearer 2. Fifteen grounded walking ticks cost 1,
     * and a further 5 comes on the 200th tick counted from the first step.
     */
    @Test
    void cactusChestplate() {
        wear(p, CACTUS_CHESTPLATE);
        var hurt = new LivingHurtEvent(spawn(l, COW, 2, 0, 0), p.m_269291_().m_269075_(p), 4);
        post(hurt);
        assertEquals(8, hurt.getAmount());
        assertEquals(18, p.getHealth());
        p.setOnGround(true);
        walk(p, 15);
        assertEquals(17, p.getHealth());
        tick(p, 184);
        assertEquals(17, p.getHealth());
        tick(p, 1);
        assertEquals(12, p.getHealth());
    }

    /**
     * Walking 14, taking the chestplate off for one tick and walking 14 again never reaches the
     * one-point cost. The 5-point loss waits a full 200 ticks from putting it back on, so taking
     * it off restarts both counts.
     */
    @Test
    void cactusTimersResetWhenTakenOff() {
        wear(p, CACTUS_CHESTPLATE);
        p.setOnGround(true);
        walk(p, 14);
        p.m_8061_(CHEST, ItemStack.f_41583_);
        tick(p, 1);
        wear(p, CACTUS_CHESTPLATE);
        walk(p, 14);
        tick(p, 185);
        assertEquals(20, p.getHealth());
        tick(p, 1);
        assertEquals(15, p.getHealth());
    }

    /**
     * Without sneaking, right-clicking a block is not cancelled and nothing follows in 30 ticks.
     * Sneaking lights it with a sound, and on tick 30 an explosion with 12 is recorded at (3, 0,
     * 4). That explosion also empties the chest slot and kills the wearer.
     */
    @Test
    void tntChestplate() {
        wear(p, TNT_CHESTPLATE);
        p.setPos(3, 0, 4);
        var pos = new BlockPos(3, -1, 4);
        assertFalse(post(new PlayerInteractEvent.RightClickBlock(p, MAIN, pos)));
        tick(p, 30);
        assertTrue(l.sounds.isEmpty() && l.explosions.isEmpty());
        p.setShiftKeyDown(true);
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(p, MAIN, pos)));
        assertEquals(SoundEvents.f_12512_, l.sounds.get(0).sound());
        tick(p, 29);
        assertTrue(l.explosions.isEmpty());
        tick(p, 1);
        assertEquals(List.of(new Explosion(p, 3, 0, 4, 12)), l.explosions);
        assertTrue(p.m_6844_(CHEST).m_41619_());
        assertFalse(p.m_6084_());
    }

    /**
     * A second light 20 ticks in is refused. The first fuse still goes off on tick 30, giving one
     * sound and one explosion.
     */
    @Test
    void tntFuseDoesNotRelightWhileBurning() {
        wear(p, TNT_CHESTPLATE);
        p.setShiftKeyDown(true);
        assertTrue(post(new PlayerInteractEvent.RightClickItem(p, MAIN)));
        tick(p, 20);
        assertFalse(post(new PlayerInteractEvent.RightClickItem(p, MAIN)));
        tick(p, 10);
        assertEquals(1, l.sounds.size());
        assertEquals(1, l.explosions.size());
    }

    /**
     * Each of three secondary clicks with a stack of 5 takes one totem and moves the texture along
     * the four names. A death with charges is cancelled: health goes to 1 and 2 charges remain.
     * The earlier effect is removed and three others are given, one at amplifier 1.
     */
    @Test
    void totemChestplate() {
        ItemStack chest = new ItemStack(TOTEM_CHESTPLATE.get()), totems = new ItemStack(Items.f_42747_, 5);
        List<String> textures = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            textures.add(chest.m_41720_().getArmorTexture(chest, p, CHEST, null).replace("cursedgear:textures/models/armor/totemchest", ""));
            if (i < 3) assertTrue(click(chest, totems, SECONDARY));
        }
        assertEquals(List.of("notloaded_layer_1.png", "loadedone_layer_1.png", "loadedtwo_layer_1.png", "loadedthree_layer_1.png"), textures);
        assertEquals(2, totems.getCount());
        p.m_8061_(CHEST, chest);
        p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
        assertTrue(die());
        assertEquals(1, p.getHealth());
        assertEquals(2, chest.m_41783_().m_128451_("TotemCharges"));
        assertFalse(p.m_21023_(MobEffects.f_19597_));
        assertEquals(1, p.getEffect(MobEffects.f_19605_).getAmplifier());
        assertTrue(p.m_21023_(MobEffects.f_19617_) && p.m_21023_(MobEffects.f_19607_));
    }

    /**
     * A non-totem item and a primary click are both refused. The fourth secondary click is refused
     * at 3 charges, leaving 2 of the 5 totems.
     */
    @Test
    void totemTakesThreeChargesAndOnlyTotems() {
        ItemStack chest = new ItemStack(TOTEM_CHESTPLATE.get()), totems = new ItemStack(Items.f_42747_, 5);
        assertFalse(click(chest, new ItemStack(Items.f_42406_), SECONDARY));
        assertFalse(click(chest, totems, PRIMARY));
        for (int i = 0; i < 4; i++) assertEquals(i < 3, click(chest, totems, SECONDARY));
        assertEquals(3, chest.m_41783_().m_128451_("TotemCharges"));
        assertEquals(2, totems.getCount());
    }

    /**
     * With no charges the death is not cancelled. One charge saves exactly one death, and the next
     * death ends at health 0.
     */
    @Test
    void deathGoesOnWithNoChargeLeft() {
        wear(p, TOTEM_CHESTPLATE);
        assertFalse(die());
        click(p.m_6844_(CHEST), new ItemStack(Items.f_42747_), SECONDARY);
        assertTrue(die());
        assertFalse(die());
        assertEquals(0, p.getHealth());
    }

    /**
     * The arrow at (3, 0.9, 4), 5 blocks away horizontally, gets a speed of 1.5 toward the player:
     * (-3, -4)/5 × 1.5 = (-0.9, -1.2), with y at 0. The arrow 31 blocks away is left still.
     */
    @Test
    void targetChestplatePullsProjectiles() {
        wear(p, TARGET_CHESTPLATE);
        var near = spawn(l, ARROW, 3, 0.9, 4);
        var far = spawn(l, ARROW, 0, 0.9, 31);
        tick(p, 1);
        assertEquals(List.of(-0.9, 0.0, -1.2), xyz(near.m_20184_()));
        assertTrue(near.f_19812_);
        assertEquals(List.of(0.0, 0.0, 0.0), xyz(far.m_20184_()));
    }

    /**
     * Falling at -0.5, the boots add -0.2 to reach -0.7, and a grounded tick leaves it there.
     * Landing from 5 onto the villager below costs the villager 10 and spares the player. It also
     * cuts the fall distance to 2 and plays a sound at volume 1.
     */
    @Test
    void anvilBoots() {
        wear(p, ANVIL_BOOTS);
        p.setPos(0, 3, 0);
        var v = spawn(l, VILLAGER, 0, 1, 0);
        p.m_20334_(0, -0.5, 0);
        tick(p, 1);
        assertEquals(1, p.getEffect(MobEffects.f_19597_).getAmplifier());
        assertEquals(-0.7, p.m_20184_().f_82480_, 1e-9);
        p.setOnGround(true);
        tick(p, 1);
        assertEquals(-0.7, p.m_20184_().f_82480_, 1e-9);
        var fall = new LivingFallEvent(p, 5);
        post(fall);
        assertEquals(10, v.getHealth());
        assertEquals(20, p.getHealth());
        assertEquals(2, fall.getDistance(), 1e-5);
        assertEquals(1, l.sounds.get(0).volume());
    }

    /**
     * A fall of 3 squashes nobody, keeps its full distance and plays no sound. After the call on
     * v, a fall of 5 keeps its full distance and plays at volume 0.5.
     */
    @Test
    void anvilFallOfThreeSquashesNobodyAndAnEmptyLandingIsQuieter() {
        wear(p, ANVIL_BOOTS);
        p.setPos(0, 3, 0);
        var v = spawn(l, VILLAGER, 0, 1, 0);
        var fall = new LivingFallEvent(p, 3);
        post(fall);
        assertEquals(20, v.getHealth());
        assertEquals(3, fall.getDistance());
        assertTrue(l.sounds.isEmpty());
        v.m_146870_();
        fall = new LivingFallEvent(p, 5);
        post(fall);
        assertEquals(5, fall.getDistance());
        assertEquals(0.5F, l.sounds.get(0).volume());
    }

    /**
     * The cancelled attack replaces the cow with one item at its spot raised by 0.5, (2, 0.5, 0).
     * Hitting a dragon, or only a part of one, kills it, and with the cow's item the level then
     * holds 31 items, all of one kind.
     */
    @Test
    void breadSword() {
        hold(p, BREAD_SWORD);
        var cow = spawn(l, COW, 2, 0, 0);
        assertTrue(post(new AttackEntityEvent(p, cow)));
        assertTrue(cow.isRemoved());
        assertEquals(List.of(2.0, 0.5, 0.0), xyz(all(l, ItemEntity.class).get(0).m_20182_()));
        var d1 = spawn(l, ENDER_DRAGON, 0, 50, 0);
        var d2 = spawn(l, ENDER_DRAGON, 50, 50, 0);
        assertTrue(post(new AttackEntityEvent(p, d1)));
        assertTrue(post(new AttackEntityEvent(p, new EnderDragonPart(d2, "head", 1, 1))));
        assertFalse(d1.m_6084_() || d2.m_6084_());
        List<ItemEntity> items = all(l, ItemEntity.class);
        assertEquals(31, items.size());
        assertTrue(items.stream().allMatch(i -> i.m_32055_().m_41720_() == Items.f_42406_));
    }

    /**
     * Against a player the sword feeds instead: food goes from 10 to 15, saturation reads 11, and
     * the player is not removed and drops nothing.
     */
    @Test
    void breadSwordFeedsAPlayerInsteadOfBreadingIt() {
        Player q = player(l);
        hold(p, BREAD_SWORD);
        q.m_36324_().setFoodLevel(10);
        assertTrue(post(new AttackEntityEvent(p, q)));
        assertEquals(15, q.m_36324_().getFoodLevel());
        assertEquals(11, q.m_36324_().getSaturationLevel(), 1e-4);
        assertFalse(q.isRemoved());
        assertTrue(all(l, ItemEntity.class).isEmpty());
    }

    /**
     * Facing yaw 270, the bed's foot goes at the villager's block (2, 0, 0) and its head one block
     * east at (3, 0, 0). On a living tick the sleeper keeps only its y velocity. Breaking the head
     * block wakes it and clears noAi.
     */
    @Test
    void bedSword() {
        hold(p, BED_SWORD);
        p.setYRot(270);
        var v = spawn(l, VILLAGER, 2, 0, 0);
        assertTrue(post(new AttackEntityEvent(p, v)));
        BlockPos head = new BlockPos(3, 0, 0);
        BlockState foot = l.m_8055_(new BlockPos(2, 0, 0)), top = l.m_8055_(head);
        assertInstanceOf(BedBlock.class, top.m_60734_());
        assertEquals(Direction.EAST, foot.getValue(BedBlock.f_54117_));
        assertEquals(List.of(BedPart.FOOT, BedPart.HEAD), List.of(foot.getValue(BedBlock.f_49440_), top.getValue(BedBlock.f_49440_)));
        assertEquals(Optional.of(head), v.m_21257_());
        assertEquals(Pose.SLEEPING, v.getPose());
        assertTrue(v.isNoAi());
        v.m_20334_(1, -1, 1);
        post(new LivingEvent.LivingTickEvent(v));
        assertEquals(List.of(0.0, -1.0, 0.0), xyz(v.m_20184_()));
        l.m_46961_(head, false);
        post(new LivingEvent.LivingTickEvent(v));
        assertFalse(v.m_5803_() || v.isNoAi());
        assertEquals(Pose.STANDING, v.getPose());
    }

    /**
     * The sleep holds over 100 living ticks even after the call on v and a set target: those ticks
     * bring noAi back and drop the target. After the call on v below, the next tick clears noAi
     * and the BedSwordSleep flag.
     */
    @Test
    void bedSleeperStaysDownUntilTheBedGoes() {
        hold(p, BED_SWORD);
        var v = spawn(l, VILLAGER, 2, 0, 0);
        post(new AttackEntityEvent(p, v));
        v.m_21557_(false);
        v.m_6710_(p);
        for (int i = 0; i < 100; i++) post(new LivingEvent.LivingTickEvent(v));
        assertTrue(v.m_5803_() && v.isNoAi());
        assertNull(v.getTarget());
        v.m_5796_();
        post(new LivingEvent.LivingTickEvent(v));
        assertFalse(v.isNoAi() || v.getPersistentData().m_128471_("BedSwordSleep"));
    }
}
