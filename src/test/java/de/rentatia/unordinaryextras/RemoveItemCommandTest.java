/*
 * Drives the /ueremoveitem command through a server test host and checks its effect on real player
 * inventories and on the item entities in world 0. Each test fills Steve's or Alex's slots with
 * TestHost.hold or direct slot writes, then runs a command line. The command returns 1 on success
 * and 0 on failure. The test then reads slots, the last reply, or the item entities that drops()
 * gathers. The swap tests add more players, tick the server, sleep, and respawn or remove players
 * to watch SwapManager hand items back. tidy runs after every test to clear item entities and both
 * default players' held slots, so no test sees another's leftovers.
 */
package de.rentatia.unordinaryextras;

import static de.rentatia.unordinaryextras.TestHost.alex;
import static de.rentatia.unordinaryextras.TestHost.hold;
import static de.rentatia.unordinaryextras.TestHost.reply;
import static de.rentatia.unordinaryextras.TestHost.steve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HostExample;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** /ueremoveitem and the swaps SwapManager keeps. */
class RemoveItemCommandTest {
    private final HostExample host = TestHost.server();
    /**
     * Both drops() and tidy scan this world's entities, so every drop a command makes is looked
     * for here.
     */
    private final World world = host.server.func_71218_a(0);

    /**
     * Gathers every EntityItem currently in the world, in list order, so get(0) is the first one
     * when only one exists.
     */
    private List<EntityItem> drops() {
        List<EntityItem> items = new ArrayList<EntityItem>();
        // Iterates a copy of the world's entity list, so the scan does not depend on that list
        // staying unchanged.
        for (Entity entity : new ArrayList<Entity>(world.field_72996_f)) {
            if (entity instanceof EntityItem) items.add((EntityItem) entity);
        }
        return items;
    }

    @AfterEach
    void tidy() {
        // Removes drops left by drop actions and deaths, then empties both default players' held
        // slots, because later tests count items and expect none left over.
        for (EntityItem item : drops()) world.func_72973_f(item);
        hold(steve(), null);
        hold(alex(), null);
    }

    @Test
    void dropsTheHeldStackWithVelocityOrHere() {
        EntityPlayerMP steve = steve();
        hold(steve, new ItemStack(Items.field_151048_u));
        // Returns 1 on success; slot 0 is checked next because that is where the held stack sits.
        assertEquals(1, host.command("/ueremoveitem Steve mainhand drop"));
        assertNull(steve.field_71071_by.func_70301_a(0));
        // Only one item entity exists at this point, so the first entry is the dropped stack.
        EntityItem dropped = drops().get(0);
        assertSame(Items.field_151048_u, dropped.func_92059_d().func_77973_b());
        assertEquals(steve.field_70163_u + 1.62, dropped.field_70163_u, 1e-6);
        assertEquals(0.1, dropped.field_70181_x, 1e-6);
        assertEquals(0.5, dropped.field_70179_y, 1e-6);

        // Removes the first drop so that drops().get(0) below finds the second one and not the
        // first.
        world.func_72973_f(dropped);
        hold(steve, new ItemStack(Items.field_151045_i, 3));
        // Slot number 0 addresses the same stack as mainhand; all 3 items leave as one entity with
        // count 3.
        host.command("/ueremoveitem Steve 0 drop here");
        dropped = drops().get(0);
        assertEquals(3, dropped.func_92059_d().field_77994_a);
        // With here, the entity has the player's own y and no 0.5 on field_70179_y.
        assertEquals(steve.field_70163_u, dropped.field_70163_u, 1e-6);
        assertEquals(0, dropped.field_70179_y, 1e-6);
    }

    @Test
    void argumentErrors() {
        // Each case pairs a command line with the start of its error reply, and every case must
        // fail with result 0. Only prefixes are compared, so "Invalid NBT: " passes whatever
        // parser text follows it. The swap cases show the checks in order: slot mode, partner,
        // duration with lock, and extra parameters.
        String[][] cases = {
            {"/ueremoveitem Steve all", "Usage: /ueremoveitem <target>"},
            {"/ueremoveitem Nobody all clear", "No targets found for: Nobody"},
            {"/ueremoveitem Steve all fly", "Invalid action: fly"},
            {"/ueremoveitem Steve all drop there", "Unknown parameter: there"},
            {"/ueremoveitem Steve all addluck", "Missing amount for addluck"},
            {"/ueremoveitem Steve all addluck x", "Invalid number for amount: x"},
            {"/ueremoveitem Steve all testnbt", "Missing NBT string for testnbt"},
            {"/ueremoveitem Steve all setnbt {Luck:", "Invalid NBT: "},
            {"/ueremoveitem Steve armor swap Alex", "Only all slots mode is supported for swap"},
            {"/ueremoveitem Steve all swap Steve", "No valid second player for swap"},
            {"/ueremoveitem Steve all swap Alex 0 lock", "Cannot use permanent duration (0) with lock=true - dangerous combination"},
            {"/ueremoveitem Steve all swap Alex 5 keep", "Unknown parameter: keep"},
        };
        for (String[] c : cases) {
            assertEquals(0, host.command(c[0]), c[0]);
            // The message carries the command and the actual reply, so a failing case shows what
            // came back.
            assertTrue(reply().startsWith(c[1]), c[0] + " -> " + reply());
        }
    }

    @Test
    void slotNamesGroupsAndNumbersPickTheirSlots() {
        EntityPlayerMP steve = steve();
        hold(steve, null);
        // Fills hotbar slots 0, 3, 5 and 7, and the four slots 36 to 39 that the armor group
        // clears.
        for (int slot : new int[] {0, 3, 5, 7, 36, 37, 38, 39}) {
            steve.field_71071_by.func_70299_a(slot, new ItemStack(Items.field_151045_i));
        }
        // Selects hotbar index 3, so mainhand below clears slot 3 and not slot 0.
        steve.field_71071_by.field_70461_c = 3;
        host.command("/ueremoveitem Steve armor clear");
        host.command("/ueremoveitem Steve mainhand clear");
        host.command("/ueremoveitem Steve 5 clear");
        // 40 lies past the last index 39 read below, and the survivors show that it clears
        // nothing.
        host.command("/ueremoveitem Steve 40 clear");
        // clear must only delete, never turn a removed stack into an item entity.
        assertTrue(drops().isEmpty(), "clear drops nothing");
        List<Integer> left = new ArrayList<Integer>();
        for (int i = 0; i < 40; i++) if (steve.field_71071_by.func_70301_a(i) != null) left.add(i);
        // Worked through: armor takes 36 to 39, mainhand takes 3, 5 takes 5 and 40 takes nothing,
        // which leaves slots 0 and 7.
        assertEquals(Arrays.asList(0, 7), left);
        host.command("/ueremoveitem Steve random clear");
        // With exactly two occupied slots left, random empties one of them and leaves the other.
        assertEquals(1, TestHost.count(steve), "random takes one occupied slot");
        host.command("/ueremoveitem Steve all clear");
        assertEquals(0, TestHost.count(steve));
    }

    @Test
    void setnbtParsesTextThatTestnbtTestenchAndAddluckUse() {
        EntityPlayerMP steve = steve();
        hold(steve, new ItemStack(Items.field_151048_u));
        // The tag holds enchantment id 16 at level 3 and a display name, both checked on the stack
        // that follows.
        assertEquals(1, host.command("/ueremoveitem Steve mainhand setnbt {ench:[{id:16s,lvl:3s}],display:{Name:\"Edge\"}}"));
        ItemStack sword = steve.field_71071_by.func_70301_a(0);
        assertEquals("Edge", sword.func_82833_r());
        assertTrue(sword.func_77948_v());
        assertEquals(1, host.command("/ueremoveitem Steve mainhand testench 16 3"));
        assertEquals(1, host.command("/ueremoveitem Steve mainhand testench 16"));
        // Level 3 is stored and 4 is asked, so the test fails; leaving out the level matched
        // above.
        assertEquals(0, host.command("/ueremoveitem Steve mainhand testench 16 4"));
        assertTrue(reply().endsWith("Item(s) did not have required enchantment"), reply());
        // Slot 1 is still empty here, and an empty slot counts as a failed test, not a pass.
        assertEquals(0, host.command("/ueremoveitem Steve 1 testench 16"), "empty slot fails testench");
        assertEquals(1, host.command("/ueremoveitem Steve mainhand testnbt {display:{Name:\"Edge\"}}"));
        // testnbt compares values as well as keys: the same display key with another name fails.
        assertEquals(0, host.command("/ueremoveitem Steve mainhand testnbt {display:{Name:\"Blunt\"}}"));
        assertTrue(reply().endsWith("Item(s) did not have required NBT data"), reply());

        // A new item is registered under the lucky namespace; addluck changes Luck on it and skips
        // the sword.
        Item lucky = new Item();
        Item.field_150901_e.func_177775_a(Item.field_150901_e.nextFreeId(4096), new ResourceLocation("lucky", "test_block"), lucky);
        ItemStack block = new ItemStack(lucky);
        steve.field_71071_by.func_70299_a(1, block);
        // Gives the lucky stack a Luck of 20 before the relative change.
        host.command("/ueremoveitem Steve 1 setnbt {Luck:20}");
        // 20 minus 5 gives 15 on the lucky stack; all also covers the sword, which must gain no
        // Luck key.
        host.command("/ueremoveitem Steve all addluck -5");
        assertEquals(15, block.func_77978_p().func_74762_e("Luck"));
        assertFalse(sword.func_77978_p().func_74764_b("Luck"), "addluck skips non-lucky items");
        // addluck 0 does not leave 15 in place: the Luck read back becomes 0.
        host.command("/ueremoveitem Steve all addluck 0");
        assertEquals(0, block.func_77978_p().func_74762_e("Luck"));
    }

    @Test
    void tabCompletion() {
        assertEquals(Arrays.asList("Steve"), complete("/ueremoveitem St"));
        assertEquals(Arrays.asList("armor", "all"), complete("/ueremoveitem Steve a"));
        assertEquals(Arrays.asList("swap", "setnbt"), complete("/ueremoveitem Steve all s"));
        assertEquals(Arrays.asList("here"), complete("/ueremoveitem Steve all drop "));
        assertEquals(Arrays.asList("Alex"), complete("/ueremoveitem Steve all swap A"));
        // The duration position offers no candidates, which the completer reports as null, not as
        // an empty list.
        assertNull(complete("/ueremoveitem Steve all swap Alex "));
        assertEquals(Arrays.asList("lock"), complete("/ueremoveitem Steve all swap Alex 5 "));
    }

    /**
     * Completes the whole typed line through the server's command handler, with null as the last
     * argument.
     */
    private List<String> complete(String line) {
        return host.server.func_71187_D().func_180524_a(host.server, line, null);
    }

    @Test
    void permanentSwapExchangesAllSlotsForGood() {
        EntityPlayerMP steve = steve(), alex = alex();
        hold(steve, new ItemStack(Items.field_151048_u));
        hold(alex, new ItemStack(Items.field_151045_i, 5));
        alex.field_71071_by.func_70299_a(39, new ItemStack(Items.field_151028_Y));
        // Alex is named first and Steve second; both sides receive the other's items.
        assertEquals(1, host.command("/ueremoveitem Alex all swap Steve 0"));
        // Two ticks pass before the slots are read.
        TestHost.ticks(2);
        assertSame(Items.field_151045_i, steve.field_71071_by.func_70301_a(0).func_77973_b());
        assertSame(Items.field_151028_Y, steve.field_71071_by.func_70301_a(39).func_77973_b());
        assertSame(Items.field_151048_u, alex.field_71071_by.func_70301_a(0).func_77973_b());
        // Alex's slot 39 ends empty because Steve's was empty, so empty slots are exchanged too.
        assertNull(alex.field_71071_by.func_70301_a(39));
        // Without lock, tossing from the hand still yields an entity.
        assertTrue(steve.func_71040_bB(true) != null, "no lock: tossing works");
    }

    @Test
    void lockedTimedSwapBlocksTossPickupAndBlockUseUntilItExpires() throws InterruptedException {
        EntityPlayerMP steve = steve(), alex = alex();
        hold(steve, new ItemStack(Blocks.field_150348_b, 64));
        hold(alex, new ItemStack(Items.field_151048_u));
        // The locked swap takes effect at once: Steve holds the sword and Alex the stack of 64.
        assertEquals(1, host.command("/ueremoveitem Steve all swap Alex 1 lock"));
        assertSame(Items.field_151048_u, steve.field_71071_by.func_70301_a(0).func_77973_b());
        assertEquals(64, alex.field_71071_by.func_70301_a(0).field_77994_a);

        // While locked, Alex's toss returns null and all 64 stay in the inventory.
        assertNull(alex.func_71040_bB(true), "toss blocked");
        assertEquals(64, TestHost.count(alex));
        // Using the held block on the top face of 0,3,2 fails, so 0,4,2 stays
        // Blocks.field_150350_a.
        assertFalse(alex.useHeldItemOn(new BlockPos(0, 3, 2), EnumFacing.UP), "right-click on block blocked");
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(0, 4, 2)).func_177230_c());
        // The entity is made ready for pickup and then touched by Steve, yet his count stays at
        // the one swapped stack.
        EntityItem gem = new EntityItem(world, steve.field_70165_t, steve.field_70163_u, steve.field_70161_v, new ItemStack(Items.field_151045_i));
        gem.func_174868_q();
        world.func_72838_d(gem);
        gem.func_70100_b_(steve);
        assertEquals(1, TestHost.count(steve), "pick-up blocked");

        // A player already in a timed swap cannot be swapped again, timed or permanent; Steve's
        // count would change if either went through.
        host.command("/ueremoveitem Alex all swap Steve 5");
        assertEquals(1, TestHost.count(steve), "a second timed swap is refused");
        host.command("/ueremoveitem Alex all swap Steve 0");
        assertEquals(1, TestHost.count(steve), "so is a permanent one");
        // One tick after a one-second swap is too early to restore.
        TestHost.ticks(1);
        assertSame(Items.field_151048_u, steve.field_71071_by.func_70301_a(0).func_77973_b(), "not expired yet");
        // Expiry goes by wall time, so the test sleeps past one second and then ticks to let the
        // restore run.
        Thread.sleep(1100);
        TestHost.ticks(1);
        assertEquals(64, steve.field_71071_by.func_70301_a(0).field_77994_a, "restored on expiry");
        assertSame(Items.field_151048_u, alex.field_71071_by.func_70301_a(0).func_77973_b());
        // The lock is gone once the swap expires, so the same block use now succeeds.
        assertTrue(steve.useHeldItemOn(new BlockPos(0, 3, 2), EnumFacing.UP), "unlocked again");
        // Clears the block that the successful use set, so the spot is free for other tests.
        world.func_175656_a(new BlockPos(0, 4, 2), Blocks.field_150350_a.func_176223_P());
    }

    @Test
    void timedSwapIsRestoredOnLogoutAndOnClone() {
        EntityPlayerMP carl = host.server.addPlayer("Carl"), dana = host.server.addPlayer("Dana");
        hold(carl, new ItemStack(Items.field_151045_i));
        hold(dana, new ItemStack(Items.field_151048_u));
        // 60 leaves plenty of time, so each restore below comes from logout or respawn, not from
        // expiry.
        host.command("/ueremoveitem Carl all swap Dana 60");
        assertSame(Items.field_151048_u, carl.field_71071_by.func_70301_a(0).func_77973_b());
        // Removing Carl returns his own item to him and Dana's item to her.
        host.server.removePlayer(carl);
        assertSame(Items.field_151045_i, carl.field_71071_by.func_70301_a(0).func_77973_b(), "restored on logout");
        assertSame(Items.field_151048_u, dana.field_71071_by.func_70301_a(0).func_77973_b());

        EntityPlayerMP erin = host.server.addPlayer("Erin");
        hold(erin, new ItemStack(Items.field_151045_i));
        host.command("/ueremoveitem Dana all swap Erin 60");
        // respawnPlayer returns a new player object; the restore must land on that clone, not on
        // the old Dana.
        EntityPlayerMP clone = host.server.respawnPlayer(dana);
        assertSame(Items.field_151048_u, clone.field_71071_by.func_70301_a(0).func_77973_b(), "clone restored");
        assertSame(Items.field_151045_i, erin.field_71071_by.func_70301_a(0).func_77973_b());
        // Removes the extra players so later tests see only Steve and Alex.
        host.server.removePlayer(clone);
        host.server.removePlayer(erin);

        // A death drops the partner's items the dead player carried; the partner gets no copy back
        EntityPlayerMP fay = host.server.addPlayer("Fay"), gus = host.server.addPlayer("Gus");
        hold(fay, new ItemStack(Items.field_151045_i));
        hold(gus, new ItemStack(Items.field_151048_u));
        host.command("/ueremoveitem Fay all swap Gus 60");
        // Damage of 100 kills Fay while she carries Gus's stack.
        fay.func_70097_a(DamageSource.field_76377_j, 100);
        clone = host.server.respawnPlayer(fay);
        assertSame(Items.field_151045_i, clone.field_71071_by.func_70301_a(0).func_77973_b());
        // Gus ends with nothing, and the only item entity is his former stack.
        assertEquals(0, TestHost.count(gus));
        assertEquals(1, drops().size());
        assertSame(Items.field_151048_u, drops().get(0).func_92059_d().func_77973_b());
        host.server.removePlayer(clone);
        host.server.removePlayer(gus);
    }
}
