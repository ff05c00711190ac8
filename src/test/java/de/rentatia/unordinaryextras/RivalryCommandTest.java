/*
 * Exercises /uerivalrylbdrops on a host that runs both a client and a server, with Steve as the
 * local player. This lets the tests drive his screen and packets. Tests issue command lines, read
 * the last reply through run, and check targets, permission levels, repeats, dimension moves,
 * effect removal and inventory order. The randommenu test makes a round trip. The command goes to
 * the server, the choice screen opens on the client after a tick, and a button click sends a
 * packet. The item then arrives at the server's following tick. Tests undo the state they change,
 * such as antiEffectMap, positions and inventories.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.lucky_block_rivalry.CommandUERivalryLBDrops;
import de.rentatia.unordinaryextras.lucky_block_rivalry.GuiItemChoice;
import de.rentatia.unordinaryextras.lucky_block_rivalry.PacketSelectItem;
import example.HostExample;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import org.junit.jupiter.api.Test;

/** /uerivalrylbdrops and its sub-commands; the client (local player Steve) answers randommenu. */
class RivalryCommandTest {
    private final HostExample host = TestHost.client();

    /**
     * Prefixes the command name and returns the reply text, which most tests compare directly.
     */
    private String run(String args) {
        host.command("/uerivalrylbdrops " + args);
        return TestHost.reply();
    }

    @Test
    void randomMenuLetsThePlayerPickAnItem() throws Exception {
        EntityPlayerMP steve = TestHost.steve();
        // Empties Steve's hands first, so the count after the choice is exactly the delivered
        // item.
        TestHost.hold(steve, null);
        assertEquals(1, host.command("/uerivalrylbdrops Steve randommenu"));
        // The choice screen is expected on the client only after one tick.
        host.tick();
        assertTrue(host.client.field_71462_r instanceof GuiItemChoice, "the client opens the choice");
        // item2 is private, so it is read by reflection to learn which item button 1 should give.
        Field second = GuiItemChoice.class.getDeclaredField("item2");
        second.setAccessible(true);
        Item offered = (Item) second.get(host.client.field_71462_r);

        // clickButton returns true for a handled button; the screen closes at once, but the item
        // is not given yet.
        assertTrue(host.client.field_71462_r.clickButton(1));
        assertNull(host.client.field_71462_r, "the choice closes");
        assertEquals(0, TestHost.count(steve), "handled on the server thread, at its next tick");
        host.tick();
        assertEquals(1, TestHost.count(steve));
        assertSame(offered, steve.field_71071_by.func_70301_a(0).func_77973_b());

        // A packet naming an item that was not offered, sent after the choice was already used,
        // must change nothing.
        UnordinaryExtras.network.sendToServer(new PacketSelectItem(Item.func_150891_b(Items.field_151045_i)));
        host.tick();
        assertEquals(1, TestHost.count(steve), "only an offered item, once");
        // Clears the delivered item for later tests.
        TestHost.hold(steve, null);
    }

    @Test
    void testPlayersCountsTheTargets() {
        // @a matches Steve and Alex, so 2 passes and 3 fails, with the found count in the text.
        assertEquals("Test passed: Found 2 players (required 2).", run("@a testplayers 2"));
        assertTrue(run("@a testplayers 3").endsWith("Test failed: Found only 2 players, required 3."));
    }

    @Test
    void opGivesTheLevelTheCommandNeeds() {
        EntityPlayerMP alex = TestHost.alex();
        // Level 1, granted by the host, is not enough for Alex to run testplayers, which needs 2.
        assertEquals("Gave OP level 1 to 1 player(s).", run("Alex op 1"));
        // runCommand runs the line as Alex himself, so his own level is checked and not the
        // host's.
        assertEquals(0, host.server.runCommand(alex, "/uerivalrylbdrops Alex testplayers 1"), "level 2 needed");
        // The lowercase name still resolves to Alex, as the stored level of 2 shows.
        run("alex op 2");
        assertEquals(2, host.server.func_71203_ab().func_152603_m().func_152683_b(alex.func_146103_bH()).func_152644_a());
        assertEquals(1, host.server.runCommand(alex, "/uerivalrylbdrops Alex testplayers 1"));
        // A level-2 player asking for 4 is refused, and his stored level stays 2.
        assertEquals(0, host.server.runCommand(alex, "/uerivalrylbdrops Alex op 4"));
        assertTrue(alex.chatLog.get(alex.chatLog.size() - 1).endsWith("You cannot give an OP level above your own."));
        assertEquals(2, host.server.func_71203_ab().func_152603_m().func_152683_b(alex.func_146103_bH()).func_152644_a());
    }

    @Test
    void repeatRunsTheCommandAgainLater() throws InterruptedException {
        EntityPlayerMP steve = TestHost.steve();
        // Steve gets level 2, so the repeated command, run as him, passes the permission check.
        run("Steve op 2");
        steve.chatLog.clear();
        // Uses amount 2 and tickcooldown 1, named so by the error text in usageAndErrors, followed
        // by the command without its slash.
        run("Steve repeat 2 1 uerivalrylbdrops Steve testplayers 1");
        host.tick();
        // The wait between ticks lets the second run fall due. Results go to Steve's chat log
        // because the runs are made as him.
        Thread.sleep(400);
        host.tick();
        assertEquals(Arrays.asList("Test passed: Found 1 players (required 1).", "Test passed: Found 1 players (required 1)."),
                steve.chatLog, "twice, as the player");
        // A further wait and tick add nothing beyond the amount of 2.
        Thread.sleep(200);
        host.tick();
        assertEquals(2, steve.chatLog.size(), "no more than the amount");
    }

    @Test
    void tpdimScalesBetweenOverworldAndNether() {
        EntityPlayerMP steve = TestHost.steve();
        // Worked: nether divides x and z by 8, so 800 becomes 100 and -160 becomes -20, while y
        // stays 4.
        steve.func_70107_b(800, 4, -160);
        run("Steve tpdim nether");
        assertEquals(-1, steve.field_71093_bK);
        // The player must be in the nether world object and its entity list, not only carry the
        // new dimension number.
        assertSame(host.server.func_71218_a(-1), steve.field_70170_p);
        assertTrue(host.server.func_71218_a(-1).field_72996_f.contains(steve));
        assertEquals(Arrays.asList(100.0, 4.0, -20.0), Arrays.asList(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v));
        assertTrue(run("Steve tpdim nether").endsWith("One Player was already in that dimension."));

        // overworldnether multiplies by 8 when leaving the nether: 12 becomes 96 and -3 becomes
        // -24.
        steve.func_70107_b(12, 4, -3);
        run("Steve tpdim overworldnether");
        assertEquals(0, steve.field_71093_bK);
        assertEquals(Arrays.asList(96.0, 4.0, -24.0), Arrays.asList(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v));

        // end ignores the coordinates and places at 0, 80, 0, while overworld goes to the spawn at
        // 0, 4, 0.
        run("Steve tpdim end");
        assertEquals(1, steve.field_71093_bK);
        assertEquals(Arrays.asList(0.0, 80.0, 0.0), Arrays.asList(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v));
        run("Steve tpdim overworld");
        assertEquals(0, steve.field_71093_bK);
        assertEquals(Arrays.asList(0.0, 4.0, 0.0), Arrays.asList(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v),
                "the overworld spawn");
        // Restores the default position for later tests.
        steve.func_70107_b(0.5, 4, 0.5);
    }

    @Test
    void antiEffectStripsTheNamedEffectOrAll() {
        EntityPlayerMP steve = TestHost.steve();
        steve.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 600, 0));
        steve.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 600, 0));
        // The named effect is gone after the next tick, while the other one stays.
        run("Steve antieffect 5 Regeneration");
        host.tick();
        assertFalse(steve.func_70644_a(Potion.field_76428_l));
        assertTrue(steve.func_70644_a(Potion.field_76424_c));
        // Without an effect name, every effect is stripped.
        run("Steve antieffect 5");
        host.tick();
        assertFalse(steve.func_70644_a(Potion.field_76424_c), "all by default");
        // antiEffectMap is static, so the entry is cleared to keep later tests from losing
        // effects.
        CommandUERivalryLBDrops.antiEffectMap.clear();
    }

    @Test
    void inventorySortPutsCategoriesInColumnsAndArmourAside() {
        EntityPlayerMP steve = TestHost.steve();
        TestHost.hold(steve, new ItemStack(Items.field_151040_l));
        // inv is the live main inventory array and the command sorts it in place, so the same
        // reference is read afterwards.
        ItemStack[] inv = steve.field_71071_by.field_70462_a;
        inv[3] = new ItemStack(Blocks.field_150348_b, 20);
        inv[9] = new ItemStack(Items.field_151048_u);
        inv[11] = new ItemStack(Items.field_151031_f);
        inv[12] = new ItemStack(Items.field_151153_ao);
        inv[14] = new ItemStack(Items.field_151068_bn);
        inv[20] = new ItemStack(Items.field_151133_ar);
        inv[21] = new ItemStack(Blocks.field_150348_b, 30);
        inv[22] = new ItemStack(Blocks.field_150339_S, 5);
        inv[25] = new ItemStack(Items.field_151035_b);
        inv[26] = new ItemStack(Items.field_151045_i);
        inv[28] = new ItemStack(Items.field_151028_Y);
        inv[29] = new ItemStack(Items.field_151030_Z);
        inv[30] = new ItemStack(Items.field_151165_aa);
        inv[31] = new ItemStack(Items.field_151151_aj);
        inv[32] = new ItemStack(Items.field_151167_ab);

        run("Steve inventorysort");
        // Each pair is a slot and its expected item; any slot not listed must end empty.
        Object[][] expected = {
                {0, Items.field_151048_u}, {27, Items.field_151040_l}, // swords, the strongest in the hotbar
                {1, Items.field_151031_f}, {2, Items.field_151035_b},
                {3, Item.func_150898_a(Blocks.field_150348_b)}, {30, Item.func_150898_a(Blocks.field_150339_S)},
                {4, Items.field_151133_ar}, {5, Items.field_151153_ao}, {6, Items.field_151068_bn},
                {14, Items.field_151167_ab}, {15, Items.field_151165_aa}, {16, Items.field_151030_Z}, // the set, boots first
                {17, Items.field_151028_Y}, {23, Items.field_151151_aj},
                {7, Items.field_151045_i}}; // others fill the first free slots
        List<Object[]> places = Arrays.asList(expected);
        // Walks all slots, so an item in an unexpected slot fails as well as one missing.
        for (int slot = 0; slot < inv.length; slot++) {
            Item want = null;
            for (Object[] place : places) {
                if ((Integer) place[0] == slot) want = (Item) place[1];
            }
            assertSame(want, inv[slot] == null ? null : inv[slot].func_77973_b(), "slot " + slot);
        }
        // 20 and 30 of the same block merge into one stack of 50 in slot 3.
        assertEquals(50, inv[3].field_77994_a, "stone stacks merged");
        assertEquals(5, inv[30].field_77994_a);

        TestHost.hold(steve, null);
        // Two pieces of the same item, the one in slot 9 at damage 100; the sort places the
        // undamaged one first, at 14.
        inv[9] = new ItemStack(Items.field_151030_Z);
        inv[9].func_77964_b(100);
        inv[10] = new ItemStack(Items.field_151030_Z);
        run("Steve inventorysort");
        assertEquals(0, inv[14].func_77952_i(), "the less worn piece first");
        assertEquals(100, inv[15].func_77952_i());
        TestHost.hold(steve, null);
    }

    @Test
    void usageAndErrors() {
        // The usage text comes from the command's own usage method, so cases expect it verbatim.
        String usage = "Usage: " + new CommandUERivalryLBDrops().func_71518_a(host.server);
        // Too few arguments for a sub-command give the usage, while bad values give a specific
        // message. Each case is matched with contains.
        String[][] cases = {
                {"Steve", usage}, {"Steve randommenu x", usage}, {"Steve testplayers", usage},
                {"Steve repeat 1 1", usage}, {"Steve op", usage}, {"Steve tpdim", usage}, {"Steve antieffect", usage},
                {"Nobody testplayers 1", "No targets found for: Nobody"},
                {"@a dance", "Unknown subcommand: dance"},
                {"Steve testplayers x", "Invalid number: x"},
                {"Steve repeat 1 x say", "Invalid number for amount or tickcooldown: 1 x"},
                {"Steve op 5", "OP level must be between 1 and 4."}, {"Steve op x", "Invalid OP level: x"},
                {"Steve tpdim mars", "Invalid dimension: mars"},
                {"Steve antieffect 601", "(601)"}};
        for (String[] c : cases) {
            assertTrue(run(c[0]).contains(c[1]), c[0] + " -> " + TestHost.reply());
        }
    }

    @Test
    void tabCompletion() {
        String cmd = "/uerivalrylbdrops ";
        // Player names come in the order Steve, Alex. Later positions filter sub-commands,
        // dimensions and effect names by prefix, with all among the effect candidates.
        assertEquals(Arrays.asList("Steve", "Alex"), complete(cmd));
        assertEquals(Arrays.asList("testplayers", "tpdim"), complete(cmd + "Steve t"));
        assertEquals(Arrays.asList("overworld", "overworldnether"), complete(cmd + "Steve tpdim o"));
        assertEquals(Arrays.asList("regeneration", "resistance"), complete(cmd + "Steve antieffect 5 re"));
        assertTrue(complete(cmd + "Steve antieffect 5 a").contains("all"));
        // An argument past the ones op takes completes to null.
        assertNull(complete(cmd + "Steve op 1 x"));
    }

    /**
     * Completes the whole typed line through the server's command handler, with null as the last
     * argument.
     */
    private List<String> complete(String input) {
        return host.server.func_71187_D().func_180524_a(host.server, input, null);
    }
}
