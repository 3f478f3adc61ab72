/*
 * Checks the mod's armour and tool behaviours end to end: each test builds a level and player
 * through Play, posts Forge events or player ticks, then reads the world. Within a test each step
 * depends on the ticks and events that came before it. A true result from post means a handler
 * cancelled the event, and many assertions use that to tell whether a behaviour fired. The helpers
 * below cover the repeated reads: dropped stacks, occupied armour slots and summed item damage.
 */
package com.example.examplemod;

import static com.example.examplemod.ModItems.*;
import static com.example.examplemod.Play.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.PlayLevelSoundEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;
import org.junit.jupiter.api.Test;

class ArmourJobsTest {
    /**
     * Builds a hurt event of 4 as a player attack on v. Tests post it themselves so they can read
     * whether it was cancelled.
     */
    static LivingHurtEvent hurt(LivingEntity v, Player p) {
        return new LivingHurtEvent(v, v.m_269291_().m_269075_(p), 4);
    }

    /**
     * Returns the stacks of every item entity within 1000 blocks of the origin, so both loot and
     * stolen armour show up. It reads the world afresh on each call.
     */
    static List<ItemStack> drops(Level l) {
        return all(l, ItemEntity.class).stream().map(ItemEntity::m_32055_).toList();
    }

    /**
     * Counts armour-type slots that hold something. The type filter skips hand slots, and the
     * stealing tests watch this number fall 2, 1, 0.
     */
    static long worn(LivingEntity e) {
        return Arrays.stream(EquipmentSlot.values()).filter(s -> s.m_20743_() == EquipmentSlot.Type.ARMOR && !e.m_6844_(s).m_41619_()).count();
    }

    /**
     * Sums damage over every slot, hands included, so the milk test's expected totals are for the
     * whole entity, not for one piece.
     */
    static int damage(LivingEntity e) {
        return Arrays.stream(EquipmentSlot.values()).mapToInt(s -> e.m_6844_(s).getDamageValue()).sum();
    }

    /**
     * 300 emerald-sword hits, each one cancelled, give exactly 100 drops, one per third hit. Their
     * stack sizes cover every value from 5 to 10, and the effect on the villager ends at amplifier
     * 10. The moan is random, so only a loose band of 101 to 199 moans over the 300 hits is
     * checked.
     */
    @Test
    void emeraldToolHitsFrightenAndPayOnThirdHit() throws Exception {
        var l = level();
        var p = player(l);
        var v = spawn(l, VILLAGER, 1, 0, 0);
        hold(p, EMERALD_SWORD);
        for (int i = 0; i < 300; i++) assertTrue(post(hurt(v, p)));
        assertEquals(10, v.getEffect(MobEffects.f_19597_).getAmplifier());
        assertTrue(p.m_21023_(MobEffects.f_19595_));
        var counts = new TreeSet<Integer>();
        for (var s : drops(l)) {
            assertSame(Items.f_42616_, s.m_41720_());
            counts.add(s.getCount());
        }
        assertEquals(100, drops(l).size());
        assertEquals(Set.of(5, 6, 7, 8, 9, 10), counts);
        long moans = l.sounds.stream().filter(s -> s.sound() == ModSounds.VILLAGER_MOAN.get()).count();
        assertTrue(moans > 100 && moans < 200, "" + moans);
    }

    /**
     * Traces the shared hit counter: pickaxe 1, axe 2, then the shovel's third hit pays and resets
     * it to 0, hoe 1, sword 2. The bread sword's hit is not cancelled and leaves the count at 2,
     * and only the shovel's hit paid out.
     */
    @Test
    void hitCountResetsAndOnlyEmeraldToolsCount() throws Exception {
        var l = level();
        var p = player(l);
        var v = spawn(l, VILLAGER, 1, 0, 0);
        var tools = List.of(EMERALD_PICKAXE, EMERALD_AXE, EMERALD_SHOVEL, EMERALD_HOE, EMERALD_SWORD, BREAD_SWORD);
        int[] hits = {1, 2, 0, 1, 2, 2};
        for (int i = 0; i < 6; i++) {
            hold(p, tools.get(i));
            assertEquals(i < 5, post(hurt(v, p)));
            assertEquals(hits[i], v.getPersistentData().m_128451_("CursedHits"));
        }
        assertEquals(1, drops(l).size());
    }

    /**
     * By tick 59 the villager 1.9 blocks away is chasing at speed 1.3, while the one 12 blocks
     * away is not. The first piece comes off on tick 60 and the second by tick 120, and each lands
     * as a dropped stack.
     */
    @Test
    void villagersChaseAndStealEmeraldArmour() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, EMERALD_HELMET, EMERALD_BOOTS);
        var near = spawn(l, VILLAGER, 1.9, 0, 0);
        var far = spawn(l, VILLAGER, 12, 0, 0);
        tick(p, 59);
        assertSame(p, near.m_21573_().getTargetEntity());
        assertEquals(1.3, near.m_21573_().getSpeedModifier());
        assertNull(far.m_21573_().getTargetEntity());
        assertEquals(2, worn(p));
        tick(p, 1);
        assertEquals(1, worn(p));
        assertEquals(1, drops(l).size());
        tick(p, 60);
        assertEquals(0, worn(p));
        assertEquals(Set.of(EMERALD_HELMET.get(), EMERALD_BOOTS.get()), Set.of(drops(l).get(0).m_41720_(), drops(l).get(1).m_41720_()));
    }

    /**
     * At exactly 2 blocks nothing is taken in 120 ticks, the same time in which the 1.9-block
     * villager took both pieces.
     */
    @Test
    void stealingNeedsTwoBlockReach() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, EMERALD_CHESTPLATE);
        spawn(l, VILLAGER, 2, 0, 0);
        tick(p, 120);
        assertEquals(1, worn(p));
    }

    @Test
    void milkArmour() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, MILK_HELMET, MILK_CHESTPLATE, MILK_LEGGINGS, MILK_BOOTS);
        p.m_21008_(MAIN_HAND, new ItemStack(Items.f_42446_));
        // Converting a single held item swaps it in place and adds 20 to the summed damage.
        assertTrue(post(new RightClickItem(p, MAIN_HAND)));
        assertSame(Items.f_42455_, p.m_21205_().m_41720_());
        assertEquals(20, damage(p));
        // With two in hand, one stays held and the converted item goes to inventory slot 0. Summed
        // damage doubles to 40.
        p.m_21008_(MAIN_HAND, new ItemStack(Items.f_42446_, 2));
        assertTrue(post(new RightClickItem(p, MAIN_HAND)));
        assertEquals(1, p.m_21205_().getCount());
        assertSame(Items.f_42455_, p.m_150109_().m_8020_(0).m_41720_());
        assertEquals(40, damage(p));

        // The step and fall sounds are cancelled and the break sound is not. Each cancelled sound
        // reappears as a sound at volume 0.4, so exactly two such sounds are counted next.
        for (var s : List.of("block.stone.step", "entity.player.big_fall", "block.stone.break"))
            assertEquals(!s.endsWith("break"), post(new PlayLevelSoundEvent.AtEntity(p, Holder.direct(SoundEvent.m_262824_(new ResourceLocation("minecraft", s))))));
        assertEquals(2, l.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11967_ && s.volume() == 0.4F).count());

        // Within 40 ticks the cat at 1 block, the ocelot at 1.5 and the cow and goat at 8 all
        // target the player, while the chicken at about 1.4 blocks does not. Summed damage rises
        // by 2 over those ticks.
        var lickers = List.of(spawn(l, CAT, 1, 0, 0), spawn(l, OCELOT, 0, 0, 1.5));
        var cow = spawn(l, COW, 8, 0, 0);
        var goat = spawn(l, GOAT, 0, 0, 8);
        var hen = spawn(l, CHICKEN, 1, 0, 1);
        tick(p, 40);
        assertTrue(p.m_21023_(ModEffects.DISGUST.get()));
        assertFalse(p.m_21023_(MobEffects.f_19597_));
        for (var a : List.of(lickers.get(0), lickers.get(1), cow, goat)) assertSame(p, a.m_21573_().getTargetEntity());
        assertNull(hen.m_21573_().getTargetEntity());
        assertEquals(42, damage(p));

        // One tick in rain gives the checked effect at amplifier 3, which the dry ticks before had
        // not given.
        l.raining = true;
        tick(p, 1);
        assertEquals(3, p.getEffect(MobEffects.f_19597_).getAmplifier());
        l.raining = false;
        // After 400 walking ticks and 399 still ones the helmet is still milk. The whole set turns
        // to cheese on the next tick, 800 ticks after the rain stopped.
        walk(p, 400);
        assertSame(MILK_HELMET.get(), p.m_6844_(EquipmentSlot.HEAD).m_41720_());
        tick(p, 399);
        assertSame(MILK_HELMET.get(), p.m_6844_(EquipmentSlot.HEAD).m_41720_());
        tick(p, 1);
        for (var s : List.of(CHEESE_HELMET, CHEESE_CHESTPLATE, CHEESE_LEGGINGS, CHEESE_BOOTS))
            assertSame(s.get(), p.m_6844_(((ArmorItem) s.get()).m_40402_()).m_41720_());
    }

    /**
     * Before any tick, milk boots alone do not block drinking. After one tick with them on, milk
     * is refused while another item is still allowed.
     */
    @Test
    void milkRefusedOnlyUnderDisgust() throws Exception {
        var p = player(level());
        var milk = new ItemStack(Items.f_42455_);
        wear(p, MILK_BOOTS);
        assertFalse(post(new LivingEntityUseItemEvent.Start(p, milk)));
        tick(p, 1);
        assertTrue(post(new LivingEntityUseItemEvent.Start(p, milk)));
        assertFalse(post(new LivingEntityUseItemEvent.Start(p, new ItemStack(Items.f_42406_))));
    }

    /**
     * The player's random source is seeded so the outcome repeats from run to run. 1000 still
     * ticks give nothing, while 4000 walking ticks drop only cheese and summon exactly five mice,
     * all owned by the wearer.
     */
    @Test
    void movingCheeseWearerDropsCheeseAndSummonsFiveTamedMice() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, CHEESE_BOOTS);
        p.m_217043_().setSeed(1);
        tick(p, 1000);
        assertTrue(drops(l).isEmpty());
        assertTrue(all(l, MouseEntity.class).isEmpty());
        walk(p, 4000);
        assertFalse(drops(l).isEmpty());
        drops(l).forEach(s -> assertSame(CHEESE_ITEM.get(), s.m_41720_()));
        var mice = all(l, MouseEntity.class);
        assertEquals(5, mice.size());
        mice.forEach(m -> assertTrue(m.m_21830_(p)));
    }

    /**
     * Five mice owned by another player at the origin do not stop the wearer from getting five of
     * their own. Once those five are moved to x=40, beyond 30 blocks from a player pacing between
     * x=0 and 0.1, walking brings five more, for 15 mice in all.
     */
    @Test
    void miceCapCountsOwnMiceWithin30Blocks() throws Exception {
        var l = level();
        var p = player(l);
        var q = player(l);
        for (int i = 0; i < 5; i++) spawn(l, ModEntities.MOUSE.get(), 0, 0, 0).m_21828_(q);
        wear(p, CHEESE_HELMET);
        p.m_217043_().setSeed(2);
        walk(p, 4000);
        var own = all(l, MouseEntity.class).stream().filter(m -> m.m_21830_(p)).toList();
        assertEquals(5, own.size());
        own.forEach(m -> m.setPos(40, 0, 0));
        walk(p, 4000);
        assertEquals(15, all(l, MouseEntity.class).size());
    }

    /**
     * The mouse starts with 5 goals in the first list and 3 in the second. With two cheese at 3
     * blocks the first tick only sets the cheese as the target. At 1 block each tick eats one: the
     * first restores health to 10 and gives an effect, and after the second the item entity is
     * removed.
     */
    @Test
    void mouseEatsCheeseBitesAndLeavesOwnerWithoutCheese() throws Exception {
        var l = level();
        var m = spawn(l, ModEntities.MOUSE.get(), 0, 0, 0);
        assertEquals(5, m.f_21345_.getAvailableGoals().size());
        assertEquals(3, m.f_21346_.getAvailableGoals().size());
        var cheese = new ItemEntity(l, 3, 0, 0, new ItemStack(CHEESE_ITEM.get(), 2));
        l.m_7967_(cheese);
        m.m_21153_(3);
        m.m_8119_();
        assertSame(cheese, m.m_21573_().getTargetEntity());
        assertEquals(2, cheese.m_32055_().getCount());
        cheese.setPos(1, 0, 0);
        m.m_8119_();
        assertEquals(1, cheese.m_32055_().getCount());
        assertEquals(10, m.getHealth());
        assertTrue(m.m_21023_(MobEffects.f_19600_));
        m.m_8119_();
        assertTrue(cheese.isRemoved());

        // A villager at 1.5 blocks loses 2 health to one bite, and a sound is played.
        var v = spawn(l, VILLAGER, 1.5, 0, 0);
        m.m_6710_(v);
        m.m_8119_();
        assertEquals(18, v.getHealth());
        assertTrue(l.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12435_));

        // Handed to an owner who wears no cheese armour, the mouse loses its tameness, its owner
        // and its target after one tick.
        var p = player(l);
        m.m_21828_(p);
        m.m_8119_();
        assertFalse(m.m_21824_());
        assertNull(m.getOwnerUUID());
        assertNull(m.getTarget());
    }

    /**
     * The mouse 5 blocks away stays tame while its owner wears any one cheese piece, but not a
     * milk helmet.
     */
    @Test
    void mouseStaysTameWhileOwnerWearsAnyCheesePiece() throws Exception {
        var l = level();
        var m = spawn(l, ModEntities.MOUSE.get(), 5, 0, 0);
        for (var piece : List.of(CHEESE_HELMET, CHEESE_CHESTPLATE, CHEESE_LEGGINGS, CHEESE_BOOTS, MILK_HELMET)) {
            var p = player(l);
            wear(p, piece);
            m.m_21828_(p);
            m.m_8119_();
            assertEquals(piece != MILK_HELMET, m.m_21824_());
        }
    }

    /**
     * Targeting the wearer is cancelled, and targeting another player is not. After 60 ticks the
     * baby has taken one piece, which lies at the baby's own x=1. On tick 100 the forty piglins at
     * z=4 give 40 stacks, each moving toward negative z where the player stands, with sizes
     * covering 1 to 3.
     */
    @Test
    void goldBlockArmourCharmsPiglins() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, GOLDBLOCK_HELMET, GOLDBLOCK_CHESTPLATE, GOLDBLOCK_LEGGINGS, GOLDBLOCK_BOOTS);
        var baby = spawn(l, PIGLIN, 1, 0, 0);
        baby.setBaby(true);
        for (int i = 0; i < 40; i++) spawn(l, PIGLIN, 0, 0, 4);
        assertTrue(post(new LivingChangeTargetEvent(baby, p)));
        assertFalse(post(new LivingChangeTargetEvent(baby, player(l))));
        tick(p, 60);
        assertEquals(1, p.getEffect(MobEffects.f_19597_).getAmplifier());
        assertSame(p, baby.m_21573_().getTargetEntity());
        assertEquals(3, worn(p));
        var stolen = all(l, ItemEntity.class);
        assertEquals(1, stolen.size());
        assertEquals(1, stolen.get(0).m_20185_());
        tick(p, 39);
        assertEquals(1, all(l, ItemEntity.class).size());
        tick(p, 1);
        var loot = all(l, ItemEntity.class).stream().filter(e -> !stolen.contains(e)).toList();
        assertEquals(40, loot.size());
        var counts = new TreeSet<Integer>();
        for (var e : loot) {
            assertTrue(e.m_20184_().f_82481_ < 0);
            counts.add(e.m_32055_().getCount());
        }
        assertEquals(Set.of(1, 2, 3), counts);
    }

    /**
     * With two pieces worn, the adult at x=-1 never targets the player, only one piece is stolen,
     * and the second drop is not armour.
     */
    @Test
    void onlyBabyPiglinsStealAndOnlyAdultsBarter() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, GOLDBLOCK_HELMET, GOLDBLOCK_BOOTS);
        var baby = spawn(l, PIGLIN, 1, 0, 0);
        baby.setBaby(true);
        var adult = spawn(l, PIGLIN, -1, 0, 0);
        tick(p, 100);
        assertNull(adult.m_21573_().getTargetEntity());
        assertEquals(1, worn(p));
        assertEquals(1, drops(l).stream().filter(s -> s.m_41720_() instanceof ArmorItem).count());
        assertEquals(2, drops(l).size());
    }

    /**
     * Sneaking and using the main hand on a chicken cancels the interaction with a SUCCESS result.
     * It removes the chicken, puts on a chicken helmet and drops the glass helmet it replaced.
     * After that the effect is present only while the player is off the ground.
     */
    @Test
    void sneakingPlayerPutsOnChicken() throws Exception {
        var l = level();
        var p = player(l);
        wear(p, GLASS_HELMET);
        p.setShiftKeyDown(true);
        var hen = spawn(l, CHICKEN, 1, 0, 0);
        var e = new EntityInteract(p, MAIN_HAND, hen);
        assertTrue(post(e));
        assertEquals(InteractionResult.SUCCESS, e.getCancellationResult());
        assertTrue(hen.isRemoved());
        assertSame(CHICKEN_HELMET.get(), p.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertSame(GLASS_HELMET.get(), drops(l).get(0).m_41720_());
        p.setOnGround(true);
        tick(p, 1);
        assertFalse(p.m_21023_(MobEffects.f_19591_));
        p.setOnGround(false);
        tick(p, 1);
        assertTrue(p.m_21023_(MobEffects.f_19591_));
    }

    /**
     * A main-hand use without sneaking and a sneaking off-hand use both do nothing.
     */
    @Test
    void chickenNeedsSneakingAndMainHand() throws Exception {
        var l = level();
        var p = player(l);
        var hen = spawn(l, CHICKEN, 1, 0, 0);
        assertFalse(post(new EntityInteract(p, MAIN_HAND, hen)));
        p.setShiftKeyDown(true);
        assertFalse(post(new EntityInteract(p, OFF_HAND, hen)));
        assertFalse(hen.isRemoved());
        assertEquals(0, worn(p));
    }

    /**
     * One grounded tick with both pieces gives the effect and 150 frozen ticks. It lifts x
     * velocity from 0.5 to 0.54 while z stops at -0.6 and y is untouched. Two more ticks bring x
     * to 0.6 as well.
     */
    @Test
    void iceHelmetFreezesAndWithBootsSlides() throws Exception {
        var p = player(level());
        wear(p, ICE_HELMET, ICE_BOOTS);
        p.setOnGround(true);
        p.m_20334_(0.5, -0.1, -0.58);
        tick(p, 1);
        assertTrue(p.m_21023_(ModEffects.BRAIN_FREEZE.get()));
        assertEquals(150, p.getTicksFrozen());
        var v = p.m_20184_();
        assertEquals(0.54, v.f_82479_, 1e-9);
        assertEquals(-0.1, v.f_82480_);
        assertEquals(-0.6, v.f_82481_);
        tick(p, 2);
        assertEquals(0.6, p.m_20184_().f_82479_);
    }

    /**
     * Case 0 lacks the helmet, case 1 lacks the boots, case 2 is airborne and case 3 is crouching.
     * In every case the x velocity of 0.5 stays put.
     */
    @Test
    void slidingNeedsBothIcePiecesOnGroundUncrouched() throws Exception {
        var l = level();
        for (int i = 0; i < 4; i++) {
            var p = player(l);
            if (i != 0) wear(p, ICE_HELMET);
            if (i != 1) wear(p, ICE_BOOTS);
            p.setOnGround(i != 2);
            if (i == 3) p.m_20124_(Pose.CROUCHING);
            p.m_20334_(0.5, 0, 0);
            tick(p, 1);
            assertEquals(0.5, p.m_20184_().f_82479_, "case " + i);
        }
    }
}
