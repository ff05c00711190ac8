/*
 * Drives the mod's container-opening, crafting and feeding items through a shared test server.
 * Each test puts an item in Steve's hand and uses it, then works the open container with slot
 * clicks. It reads the outcome back from slots, from inventories or from the stack's NBT. Because
 * the server and players are shared, reset puts them back to a known state before every test: no
 * open container, empty cursor and hands, both players on one spot, hunger at 20 and ender slot 0
 * empty. The craft helper opens a fresh portable table for each grid and closes it after reading
 * the result slot.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.backpack.ContainerBackpack;
import de.rentatia.unordinaryextras.inventory_watcher.ContainerInventoryWatcher;
import de.rentatia.unordinaryextras.portable_craftingtable.ContainerPortableCrafting;
import example.HostExample;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The items that open containers, craft or feed. */
class ContainerItemsTest {
    /**
     * Vanilla items used as test material: a damageable sword, and two items that are not
     * damageable, used as fillers, trade goods and for counting.
     */
    static final Item SWORD = Items.field_151040_l;
    static final Item DIAMOND = Items.field_151045_i;
    static final Item EMERALD = Items.field_151166_bC;

    /**
     * Field initialisers run in order, so the server is fetched before the players are taken from
     * it.
     */
    private final HostExample host = TestHost.server();
    private final EntityPlayerMP steve = TestHost.steve();
    private final EntityPlayerMP alex = TestHost.alex();
    /**
     * The unbreakable-giver item, the ingredient that makes the other grid item unbreakable.
     */
    private final Item giver = UnordinaryExtras.unbreakableGiver;

    @BeforeEach
    void reset() {
        // Closes whatever container an earlier test left open, so the next use opens a fresh one.
        steve.func_71053_j();
        // Empties the cursor stack, which several tests assert on.
        steve.field_71071_by.func_70437_b(null);
        TestHost.hold(steve, null);
        TestHost.hold(alex, null);
        // Both players start on the same point; the watcher tests move Alex away to set the
        // distance.
        steve.func_70107_b(0.5, 4, 0.5);
        alex.func_70107_b(0.5, 4, 0.5);
        steve.func_71024_bL().func_75114_a(20);
        // Clears ender inventory slot 0, which the ender chest test fills with two diamonds.
        steve.func_71005_bN().func_70299_a(0, null);
    }

    /** Crafts in the portable table: grid slots 1.. get the stacks; returns the result slot. */
    private ItemStack craft(ItemStack... grid) {
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.portableCraftingTable));
        steve.useHeldItem();
        Container table = steve.field_71070_bA;
        // Grid stack i goes to container slot 1 + i because slot 0 is the result; for example, two
        // stacks fill slots 1 and 2.
        for (int i = 0; i < grid.length; i++) {
            table.func_75139_a(1 + i).func_75215_d(grid[i]);
        }
        // The result is read before closing, because closing hands the grid back to Steve; a grid
        // that matches no recipe gives null.
        ItemStack result = table.func_75139_a(0).func_75211_c();
        steve.func_71053_j();
        return result;
    }

    @Test
    void backpackKeepsItsItemsInItsNbt() {
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.backpack));
        steve.useHeldItem();
        Container bag = steve.field_71070_bA;
        // Inventory slot 9 is the first slot after the hotbar; in this container it follows the 27
        // bag slots, so it is container slot 27.
        steve.field_71071_by.func_70299_a(9, new ItemStack(DIAMOND, 10));
        assertTrue(bag instanceof ContainerBackpack);
        // 27 bag slots plus 36 player slots; the large bag below has 54 + 36.
        assertEquals(27 + 36, bag.field_75151_b.size());
        bag.func_75144_a(27, 0, 1, steve); // shift-click inventory slot 9 into the backpack
        assertNull(steve.field_71071_by.func_70301_a(9));
        assertEquals(10, bag.func_75139_a(0).func_75211_c().field_77994_a);
        steve.func_71053_j();
        // Closing writes the bag into the held stack's NBT as an Items list of compounds (type
        // 10): one entry for the single diamond stack.
        assertEquals(1, steve.func_70694_bm().func_77978_p().func_150295_c("Items", 10).func_74745_c());

        // Setting IsLarge on the tag before the next use gives the 54-slot bag, with the saved
        // stack still in slot 0.
        steve.func_70694_bm().func_77978_p().func_74757_a("IsLarge", true);
        steve.useHeldItem();
        bag = steve.field_71070_bA;
        assertEquals(54 + 36, bag.field_75151_b.size());
        assertEquals(10, bag.func_75139_a(0).func_75211_c().field_77994_a, "there again when reopened");
        bag.func_75144_a(0, 0, 1, steve); // shift-click back into the inventory
        // Ten diamonds plus the backpack itself make 11 items.
        assertEquals(11, TestHost.count(steve));
        steve.func_71053_j();
        // Emptying the bag writes an empty Items list, and IsLarge survives the rewrite.
        assertEquals(0, steve.func_70694_bm().func_77978_p().func_150295_c("Items", 10).func_74745_c());
        assertTrue(steve.func_70694_bm().func_77978_p().func_74767_n("IsLarge"));
    }

    @Test
    void openBackpackLocksItsSlot() {
        ItemStack other = new ItemStack(UnordinaryExtras.backpack);
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.backpack));
        steve.useHeldItem();
        Container bag = steve.field_71070_bA;
        steve.field_71071_by.func_70299_a(9, other);
        // Container slot 54 is hotbar slot 0 (27 bag slots, then 27 main slots), which holds the
        // open backpack; a click must not pick it up.
        bag.func_75144_a(54, 0, 0, steve); // pick up the open backpack
        assertNull(steve.field_71071_by.func_70445_o());
        // A shift-click on the same slot moves nothing and returns null.
        assertNull(bag.func_75144_a(54, 0, 1, steve));
        bag.func_75144_a(27, 0, 1, steve); // a backpack does not go into a backpack
        assertSame(other, steve.field_71071_by.func_70301_a(9));
        // A diamond on the cursor checks that the locked slot also refuses items put into it.
        steve.field_71071_by.func_70437_b(new ItemStack(DIAMOND));
        bag.func_75144_a(54, 0, 0, steve); // nothing is put into the locked slot
        assertNotNull(steve.field_71071_by.func_70445_o());
        // The bag gains an emerald and the selected hotbar slot changes to 4 before closing; the
        // write-back must still go to slot 0.
        bag.func_75139_a(3).func_75215_d(new ItemStack(EMERALD));
        steve.field_71071_by.field_70461_c = 4;
        steve.func_71053_j();
        ItemStack held = steve.field_71071_by.func_70301_a(0);
        assertSame(UnordinaryExtras.backpack, held.func_77973_b());
        assertEquals(1, held.func_77978_p().func_150295_c("Items", 10).func_74745_c(), "written back to the slot it was opened from");
        // Three: the held bag, the second bag still in slot 9, and the diamond; the emerald lives
        // only in the bag's NBT.
        assertEquals(3, TestHost.count(steve), "two backpacks and the diamond, nothing doubled");
    }

    @Test
    void portableCraftingTableCraftsAndGivesTheGridBack() {
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.portableCraftingTable));
        steve.useHeldItem();
        Container table = steve.field_71070_bA;
        assertTrue(table instanceof ContainerPortableCrafting);
        // A sword with damage 100 and the giver, in grid slots 1 and 5, match the unbreakable
        // recipe; slot 0 shows the result at once.
        table.func_75139_a(1).func_75215_d(new ItemStack(SWORD, 1, 100));
        table.func_75139_a(5).func_75215_d(new ItemStack(giver));
        assertSame(SWORD, table.func_75139_a(0).func_75211_c().func_77973_b());
        // Taking the result uses up both ingredients, so both grid slots empty.
        table.func_75144_a(0, 0, 0, steve); // take the result
        assertSame(SWORD, steve.field_71071_by.func_70445_o().func_77973_b());
        assertNull(table.func_75139_a(1).func_75211_c());
        assertNull(table.func_75139_a(5).func_75211_c());
        // Diamonds left in the grid are handed back on close, not lost.
        table.func_75139_a(9).func_75215_d(new ItemStack(DIAMOND, 3));
        steve.func_71053_j();
        assertEquals(1 + 1 + 3, TestHost.count(steve), "table, crafted sword and the grid's diamonds");
    }

    @Test
    void unbreakableGiverMakesAnUnbreakableRepairedCopy() {
        ItemStack sword = new ItemStack(SWORD, 1, 100);
        sword.func_151001_c("Edge");
        // craft puts the giver in grid slot 1 and the sword in slot 2.
        ItemStack made = craft(new ItemStack(giver), sword);
        // The result has damage 0, the Unbreakable flag and the sword's custom name.
        assertEquals(0, made.func_77952_i());
        assertTrue(made.func_77978_p().func_74767_n("Unbreakable"));
        assertEquals("Edge", made.func_82833_r());
        // The input keeps damage 100, so the result is a new stack.
        assertEquals(100, sword.func_77952_i(), "a copy");
        List<String> tooltip = new ItemStack(giver).func_82840_a(steve, false);
        assertTrue(tooltip.contains("\u00a77Craft this with any breakable item together!"), tooltip.toString());
    }

    @Test
    void unbreakableRecipeRejectsOtherGrids() {
        ItemStack unbreakable = new ItemStack(SWORD);
        unbreakable.func_77982_d(new NBTTagCompound());
        unbreakable.func_77978_p().func_74757_a("Unbreakable", true);
        // A match needs exactly one giver and exactly one damageable item without the flag; each
        // grid below breaks one of these and gives no result.
        assertNull(craft(new ItemStack(giver)), "no target");
        assertNull(craft(new ItemStack(SWORD)), "no giver");
        assertNull(craft(new ItemStack(giver), new ItemStack(DIAMOND)), "not damageable");
        assertNull(craft(new ItemStack(giver), new ItemStack(SWORD), new ItemStack(SWORD)), "two targets");
        assertNull(craft(new ItemStack(giver), new ItemStack(giver), new ItemStack(SWORD)), "two givers");
        assertNull(craft(new ItemStack(giver), unbreakable), "already unbreakable");
    }

    @Test
    void unbreakableRemoverTakesTheFlagOff() {
        ItemStack sword = new ItemStack(SWORD);
        sword.func_151001_c("Edge");
        sword.func_77978_p().func_74757_a("Unbreakable", true);
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.unbreakableRemover));
        steve.useHeldItem();
        Container remover = steve.field_71070_bA;
        // Container slot 1 is inventory slot 9, so the remover has one slot of its own, slot 0.
        steve.field_71071_by.func_70299_a(9, sword);
        remover.func_75144_a(1, 0, 1, steve); // shift-click the sword in
        ItemStack in = remover.func_75139_a(0).func_75211_c();
        // The flag comes off as soon as the sword is in slot 0, and the custom name stays.
        assertFalse(in.func_77978_p().func_74764_b("Unbreakable"));
        assertEquals("Edge", in.func_82833_r());
        steve.func_71053_j();
        // The remover plus the sword handed back on close.
        assertEquals(2, TestHost.count(steve), "the item goes back on close");
    }

    @Test
    void inventoryWatcherShowsTheNearestPlayerReadOnly() {
        TestHost.hold(alex, new ItemStack(DIAMOND, 5));
        // Alex, three blocks away, holds five diamonds in hotbar slot 0, which the watcher shows
        // in its slot 0.
        alex.func_70107_b(3.5, 4, 0.5);
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.inventoryWatcher));
        steve.useHeldItem();
        Container view = steve.field_71070_bA;
        assertTrue(view instanceof ContainerInventoryWatcher);
        assertEquals(5, view.func_75139_a(0).func_75211_c().field_77994_a);
        // Neither a click nor a shift-click moves anything: the cursor stays empty and Alex keeps
        // all five.
        view.func_75144_a(0, 0, 0, steve);
        view.func_75144_a(0, 0, 1, steve);
        assertNull(steve.field_71071_by.func_70445_o());
        assertEquals(5, alex.field_71071_by.func_70301_a(0).field_77994_a);
    }

    @Test
    void inventoryWatcherHonoursRangeUsesAndCooldown() {
        TestHost.ticks(60); // world time past the cooldown counted from lastUsed 0
        ItemStack watcher = new ItemStack(UnordinaryExtras.inventoryWatcher);
        // Six blocks away, beyond the default range of 5.
        alex.func_70107_b(6.5, 4, 0.5);
        TestHost.hold(steve, watcher);
        steve.useHeldItem();
        assertFalse(steve.field_71070_bA instanceof ContainerInventoryWatcher, "beyond the default range 5");
        assertTrue(steve.chatLog.get(steve.chatLog.size() - 1).endsWith("No nearby player found!"));
        NBTTagCompound nbt = watcher.func_77978_p();
        // Keys in the stack's NBT override the defaults: range 10, one use, cooldown 3.
        nbt.func_74780_a("range", 10.0D);
        nbt.func_74768_a("maxUses", 1);
        nbt.func_74768_a("cooldown", 3);
        steve.useHeldItem();
        assertTrue(steve.field_71070_bA instanceof ContainerInventoryWatcher, "within range 10");
        // A successful open counts one use and rewrites the first lore line (list type 8) as
        // remaining/max, here 0/1.
        assertEquals(1, nbt.func_74762_e("currentUses"));
        assertEquals(EnumChatFormatting.GRAY + "0/1 Uses", nbt.func_74775_l("display").func_150295_c("Lore", 8).func_150307_f(0));
        steve.func_71053_j();
        // During the cooldown a use neither opens the container nor writes to chat, so the log
        // length stays the same.
        int lines = steve.chatLog.size();
        steve.useHeldItem();
        assertEquals(lines, steve.chatLog.size(), "still cooling down");
        // 60 more ticks clear the cooldown, but the single use is spent, so the use fails with a
        // chat message.
        TestHost.ticks(60);
        steve.useHeldItem();
        assertFalse(steve.field_71070_bA instanceof ContainerInventoryWatcher);
        assertTrue(steve.chatLog.get(steve.chatLog.size() - 1).endsWith("No uses left!"));
    }

    @Test
    void phoneTradesFromItsNbt() {
        ItemStack phone = new ItemStack(UnordinaryExtras.phone);
        TestHost.hold(steve, phone);
        steve.useHeldItem();
        Container shop = steve.field_71070_bA;
        assertTrue(shop instanceof ContainerMerchant);
        // A new phone gets a default Trades list on its first use: the first trade takes an
        // emerald and sells a diamond.
        NBTTagCompound trade = phone.func_77978_p().func_150295_c("Trades", 10).func_150305_b(0);
        assertSame(EMERALD, ItemStack.func_77949_a(trade.func_74775_l("buy")).func_77973_b());
        assertSame(DIAMOND, ItemStack.func_77949_a(trade.func_74775_l("sell")).func_77973_b());
        // Deleting Trades shows that the next slot change writes the list back from the open
        // merchant.
        phone.func_77978_p().func_82580_o("Trades");
        steve.field_71071_by.func_70437_b(new ItemStack(EMERALD));
        // Merchant slot 0 takes the payment and slot 2 holds the result.
        shop.func_75144_a(0, 0, 0, steve); // pay
        assertEquals(1, phone.func_77978_p().func_150295_c("Trades", 10).func_74745_c(), "a slot change writes the trades");
        shop.func_75144_a(2, 0, 0, steve); // take the diamond
        assertSame(DIAMOND, steve.field_71071_by.func_70445_o().func_77973_b());
        // Taking the result records one use on the trade in NBT.
        assertEquals(1, phone.func_77978_p().func_150295_c("Trades", 10).func_150305_b(0).func_74762_e("uses"));
        steve.func_71053_j();

        // Replacing the sell stack in NBT with a sword shows that reopening builds the trades from
        // the tag; the recorded use count is read back too.
        phone.func_77978_p().func_150295_c("Trades", 10).func_150305_b(0).func_74782_a("sell", new ItemStack(SWORD).func_77955_b(new NBTTagCompound()));
        steve.useHeldItem();
        steve.field_71071_by.func_70437_b(new ItemStack(EMERALD));
        steve.field_71070_bA.func_75144_a(0, 0, 0, steve);
        assertSame(SWORD, steve.field_71070_bA.func_75139_a(2).func_75211_c().func_77973_b(), "trades read from NBT");
        assertEquals(1, phone.func_77978_p().func_150295_c("Trades", 10).func_150305_b(0).func_74762_e("uses"), "uses read back");
    }

    @Test
    void portableEnderChestOpensTheEnderInventory() {
        steve.func_71005_bN().func_70299_a(0, new ItemStack(DIAMOND, 2));
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.portableEnderChest));
        steve.useHeldItem();
        Container chest = steve.field_71070_bA;
        // The container's inventory is Steve's own ender inventory, so the two diamonds set before
        // opening appear in slot 0.
        assertSame(steve.func_71005_bN(), ((ContainerChest) chest).func_85151_d());
        assertEquals(2, chest.func_75139_a(0).func_75211_c().field_77994_a);
        // Opening the chest does not use up the item.
        assertEquals(1, steve.func_70694_bm().field_77994_a);
    }

    @Test
    void infiniteSteakFeedsWithoutBeingUsedUp() {
        ItemStack steak = new ItemStack(UnordinaryExtras.infiniteSteak);
        TestHost.hold(steve, steak);
        // From hunger 5, the 33 ticks of eating end at 17, while the same steak stays in hand with
        // size 1.
        steve.func_71024_bL().func_75114_a(5);
        steve.useHeldItem();
        TestHost.ticks(33);
        assertEquals(17, steve.func_71024_bL().func_75116_a());
        assertSame(steak, steve.func_70694_bm());
        assertEquals(1, steak.field_77994_a);
    }
}
