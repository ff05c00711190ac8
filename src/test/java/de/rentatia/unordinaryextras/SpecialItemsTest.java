/*
 * Uses each special item through a server test host. Steve and Alex are repositioned and reset
 * before every test, because distance, damage and position asserts depend on known values. Items
 * are given plain or with NBT through tagged, and used through useHeldItem or useHeldItemOn. The
 * server is then ticked so item and entity updates run, and tests read NBT, tooltips, positions,
 * health, effects and spawned entities. Cooldowns are driven by rewriting the LastUsed tag against
 * world.func_82737_E() instead of by waiting. Each test removes the players, blocks and effects it
 * adds.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.entities.EntityFireTornado;
import de.rentatia.unordinaryextras.entities.EntityIceTornado;
import de.rentatia.unordinaryextras.entities.EntityThorHammer;
import example.HostExample;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The lootcase, ruler, Thor hammer, time machine, wine and the two tornado eggs. */
class SpecialItemsTest {
    private final HostExample host = TestHost.server();
    private final EntityPlayerMP steve = TestHost.steve(), alex = TestHost.alex();
    private final World world = steve.field_70170_p;

    @BeforeEach
    void reset() {
        for (EntityPlayerMP p : new EntityPlayerMP[] {steve, alex}) {
            TestHost.hold(p, null);
            p.func_70107_b(p == steve ? 0.5 : 10.5, 4, 0.5);
            p.field_70159_w = p.field_70181_x = p.field_70179_y = 0;
            p.field_70177_z = p.field_70125_A = 0;
            p.func_70606_j(20);
            p.field_71075_bZ.field_75098_d = false;
            p.chatLog.clear();
        }
    }

    /**
     * Builds a one-item stack whose tag is parsed from NBT text; a parse error is thrown to the
     * test.
     */
    private ItemStack tagged(Item item, String nbt) throws Exception {
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(JsonToNBT.func_180713_a(nbt));
        return stack;
    }

    @Test
    void lootcaseGivesARandomOrTheNamedItem() throws Exception {
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.lootcase, 2));
        // Using one of a stack of 2 uses up one case and adds one item, so the count stays 2.
        steve.useHeldItem();
        assertEquals(2, TestHost.count(steve));

        // A specificDropOutput with a namespace gives that item, carrying specificDropNBTTag, in
        // the next free slot 1, while the single case is used up.
        TestHost.hold(steve, tagged(UnordinaryExtras.lootcase, "{specificDropOutput:\"minecraft:stone\",specificDropNBTTag:{Luck:5}}"));
        steve.useHeldItem();
        assertNull(steve.field_71071_by.func_70301_a(0));
        ItemStack got = steve.field_71071_by.func_70301_a(1);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), got.func_77973_b());
        assertEquals(5, got.func_77978_p().func_74762_e("Luck"));

        // Without the namespace, the lookup does not give the named block; the asserted result is
        // the item of id 276.
        TestHost.hold(steve, tagged(UnordinaryExtras.lootcase, "{specificDropOutput:\"stone\"}"));
        steve.useHeldItem();
        assertSame(Item.func_150899_d(276), steve.field_71071_by.func_70301_a(1).func_77973_b());
    }

    @Test
    void rulerListsTheFiveNearestPlayersOrNone() {
        List<EntityPlayerMP> others = new ArrayList<>();
        try {
            // P1 to P5 stand at x 2.4 to 6.4, which is 1.9 to 5.9 blocks from Steve, yet they show
            // as 1 to 5 blocks. The shown distance is cut down to whole blocks: P1 at 1.9 reads 1.
            for (int i = 1; i <= 5; i++) {
                EntityPlayerMP p = host.server.addPlayer("P" + i);
                p.func_70107_b(1.4 + i, 4, 0.5);
                others.add(p);
            }
            List<String> tip = new ItemStack(UnordinaryExtras.ruler).func_82840_a(steve, false);
            for (int i = 1; i <= 5; i++) {
                assertTrue(tip.contains(EnumChatFormatting.GRAY + "- P" + i + ": " + i + " blocks"), tip.toString());
            }
            // Alex, 10 blocks away, is sixth nearest and must not be listed.
            assertFalse(tip.toString().contains("Alex"), "sixth nearest listed");
        } finally {
            // Runs in finally, so the extra players are removed even when an assertion fails.
            others.forEach(host.server::removePlayer);
        }
        // With Alex briefly out of the world, no one else is near, which gives the red none-found
        // line.
        world.func_72973_f(alex);
        List<String> tip = new ItemStack(UnordinaryExtras.ruler).func_82840_a(steve, false);
        world.func_72838_d(alex);
        assertTrue(tip.contains(EnumChatFormatting.RED + "No players found nearby."), tip.toString());
    }

    @Test
    void thorHammerIsThrownByItsOwnerHitsAndComesBack() throws Exception {
        ItemStack hammer = tagged(UnordinaryExtras.thorHammer, "{ThorDamage:5.0f}");
        TestHost.hold(steve, hammer);
        // One tick in the inventory stamps the holder's name as ThorOwner, which the tooltip then
        // shows.
        TestHost.ticks(1);
        assertEquals("Steve", hammer.func_77978_p().func_74779_i("ThorOwner"));
        assertTrue(hammer.func_82840_a(steve, false).contains("Owner: Steve"));
        // Mining speed on the block Blocks.field_150348_b is asserted as 8.
        assertEquals(8.0F, hammer.func_77973_b().func_150893_a(hammer, Blocks.field_150348_b));

        // Alex is placed 5 blocks along z from Steve, where the throw is expected to hit him.
        alex.func_70107_b(0.5, 4, 5.5);
        long thrown = world.func_82737_E();
        steve.useHeldItem();
        assertNull(steve.func_70694_bm());
        // Allows up to 40 ticks for flight and return; the loop stops as soon as the hand is
        // filled again.
        for (int i = 0; i < 40 && steve.func_70694_bm() == null; i++) {
            TestHost.ticks(1);
        }
        // ThorDamage 5 takes Alex from 20 to 15.
        assertEquals(15.0F, alex.func_110143_aJ());
        ItemStack back = steve.func_70694_bm();
        assertNotNull(back, "hammer did not come back");
        // LastUsed is written at a time after the throw, which starts the cooldown.
        assertTrue(back.func_77978_p().func_74763_f("LastUsed") > thrown);

        TestHost.ticks(1);
        assertEquals("Steve", back.func_77978_p().func_74779_i("ThorOwner"));
        steve.useHeldItem();
        // Within the cooldown, the use leaves the same stack in hand.
        assertSame(back, steve.func_70694_bm(), "thrown again within the cooldown");
        alex.func_70606_j(20);
        steve.func_71059_n(alex);
        // Still within the hurt window of the throw's 5: the melee 1 + 5 lands only by 1, the
        // hammer's own 5 not at all.
        assertEquals(19.0F, alex.func_110143_aJ(), "melee");

        // Setting LastUsed 40 ticks back ends the cooldown, so the next use throws.
        back.func_77978_p().func_74772_a("LastUsed", world.func_82737_E() - 40);
        steve.useHeldItem();
        assertNull(steve.func_70694_bm());
        // Saved and loaded again in flight, as with its chunk, it still comes back to its thrower
        Entity flying = world.field_72996_f.stream().filter(e -> e instanceof EntityThorHammer).findFirst().get();
        NBTTagCompound saved = new NBTTagCompound();
        flying.func_70109_d(saved);
        world.func_72973_f(flying);
        EntityThorHammer loaded = new EntityThorHammer(world);
        loaded.func_70020_e(saved);
        world.func_72838_d(loaded);
        // Allows up to 80 ticks for the reloaded hammer to find Steve again.
        for (int i = 0; i < 80 && steve.func_70694_bm() == null; i++) {
            TestHost.ticks(1);
        }
        assertNotNull(steve.func_70694_bm(), "a reloaded hammer did not come back");
    }

    @Test
    void thorHammerStaysWithItsOwner() throws Exception {
        // The hammer is owned by Steve but held by Alex, so the use leaves it in his hand.
        ItemStack hammer = tagged(UnordinaryExtras.thorHammer, "{ThorOwner:\"Steve\"}");
        TestHost.hold(alex, hammer);
        alex.useHeldItem();
        assertSame(hammer, alex.func_70694_bm(), "a non-owner threw it");
        // After one tick the hammer leaves Alex's inventory as an item entity holding the same
        // stack.
        TestHost.ticks(1);
        assertEquals(0, TestHost.count(alex));
        EntityItem dropped = (EntityItem) world.field_72996_f.stream()
                .filter(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d() == hammer).findFirst().get();
        // Made ready for pickup before the touch, so only the owner rule can block it.
        dropped.func_174868_q();
        dropped.func_70100_b_(alex);
        assertEquals(0, TestHost.count(alex), "a non-owner picked it up");

        // In creative the pickup goes through, and a tick later the hammer is still in the
        // inventory.
        alex.field_71075_bZ.field_75098_d = true;
        dropped.func_70100_b_(alex);
        TestHost.ticks(1);
        assertEquals(1, TestHost.count(alex), "creative may pick it up and keep it");
    }

    @Test
    void timeMachineTakesThePlayerTenEntriesBack() {
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.timeMachine));
        steve.useHeldItem();
        assertTrue(steve.chatLog.get(steve.chatLog.size() - 1).startsWith("\u00a7c"), steve.chatLog.toString());

        TestHost.ticks(1);
        // Steve moves to 5.5 and 180 ticks pass; the use brings him back to 0.5, a position
        // recorded before the move.
        steve.func_70107_b(5.5, 4, 0.5);
        TestHost.ticks(180);
        steve.useHeldItem();
        assertEquals(0.5, steve.field_70165_t);

        // After a change of dimension no position recorded in the other one is taken
        host.command("/uerivalrylbdrops Steve tpdim nether");
        // Creative lifts the cooldown and 20 ticks pass in the nether. Nothing saved in the
        // overworld may be used, so x is unchanged.
        steve.field_71075_bZ.field_75098_d = true;
        TestHost.ticks(20);
        double x = steve.field_70165_t;
        steve.useHeldItem();
        assertEquals(x, steve.field_70165_t);
        assertTrue(steve.chatLog.get(steve.chatLog.size() - 1).endsWith("No Position saved yet!"), steve.chatLog.toString());
        // Returns Steve to the overworld for later tests.
        host.command("/uerivalrylbdrops Steve tpdim overworld");
    }

    @Test
    void timeMachineCooldownHoldsOutsideCreative() throws Exception {
        // With PosValid set, the first use goes to the Pos9 coordinates at 7.5 and stamps LastUsed
        // with the current world time.
        ItemStack machine = tagged(UnordinaryExtras.timeMachine, "{PosValid:1b,Pos9_X:7.5d,Pos9_Y:4.0d,Pos9_Z:7.5d}");
        TestHost.hold(steve, machine);
        steve.useHeldItem();
        assertEquals(7.5, steve.field_70165_t);
        assertEquals(world.func_82737_E(), machine.func_77978_p().func_74763_f("LastUsed"));

        steve.func_70107_b(0.5, 4, 0.5);
        // Used 199 ticks ago it is refused, and 200 ticks ago it is allowed, so a gap of exactly
        // 200 ticks is enough.
        machine.func_77978_p().func_74772_a("LastUsed", world.func_82737_E() - 199);
        steve.useHeldItem();
        assertEquals(0.5, steve.field_70165_t, "used within 200 ticks");
        machine.func_77978_p().func_74772_a("LastUsed", world.func_82737_E() - 200);
        steve.useHeldItem();
        assertEquals(7.5, steve.field_70165_t);

        steve.func_70107_b(0.5, 4, 0.5);
        // In creative, the use right after the last one still teleports.
        steve.field_71075_bZ.field_75098_d = true;
        steve.useHeldItem();
        assertEquals(7.5, steve.field_70165_t, "creative ignores the cooldown");
    }

    @Test
    void wineAgesInTheInventoryAndGivesAbsorption() {
        ItemStack wine = new ItemStack(UnordinaryExtras.wine);
        TestHost.hold(steve, wine);
        // One tick in the inventory stamps AgeStartWorld with the current world time.
        TestHost.ticks(1);
        assertEquals(world.func_82737_E(), wine.func_77978_p().func_74763_f("AgeStartWorld"));
        // 4800 ticks show as 4 minutes and effect level 2 in the tooltip.
        TestHost.ticks(4800);
        List<String> tip = wine.func_82840_a(steve, false);
        assertTrue(tip.contains("Aged: 4 minutes") && tip.contains("Effect Level: 2"), tip.toString());

        // After the use and 32 ticks, the effect has amplifier 2 and more than 3590 ticks left,
        // and the hand is empty.
        steve.useHeldItem();
        TestHost.ticks(32);
        PotionEffect effect = steve.func_70660_b(Potion.field_76444_x);
        assertNotNull(effect);
        assertEquals(2, effect.func_76458_c());
        assertTrue(effect.func_76459_b() > 3590, "duration " + effect.func_76459_b());
        assertNull(steve.func_70694_bm());
        // Removes the effect so later tests start without it.
        steve.func_82170_o(effect.func_76456_a());
    }

    @Test
    void wineLevelIsCappedByAgeMaxAndTheGlobalCap() throws Exception {
        // Both stacks have AgeStart 1000. AgeMax 20 limits the capped one, while AgeMax 9999 lets
        // the old one reach the global cap of 255.
        ItemStack capped = tagged(UnordinaryExtras.wine, "{AgeStart:1000,AgeMax:20}");
        ItemStack old = tagged(UnordinaryExtras.wine, "{AgeStart:1000,AgeMax:9999}");
        TestHost.hold(steve, capped);
        steve.field_71071_by.func_70299_a(1, old);
        TestHost.ticks(1);
        assertTrue(old.func_82840_a(steve, false).contains("Effect Level: 255"));
        steve.useHeldItem();
        TestHost.ticks(32);
        PotionEffect effect = steve.func_70660_b(Potion.field_76444_x);
        // The capped wine, the held one, gives amplifier 10.
        assertEquals(10, effect.func_76458_c());
        steve.func_82170_o(effect.func_76456_a());
    }

    @Test
    void fireTornadoFollowsBurnsAndLiftsUntilWater() {
        alex.func_70107_b(100.5, 4, 100.5);
        // Alex is placed far from other tests at 100.5. Using the egg on 102,3,100 spawns at the
        // block centre above, 102.5 and 4.0, and uses up the egg.
        TestHost.hold(alex, new ItemStack(UnordinaryExtras.fireTornadoSpawnEgg));
        alex.useHeldItemOn(new BlockPos(102, 3, 100), EnumFacing.UP);
        assertEquals(0, TestHost.count(alex));
        EntityFireTornado tornado = (EntityFireTornado) world.field_72996_f.stream()
                .filter(e -> e instanceof EntityFireTornado).findFirst().get();
        assertEquals(102.5, tornado.field_70165_t);
        assertEquals(4.0, tornado.field_70163_u);

        // After 10 ticks the tornado has risen to 5, moved toward Alex at lower x, set him alight
        // and lifted him.
        TestHost.ticks(10);
        assertEquals(5.0, tornado.field_70163_u, 1e-9);
        assertTrue(tornado.field_70165_t < 102.5, "did not follow the player");
        assertTrue(alex.func_70027_ad(), "not set alight");
        assertTrue(alex.field_70163_u > 4.0, "not lifted");

        // Water is set at the tornado's block for one tick and then cleared; the asserted flag
        // must be set by then.
        BlockPos at = new BlockPos(tornado.field_70165_t, tornado.field_70163_u, tornado.field_70161_v);
        world.func_175656_a(at, Blocks.field_150355_j.func_176223_P());
        TestHost.ticks(1);
        world.func_175698_g(at);
        assertTrue(tornado.field_70128_L, "lives on in water");
    }

    @Test
    void iceTornadoFreezesWaterLaysSnowAndEnds() {
        alex.func_70107_b(200.5, 4, 200.5);
        // A water block 3 blocks past the spawn point, which the tornado is expected to replace.
        world.func_175656_a(new BlockPos(205, 3, 200), Blocks.field_150355_j.func_176223_P());
        TestHost.hold(alex, new ItemStack(UnordinaryExtras.iceTornadoSpawnEgg));
        alex.useHeldItemOn(new BlockPos(202, 3, 200), EnumFacing.UP);
        EntityIceTornado tornado = (EntityIceTornado) world.field_72996_f.stream()
                .filter(e -> e instanceof EntityIceTornado).findFirst().get();

        TestHost.ticks(10);
        assertEquals(5.0, tornado.field_70163_u, 1e-9);
        assertTrue(tornado.field_70165_t < 202.5, "did not follow the player");
        // The water at 205,3,200 becomes Blocks.field_150432_aD, and Blocks.field_150431_aC
        // appears at 199,4,203.
        assertSame(Blocks.field_150432_aD, world.func_180495_p(new BlockPos(205, 3, 200)).func_177230_c());
        assertSame(Blocks.field_150431_aC, world.func_180495_p(new BlockPos(199, 4, 203)).func_177230_c());
        assertTrue(alex.field_70163_u > 4.0, "not lifted");

        // 399 ticks pass in total after spawning, by which time the lifetime has run out.
        TestHost.ticks(389);
        assertTrue(tornado.field_70128_L, "outlived its lifetime");
    }
}
