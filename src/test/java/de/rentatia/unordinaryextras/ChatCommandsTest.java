/*
 * Checks what the mod's creative tab lists and how the /randomitem and /oneblockmode commands
 * answer and change the world. Commands run either as the console through host.command or as Steve
 * through runCommand. Replies, item counts and block states are then read back with TestHost
 * helpers after a given number of ticks. Item counts are taken just before a command and compared
 * as differences, not as absolute numbers.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HostExample;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

/** The creative tab, /randomitem and /oneblockmode. */
class ChatCommandsTest {
    private final HostExample host = TestHost.server();

    @Test
    void creativeTabListsItemsThenEffectPotions() {
        List<ItemStack> list = new ArrayList<ItemStack>();
        UnordinaryExtras.MOD_TAB.func_78018_a(list);
        // 29 entries. Of indices 0 to 16, only index 0 is checked, and it must be the gilding
        // table block. Indices 17 to 28 must be the 12 potions.
        assertEquals(29, list.size());
        assertEquals(UnordinaryExtras.gildingTable, net.minecraft.block.Block.func_149634_a(list.get(0).func_77973_b()));
        for (ItemStack potion : list.subList(17, 29)) {
            // Only the first custom effect of each potion is examined.
            NBTTagCompound effect = potion.func_77978_p().func_150295_c("CustomPotionEffects", 10).func_150305_b(0);
            int id = effect.func_74771_c("Id");
            // The id must point at a non-null entry of Potion.field_76425_a.
            assertTrue(net.minecraft.potion.Potion.field_76425_a[id] != null, "effect id " + id);
            assertTrue(effect.func_74762_e("Duration") > 0);
            assertTrue(potion.func_77978_p().func_74764_b("CustomPotionColor"));
            NBTTagCompound display = potion.func_77978_p().func_74775_l("display");
            assertTrue(display.func_74779_i("Name").startsWith("\u00a7f"), display.func_74779_i("Name"));
            assertTrue(display.func_150295_c("Lore", 8).func_150307_f(0).startsWith("\u00a77"), display.toString());
        }
    }

    @Test
    void randomItemGivesNowOrOnTicks() {
        int before = TestHost.count(TestHost.steve());
        // Interval 0 gives one item at once and reports it, instead of starting a repeat.
        host.command("/randomitem @a 0");
        assertEquals("Dropped one random item for @a.", TestHost.reply());
        assertEquals(before + 1, TestHost.count(TestHost.steve()));

        host.command("/randomitem @a x");
        assertEquals("Invalid number for the interval.", TestHost.reply());
        host.command("/randomitem Alex");
        assertTrue(TestHost.reply().startsWith("Usage: /randomitem"));

        int alexBefore = TestHost.count(TestHost.alex());
        int steveBefore = TestHost.count(TestHost.steve());
        // The target is written as "alex" in lower case, yet Alex receives the items. Interval 1
        // must yield exactly 2 items in 41 ticks, which fits one item per 20 ticks, and Steve must
        // get none.
        host.command("/randomitem alex 1");
        TestHost.ticks(41);
        assertEquals(alexBefore + 2, TestHost.count(TestHost.alex()));
        assertEquals(steveBefore, TestHost.count(TestHost.steve()));
        // After off, 40 more ticks must add nothing to Alex's count.
        host.command("/randomitem off");
        TestHost.ticks(40);
        assertEquals(alexBefore + 2, TestHost.count(TestHost.alex()));
    }

    @Test
    void oneBlockModeRefillsItsPosition() {
        World world = host.server.func_71218_a(0);
        // Steve is added as an operator at level 2 before he runs the command himself.
        host.server.func_71203_ab().func_152603_m().func_152687_a(new UserListOpsEntry(TestHost.steve().func_146103_bH(), 2, false));
        TestHost.steve().func_70107_b(10.5, 4, 10.5);
        // Run by Steve at 10.5, 4, 10.5, the relative ~ ~6 ~2 resolves to block 10, 10, 12, the
        // pos checked below.
        host.server.runCommand(TestHost.steve(), "/oneblockmode ~ ~6 ~2 normal");
        BlockPos pos = new BlockPos(10, 10, 12);
        TestHost.ticks(3);
        assertNotEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());

        TestHost.steve().breakBlock(pos);
        TestHost.ticks(3);
        assertNotEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());

        // Turning the mode off uses absolute coordinates. After that, a broken block stays as
        // Blocks.field_150350_a.
        host.command("/oneblockmode 10 10 12 off");
        assertEquals("OneBlock mode deactivated!", TestHost.reply());
        TestHost.steve().breakBlock(pos);
        TestHost.ticks(3);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());

        // Set in the nether, the position is refilled there, not at the same place in the overworld
        host.command("/uerivalrylbdrops Steve tpdim nether");
        World nether = host.server.func_71218_a(-1);
        BlockPos high = new BlockPos(1, 10, 1);
        host.server.runCommand(TestHost.steve(), "/oneblockmode 1 10 1 normal");
        // The nether block is removed directly with func_175698_g, not broken by Steve, who is not
        // at that spot.
        nether.func_175698_g(high);
        TestHost.ticks(3);
        assertNotEquals(Blocks.field_150350_a, nether.func_180495_p(high).func_177230_c());
        assertEquals(Blocks.field_150350_a, world.func_180495_p(high).func_177230_c());
        host.command("/oneblockmode 1 10 1 off");
        // Steve is sent back so that later commands and tests find him in the overworld.
        host.command("/uerivalrylbdrops Steve tpdim overworld");

        // Three coordinates without a mode produce the usage text; an unknown mode lists the
        // allowed ones.
        host.command("/oneblockmode 1 2 3");
        assertTrue(TestHost.reply().contains("/oneblockmode [x] [y] [z]"), TestHost.reply());
        host.command("/oneblockmode 1 2 3 sideways");
        assertEquals("Invalid mode! Allowed: off, normal, luckyblock", TestHost.reply());
    }
}
