/*
 * Checks the mod's potion effects, the anti-effect radar and the pink fluid on the shared test
 * server. Each test applies effects or places blocks, moves the world on with TestHost.ticks, and
 * then reads health, absorption, position, motion or the active effects. Mob is a minimal hostile
 * living entity used as a target. spawn adds entities to the world and records them so that clean
 * removes them after each test. reset clears the radar's static map and returns both players to a
 * known state, with Alex 10 blocks from Steve.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.lucky_block_rivalry.CommandUERivalryLBDrops;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The anti-effect radar, the effects and the pink fluid. */
class EffectsTest {
    /**
     * A bare living entity marked with IMob; killaura hits it but not a plain living entity
     * standing nearer.
     */
    static class Mob extends EntityLivingBase implements IMob {
        Mob(World world) {
            super(world);
        }
    }

    static {
        // Static initialisation runs before any instance field, so the server is set up before
        // steve and world are read from it.
        TestHost.server();
    }

    private final EntityPlayerMP steve = TestHost.steve();
    private final World world = steve.field_70170_p;
    /**
     * Entities added by spawn, removed after each test so later tests start without them.
     */
    private final List<Entity> spawned = new ArrayList<Entity>();

    @BeforeEach
    void reset() {
        // Static radar state kept between ticks; cleared so one test's radar does not carry into
        // the next.
        CommandUERivalryLBDrops.antiEffectMap.clear();
        for (EntityPlayerMP p : new EntityPlayerMP[] {steve, TestHost.alex()}) {
            // Iterates over a copy because the loop removes effects from the same player.
            for (PotionEffect e : new ArrayList<PotionEffect>(p.func_70651_bq())) p.func_82170_o(e.func_76456_a());
            TestHost.hold(p, null);
            java.util.Arrays.fill(p.field_71071_by.field_70460_b, null);
            p.func_70606_j(20);
            p.func_110149_m(0);
            p.func_70031_b(false);
            p.field_70125_A = 0;
            p.field_70159_w = p.field_70181_x = p.field_70179_y = 0;
            // Steve stands at z 0.5 and Alex at z 10.5, ten blocks apart.
            p.func_70107_b(0.5, 4, p == steve ? 0.5 : 10.5);
        }
    }

    @AfterEach
    void clean() {
        for (Entity e : spawned) world.func_72973_f(e);
    }

    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.func_70107_b(x, 4, z);
        world.func_72838_d(entity);
        spawned.add(entity);
        return entity;
    }

    /**
     * The level is passed as the amplifier: 0 is level I, 1 is level II.
     */
    private static void add(EntityLivingBase entity, Potion effect, int duration, int amplifier) {
        entity.func_70690_d(new PotionEffect(effect.func_76396_c(), duration, amplifier));
    }

    /**
     * Builds a radar whose RadarAntiEffect names the effect to strip, puts it in the given slot,
     * and returns its live tag so tests can add more keys.
     */
    private static NBTTagCompound radar(EntityPlayerMP player, int slot, String effect) {
        ItemStack radar = new ItemStack(UnordinaryExtras.antiEffectRadar);
        radar.func_77982_d(new NBTTagCompound());
        radar.func_77978_p().func_74778_a("RadarAntiEffect", effect);
        player.field_71071_by.func_70299_a(slot, radar);
        return radar.func_77978_p();
    }

    @Test
    void heldRadarStripsTheNamedEffect() {
        // Held in slot 0, the radar removes only the effect its tag names and leaves the second
        // one.
        radar(steve, 0, "regeneration");
        add(steve, Potion.field_76428_l, 200, 0);
        add(steve, Potion.field_76424_c, 200, 0);
        TestHost.ticks(1);
        assertFalse(steve.func_70644_a(Potion.field_76428_l));
        assertTrue(steve.func_70644_a(Potion.field_76424_c));
    }

    @Test
    void carriedRadarNeedsRadarInventoryAndReachesPlayersInRange() {
        EntityPlayerMP alex = TestHost.alex();
        // In slot 5 the radar is only carried; with just RadarAntiEffect "all" set it strips
        // nothing.
        NBTTagCompound tag = radar(steve, 5, "all");
        add(steve, Potion.field_76424_c, 200, 0);
        TestHost.ticks(1);
        assertTrue(steve.func_70644_a(Potion.field_76424_c), "not held, no RadarInventory");

        // With RadarInventory it works from the inventory, and RadarDistance 3 reaches Alex two
        // blocks away, clearing the mod's killaura as well.
        tag.func_74757_a("RadarInventory", true);
        tag.func_74768_a("RadarDistance", 3);
        alex.func_70107_b(0.5, 4, 2.5);
        add(alex, Potion.field_76428_l, 200, 0);
        add(alex, UnordinaryExtras.effectKillaura, 200, 0);
        TestHost.ticks(1);
        assertTrue(steve.func_70651_bq().isEmpty());
        assertTrue(alex.func_70651_bq().isEmpty());

        // Cleared so the next check starts afresh; four blocks away, Alex is outside distance 3
        // and keeps the effect.
        CommandUERivalryLBDrops.antiEffectMap.clear();
        alex.func_70107_b(0.5, 4, 4.5);
        add(alex, Potion.field_76428_l, 200, 0);
        TestHost.ticks(1);
        assertTrue(alex.func_70644_a(Potion.field_76428_l), "outside RadarDistance");
    }

    @Test
    void killauraHitsNearestMonsterOrPlayerEveryFourTicks() {
        // The monster is two blocks away and the plain entity one block away; killaura picks the
        // monster although it is farther.
        Mob mob = spawn(new Mob(world), 2.5, 0.5);
        EntityLivingBase animal = spawn(new EntityLivingBase(world) {
        }, 1.5, 0.5);
        add(steve, UnordinaryExtras.effectKillaura, 40, 0);
        // Eight ticks give two hits, but the second lands inside the mob's hurt window and adds
        // nothing, so 20 drops to 19.
        TestHost.ticks(8);
        assertEquals(19, mob.func_110143_aJ(), 1e-4, "the second hit falls in the hurt window");
        assertEquals(20, animal.func_110143_aJ(), 1e-4);
        assertEquals(0.5, steve.field_70165_t, 1e-9);
        assertEquals(0.5, steve.field_70161_v, 1e-9);

        // Alex, one block away, is now nearer than the mob and becomes the target; the mob stays
        // at 19.
        TestHost.alex().func_70107_b(0.5, 4, 1.5);
        TestHost.ticks(4);
        assertEquals(19, TestHost.alex().func_110143_aJ(), 1e-4);
        assertEquals(19, mob.func_110143_aJ(), 1e-4);

        TestHost.alex().func_70107_b(0.5, 4, 10.5);
        // Level II: a single tick hits the mob for one more point and moves Steve off his spot
        // around it.
        steve.func_82170_o(UnordinaryExtras.effectKillaura.func_76396_c());
        add(steve, UnordinaryExtras.effectKillaura, 40, 1);
        TestHost.ticks(1);
        assertEquals(18, mob.func_110143_aJ(), 1e-4);
        assertTrue(steve.field_70165_t > 0.5 && steve.field_70161_v != 0.5, "level II moves around the target");

        // A target straight above gives no direction to circle in
        steve.field_70159_w = steve.field_70179_y = 0;
        steve.field_70122_E = true;
        mob.func_70107_b(steve.field_70165_t, steve.field_70163_u + 2, steve.field_70161_v);
        // Ticks the effect directly at amplifier 1 while the mob is straight above; x motion stays
        // exactly 0.
        UnordinaryExtras.effectKillaura.func_76394_a(steve, 1);
        assertEquals(0, steve.field_70159_w, 0);
    }

    @Test
    void oneHitKillCancelsTheDamageAndSetsHealthToZero() {
        Mob mob = new Mob(world);
        // The 4 absorption stays untouched: the hit is cancelled and health goes straight to 0.
        mob.func_110149_m(4);
        add(mob, UnordinaryExtras.effectOneHitKill, 100, 0);
        mob.func_70097_a(DamageSource.field_76377_j, 1);
        assertEquals(0, mob.func_110143_aJ(), 0);
        assertEquals(4, mob.func_110139_bj(), 0);
        // The hurt timer is reset too, so another hit is not blocked.
        assertEquals(0, mob.field_70172_ad, "hurt window reset");
    }

    @Test
    void healthStealerTakesUpToOneAtTheLevelsRate() {
        // The mob is two blocks from Steve, who starts at 10 health.
        Mob mob = spawn(new Mob(world), 2.5, 0.5);
        steve.func_70606_j(10);
        add(steve, UnordinaryExtras.effectHealthStealer, 240, 0);
        TestHost.ticks(120);
        // At level I Steve reads 11 after 120 ticks and 12 one tick later, while the mob has lost
        // 1.
        assertEquals(11, steve.func_110143_aJ(), 1e-4);
        assertEquals(19, mob.func_110143_aJ(), 1e-4);
        TestHost.ticks(1);
        assertEquals(12, steve.func_110143_aJ(), 1e-4);

        // The 10 ticks let the mob's hurt window run out before the stronger level.
        steve.func_82170_o(UnordinaryExtras.effectHealthStealer.func_76396_c());
        TestHost.ticks(10); // the mob's hurt window
        add(steve, UnordinaryExtras.effectHealthStealer, 40, 5);
        // With the mob at 0.5 health, level VI can take only what is left: Steve gains 0.5 and the
        // mob dies.
        mob.func_70606_j(0.5F);
        TestHost.ticks(20);
        assertEquals(12.5, steve.func_110143_aJ(), 1e-4);
        assertTrue(mob.field_70128_L);
    }

    @Test
    void damageLimiterCapsByLevel() {
        // caps[level] is the largest hit let through at amplifiers 0 to 14; amplifier 15 has no
        // cap, so the million-point hit passes in full.
        float[] caps = {10000, 5000, 2000, 1000, 900, 800, 700, 600, 500, 400, 300, 200, 100, 50, 20, 1e6f};
        for (int level = 0; level < caps.length; level++) {
            assertEquals(caps[level], limitedHit(level, 1e6f), 0, "level " + level);
        }
        // A hit below the cap is left as it is.
        assertEquals(15, limitedHit(14, 15), 0, "below the cap");
    }

    /** What a hit takes from a fresh mob (no hurt window) under the damage limiter's level. */
    private float limitedHit(int level, float amount) {
        // A fresh mob has no hurt window; absorption of 2e6 soaks the whole hit, so the absorption
        // lost equals the damage dealt.
        Mob mob = new Mob(world);
        add(mob, UnordinaryExtras.effectDamageLimiter, 100, level);
        mob.func_110149_m(2e6f);
        mob.func_70097_a(DamageSource.field_76377_j, amount);
        return 2e6f - mob.func_110139_bj();
    }

    @Test
    void bypassArmorAppliesTheHitByHandAbsorptionFirst() {
        EntityPlayerMP alex = TestHost.alex();
        ItemStack chestplate = new ItemStack(Items.field_151030_Z); // armour 6
        alex.field_71071_by.field_70460_b[2] = chestplate;
        TestHost.hold(steve, new ItemStack(Items.field_151040_l)); // hits for 7
        steve.func_71059_n(alex);
        // A 7-point hit against armour 6 deals 7 × (25 − 6) / 25 = 5.32, leaving 14.68.
        assertEquals(14.68, alex.func_110143_aJ(), 1e-4, "plain hit: 7 x 19/25");

        TestHost.ticks(10); // out of the hurt window
        alex.func_70606_j(20);
        // Level II ignores armour: the full 7 lands and leaves 13; the chestplate's damage reaches
        // 3.
        add(steve, UnordinaryExtras.effectBypassArmor, 100, 1);
        steve.func_71059_n(alex);
        assertEquals(13, alex.func_110143_aJ(), 1e-4, "level II skips the armour");
        assertEquals(3, chestplate.func_77952_i(), "worn 1 by the plain hit, 2 by hand");

        steve.func_82170_o(UnordinaryExtras.effectBypassArmor.func_76396_c());
        add(steve, UnordinaryExtras.effectBypassArmor, 100, 0);
        alex.func_110149_m(4);
        TestHost.hold(steve, new ItemStack(Items.field_151048_u)); // hits for 8, within the window
        steve.func_71059_n(alex);
        assertEquals(4 - 1 * (1 - 6 * 0.04f), alex.func_110139_bj(), 1e-4, "level I: the excess 1, armour recomputed, absorption first");
        assertEquals(13, alex.func_110143_aJ(), 1e-4);
    }

    @Test
    void metalMagnetPullsMetalItems() {
        // An iron ingot and a diamond six blocks away along x; after 5 ticks only the ingot has
        // moved toward Steve.
        EntityItem ingot = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151042_j)), 6.5, 0.5);
        EntityItem diamond = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), 6.5, 2.5);
        add(steve, UnordinaryExtras.effectMetalMagnet, 100, 0);
        TestHost.ticks(5);
        assertTrue(ingot.field_70165_t < 6.4, "pulled: " + ingot.field_70165_t);
        assertEquals(6.5, diamond.field_70165_t, 1e-9);
    }

    @Test
    void autoSprintKeepsSprinting() {
        add(steve, UnordinaryExtras.effectAutoSprint, 100, 0);
        TestHost.ticks(1);
        assertTrue(steve.func_70051_ag());
    }

    @Test
    void waterWalkHoldsThePlayerAtTheSurface() {
        // Water fills the column (0, 4..6) and Steve starts inside it at y 5; after 40 ticks he is
        // held between y 7 and 8, on top of the water.
        for (int y = 4; y <= 6; y++) world.func_175656_a(new BlockPos(0, y, 0), Blocks.field_150355_j.func_176223_P());
        steve.func_70107_b(0.5, 5, 0.5);
        add(steve, UnordinaryExtras.effectWaterWalk, 100, 0);
        TestHost.ticks(40);
        double y = steve.field_70163_u;
        // The water is removed before asserting, so a failed check does not leave it in place for
        // later tests.
        for (int i = 4; i <= 6; i++) world.func_175698_g(new BlockPos(0, i, 0));
        assertTrue(y >= 7 && y < 8, "y " + y);
    }

    @Test
    void pinkFluidGivesRegenerationTicksNeighboursAndFillsABucket() {
        BlockPos pos = new BlockPos(0, 4, 0);
        // A one-element array so the anonymous block can count its notifications from inside its
        // method.
        int[] heard = {0};
        // A block next to the fluid that counts each neighbour notification it receives.
        Block listener = new Block(Material.field_151576_e) {
            @Override
            public void func_176204_a(World w, BlockPos p, IBlockState s, Block neighbor) {
                heard[0]++;
            }
        };
        world.func_175656_a(pos.func_177982_a(1, 0, 0), listener.func_176223_P());
        world.func_175656_a(pos, UnordinaryExtras.pinkFluidBlock.func_176223_P());
        steve.func_70606_j(10);
        // After one tick in the fluid Steve has regeneration at amplifier 2 (level III); -1 would
        // mark a missing effect.
        TestHost.ticks(1);
        PotionEffect regen = steve.func_70660_b(Potion.field_76428_l);
        assertEquals(2, regen == null ? -1 : regen.func_76458_c());
        // The fluid notifies its neighbour once by tick 10 and again by tick 15.
        TestHost.ticks(9);
        assertEquals(1, heard[0]);
        TestHost.ticks(5);
        assertEquals(2, heard[0]);
        assertEquals(11, steve.func_110143_aJ(), 1e-4, "level III heals 1 every 12 ticks");
        // The listener is removed before the bucket part.
        world.func_175698_g(pos.func_177982_a(1, 0, 0));

        TestHost.hold(steve, new ItemStack(Items.field_151133_ar));
        // Set to 90 so that the bucket use reaches the fluid block under Steve; the bucket becomes
        // the pink fluid bucket and the block turns to air.
        steve.field_70125_A = 90;
        steve.useHeldItem();
        assertSame(UnordinaryExtras.pinkFluidBucket, steve.func_70694_bm().func_77973_b());
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
    }
}
