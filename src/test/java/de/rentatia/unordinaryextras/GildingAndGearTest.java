/*
 * Tests the gilding table, gilded gear, the mod's custom armour, the grind-level enchantment and
 * homing arrows on the shared test server. gild drives a bare tile entity with no world: gear in
 * slot 0 and gold in slot 1 make slot 2 show the result, so output rules can be checked directly.
 * tagged builds stacks from NBT text. shoot draws a bow for 20 ticks and takes the newest world
 * entity as the arrow. The after-each reset clears hands, armour and regeneration and runs one
 * tick before restoring full health, so the maximum reflects the removed gear.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.custom_armor.ItemCustomArmor;
import de.rentatia.unordinaryextras.gilt_table.ContainerGildingTable;
import de.rentatia.unordinaryextras.gilt_table.TileEntityGildingTable;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The gilding table, gilded gear, custom armour, grind level and homing. */
class GildingAndGearTest {
    /**
     * Field initialisers run in order, so the server is fetched before the players and world are
     * taken from it.
     */
    private final example.HostExample host = TestHost.server();
    private final EntityPlayerMP steve = TestHost.steve();
    private final EntityPlayerMP alex = TestHost.alex();
    private final World world = steve.field_70170_p;

    @AfterEach
    void reset() {
        for (EntityPlayerMP p : new EntityPlayerMP[] {steve, alex}) {
            TestHost.hold(p, null);
            java.util.Arrays.fill(p.field_71071_by.field_70460_b, null);
            p.func_82170_o(Potion.field_76428_l.func_76396_c());
            p.func_70107_b(0.5, 4, 0.5);
            TestHost.ticks(1);
            p.func_70606_j(p.func_110138_aP());
        }
    }

    /** The gilding table's output for an input stack and a slot-1 stack. */
    private static ItemStack gild(ItemStack input, ItemStack gold) {
        TileEntityGildingTable table = new TileEntityGildingTable();
        table.func_70299_a(0, input);
        table.func_70299_a(1, gold);
        // Reading slot 2 gives the computed result, or null when the pair does not gild.
        return table.func_70301_a(2);
    }

    private static ItemStack tagged(Item item, String nbt) throws Exception {
        ItemStack stack = new ItemStack(item);
        // JsonToNBT parses the NBT text form, such as {hitAbsorb:1b}, and throws on bad text,
        // which is why callers declare throws Exception.
        stack.func_77982_d(JsonToNBT.func_180713_a(nbt));
        return stack;
    }

    @Test
    void placedGildingTableGildsAndSavesItsInventory() {
        // Placing on top of the floor block at y 3 puts the table at y 4.
        BlockPos floor = new BlockPos(6, 3, 6), pos = floor.func_177984_a();
        TestHost.hold(steve, new ItemStack(UnordinaryExtras.gildingTable));
        assertTrue(steve.useHeldItemOn(floor, EnumFacing.UP));
        assertSame(UnordinaryExtras.gildingTable, world.func_180495_p(pos).func_177230_c());
        TestHost.hold(steve, new ItemStack(Items.field_151040_l));
        steve.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151043_k, 3));
        steve.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151045_i));
        // Using the held sword on the placed table opens its container.
        assertTrue(steve.useHeldItemOn(pos, EnumFacing.UP));
        ContainerGildingTable gui = (ContainerGildingTable) steve.field_71070_bA;
        TileEntityGildingTable table = (TileEntityGildingTable) world.func_175625_s(pos);

        // After the table's 3 slots and 27 main slots, container slots 30 to 32 are hotbar slots 0
        // to 2; the diamond stays in hotbar slot 2.
        gui.func_75144_a(32, 0, 1, steve); // a diamond fits no table slot
        // Shift-clicking the sword and then the gold moves them into table slots 0 and 1, which
        // fills the result slot.
        gui.func_75144_a(30, 0, 1, steve);
        gui.func_75144_a(31, 0, 1, steve);
        assertNotNull(steve.field_71071_by.func_70301_a(2));
        assertSame(Items.field_151040_l, table.func_70301_a(0).func_77973_b());
        assertEquals(3, table.func_70301_a(1).field_77994_a);
        ItemStack out = table.func_70301_a(2);
        assertTrue(out.func_77978_p().func_74767_n("IsGilded"));
        // A sword gets an attack bonus of 0.6 and a name that starts with Gilded.
        assertEquals(0.6f, out.func_77978_p().func_74760_g("GildedAttackBonus"), 1e-4);
        assertTrue(out.func_82833_r().startsWith("Gilded"), out.func_82833_r());

        // Writing the tile's NBT and reading it into a new tile brings back all three slots.
        NBTTagCompound saved = new NBTTagCompound();
        table.func_145841_b(saved);
        TileEntityGildingTable loaded = new TileEntityGildingTable();
        loaded.func_145839_a(saved);
        assertTrue(ItemStack.func_77989_b(out, loaded.func_70301_a(2)));
        assertEquals(3, loaded.func_70301_a(1).field_77994_a);

        // Shift-clicking the result (container slot 2) puts it in hotbar slot 8, uses up the sword
        // and one gold, and empties the output.
        gui.func_75144_a(2, 0, 1, steve);
        assertTrue(steve.field_71071_by.func_70301_a(8).func_77978_p().func_74767_n("IsGilded"));
        assertNull(table.func_70301_a(0));
        assertEquals(2, table.func_70301_a(1).field_77994_a);
        assertNull(table.func_70301_a(2));
        steve.func_71053_j();
        // Removes the placed table so later tests start from bare ground.
        world.func_175698_g(pos);
    }

    @Test
    void gildingOutputRules() throws Exception {
        assertFalse(new TileEntityGildingTable().func_94041_b(2, new ItemStack(Items.field_151040_l)), "nothing goes into the result slot from outside");
        ItemStack gold = new ItemStack(Items.field_151043_k);
        // Armour gets HealthBonus 4 and no attack bonus; the other tool gets 0.2.
        ItemStack armour = gild(new ItemStack(Items.field_151030_Z), gold.func_77946_l());
        assertEquals(4.0f, armour.func_77978_p().func_74760_g("HealthBonus"));
        assertFalse(armour.func_77978_p().func_74764_b("GildedAttackBonus"));
        assertEquals(0.2f, gild(new ItemStack(Items.field_151035_b), gold.func_77946_l()).func_77978_p().func_74760_g("GildedAttackBonus"), 1e-4);
        // An item already gilded, an item that is not gear, slot 1 holding something other than
        // gold, and an empty slot 1 all give no result.
        assertNull(gild(armour, gold.func_77946_l()), "already gilded");
        assertNull(gild(new ItemStack(Items.field_151045_i), gold.func_77946_l()), "not gear");
        assertNull(gild(new ItemStack(Items.field_151040_l), new ItemStack(Items.field_151042_j)), "not gold");
        assertNull(gild(new ItemStack(Items.field_151040_l), null));
        // A name that already starts with Gilded is kept as it is, not prefixed again.
        ItemStack named = new ItemStack(Items.field_151040_l).func_151001_c("Gilded Blade");
        assertEquals("Gilded Blade", gild(named, gold.func_77946_l()).func_82833_r());
    }

    @Test
    void gildedGearRaisesHealthShowsBonusLinesAndHitsHarder() {
        ItemStack gold = new ItemStack(Items.field_151043_k);
        ItemStack chest = gild(new ItemStack(Items.field_151030_Z), gold.func_77946_l());
        ItemStack sword = gild(new ItemStack(Items.field_151040_l), gold.func_77946_l());
        // Wearing the gilded chestplate raises max health from 20 to 24 after a tick (HealthBonus
        // 4), and taking it off brings it back to 20.
        steve.field_71071_by.field_70460_b[2] = chest;
        TestHost.ticks(1);
        assertEquals(24.0, steve.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(), 1e-6);
        steve.field_71071_by.field_70460_b[2] = null;
        TestHost.ticks(1);
        assertEquals(20.0, steve.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(), 1e-6);

        sword.func_77978_p().func_74757_a("Unbreakable", true); // a line after "Attack Damage"
        List<String> lines = sword.func_82840_a(steve, false);
        int attack = -1;
        // Finds the Attack Damage line; the bonus line must follow it directly.
        for (int i = 0; i < lines.size() && attack < 0; i++) {
            if (lines.get(i).contains("Attack Damage")) attack = i;
        }
        assertTrue(attack > 0, lines.toString());
        assertEquals("Gilded Bonus: +0.6 Damage", lines.get(attack + 1));
        // HealthBonus 4 shows as +2 Hearts.
        assertTrue(chest.func_82840_a(steve, false).contains("Gilded Bonus: +2 Hearts"));

        TestHost.hold(steve, new ItemStack(Items.field_151040_l));
        steve.func_71059_n(alex);
        // The plain sword's damage is the baseline; the gilded sword must deal exactly 0.6 more.
        float plain = 20 - alex.func_110143_aJ();
        alex.func_70606_j(20);
        TestHost.ticks(10); // out of the hurt window
        TestHost.hold(steve, sword);
        steve.func_71059_n(alex);
        assertEquals(plain + 0.6f, 20 - alex.func_110143_aJ(), 1e-4);
    }

    @Test
    void customArmourTextureHitAbsorbAndWear() throws Exception {
        ItemStack helmet = new ItemStack(UnordinaryExtras.customHelmet);
        ItemCustomArmor item = (ItemCustomArmor) helmet.func_77973_b();
        // With no texture set, the helmet falls back to the iron armour texture;
        // setChessArmorTexture stores one that replaces it.
        assertEquals("minecraft:textures/models/armor/iron_layer_1.png", item.getArmorTexture(helmet, steve, 0, null));
        ItemCustomArmor.setChessArmorTexture(helmet, "x:textures/knight.png");
        assertEquals("x:textures/knight.png", item.getArmorTexture(helmet, steve, 0, null));

        // One piece: three hits charge it, two more raise the effect level; it fires after 100 ticks.
        ItemStack chest = tagged(UnordinaryExtras.customChestplate, "{hitAbsorb:1b}");
        steve.field_71071_by.field_70460_b[2] = chest;
        // Five 1-point hits, each outside the hurt window: the first three activate the piece and
        // the count then reads 2, with health going from 20 to 15.
        for (int i = 0; i < 5; i++) {
            steve.func_70097_a(DamageSource.field_76377_j, 1);
            TestHost.ticks(10); // out of the hurt window
        }
        assertTrue(chest.func_77978_p().func_74767_n("hitAbsorbActive_t"));
        assertEquals(2, chest.func_77978_p().func_74762_e("hitAbsorbHitCount_t"));
        assertEquals(15, steve.func_110143_aJ(), 1e-4);
        // 100 ticks later regeneration II has been applied and a cooldown above 1000 set; while it
        // lasts, a hit adds no count.
        TestHost.ticks(100);
        PotionEffect regen = steve.func_70660_b(Potion.field_76428_l);
        assertNotNull(regen);
        assertEquals(1, regen.func_76458_c());
        assertTrue(steve.func_110143_aJ() > 15, "regeneration heals");
        assertTrue(chest.func_77978_p().func_74762_e("hitAbsorbCooldown_t") > 1000);
        steve.func_70097_a(DamageSource.field_76377_j, 1);
        assertFalse(chest.func_77978_p().func_74764_b("hitAbsorbHitCount_t"), "no charging while cooling down");

        // Full set: the four pieces charge as one and share the shortest cooldown.
        Item[] pieces = {UnordinaryExtras.customBoots, UnordinaryExtras.customLeggings, UnordinaryExtras.customChestplate, UnordinaryExtras.customHelmet};
        // Index 0 is boots and index 3 is the helmet; all four share the hitAbsorbID "set".
        for (int i = 0; i < 4; i++) {
            steve.field_71071_by.field_70460_b[i] = tagged(pieces[i], "{hitAbsorb:1b,hitAbsorbFullArmor:1b,hitAbsorbID:\"set\"}");
        }
        // Three hits charge every piece at once.
        for (int i = 0; i < 3; i++) {
            TestHost.ticks(10); // out of the hurt window
            steve.func_70097_a(DamageSource.field_76377_j, 1);
        }
        for (ItemStack piece : steve.field_71071_by.field_70460_b) {
            assertTrue(piece.func_77978_p().func_74767_n("hitAbsorbActive_t"));
        }
        TestHost.ticks(100);
        // Setting one piece's cooldown to 5 makes all four read 4 after one tick, which shows they
        // take the shortest cooldown and count down together.
        steve.field_71071_by.field_70460_b[0].func_77978_p().func_74768_a("hitAbsorbCooldown_t", 5);
        TestHost.ticks(1);
        for (ItemStack piece : steve.field_71071_by.field_70460_b) {
            assertEquals(4, piece.func_77978_p().func_74762_e("hitAbsorbCooldown_t"));
        }

        // durabilityDamagePercent 100: the attacking player's armour loses 5% of its durability.
        steve.field_71071_by.field_70460_b[3] = tagged(UnordinaryExtras.customHelmet, "{durabilityDamagePercent:100}");
        ItemStack alexHelmet = new ItemStack(Items.field_151028_Y);
        alex.field_71071_by.field_70460_b[3] = alexHelmet;
        alex.func_71059_n(steve);
        // 5% of the iron helmet's maximum damage, cut to an int, and more than zero.
        assertEquals((int) (alexHelmet.func_77958_k() * 0.05), alexHelmet.func_77952_i());
        assertTrue(alexHelmet.func_77952_i() > 0);
    }

    @Test
    void grindLevelRisesByUseAndSwapsItsKeys() throws Exception {
        // The enchantment id written into the ench NBT lists below.
        int id = UnordinaryExtras.grindLevel.field_77352_x;
        // Level 1 with 19 uses: one hit makes 20 and applies grindLevelNBT1's keys (a:1). The next
        // hit raises the level to 2, removes level 1's keys, adds level 2's (b:2) and resets the
        // uses to 0.
        ItemStack sword = tagged(Items.field_151040_l, "{ench:[{id:" + id + "s,lvl:1s}],GrindUses:19,grindLevelNBT1:{a:1},grindLevelNBT2:{b:2}}");
        TestHost.hold(steve, sword);
        steve.func_71059_n(alex);
        NBTTagCompound tag = sword.func_77978_p();
        assertEquals(1, tag.func_74762_e("a"));
        assertEquals(20, tag.func_74762_e("GrindUses"));
        TestHost.ticks(10); // out of the hurt window
        steve.func_71059_n(alex);
        tag = steve.func_70694_bm().func_77978_p();
        assertEquals(2, tag.func_150295_c("ench", 10).func_150305_b(0).func_74765_d("lvl"));
        assertFalse(tag.func_74764_b("a"));
        assertEquals(2, tag.func_74762_e("b"));
        assertEquals(0, tag.func_74762_e("GrindUses"));

        // Worn armour counts when hurt; level 5 is the cap.
        ItemStack chest = tagged(Items.field_151030_Z, "{ench:[{id:" + id + "s,lvl:5s}],GrindUses:100,grindLevelNBT5:{c:1}}");
        alex.field_71071_by.field_70460_b[2] = chest;
        alex.func_70606_j(20);
        TestHost.ticks(10);
        // At the level-5 cap, being hit still resets GrindUses from 100 to 0 and applies level 5's
        // keys, but the level stays at 5.
        steve.func_71059_n(alex);
        tag = chest.func_77978_p();
        assertEquals(5, tag.func_150295_c("ench", 10).func_150305_b(0).func_74765_d("lvl"));
        assertEquals(0, tag.func_74762_e("GrindUses"));
        assertEquals(1, tag.func_74762_e("c"));
    }

    /** Steve draws the bow for 20 ticks and lets go; the arrow it shot. */
    private EntityArrow shoot(ItemStack bow) {
        TestHost.hold(steve, bow);
        steve.useHeldItem();
        TestHost.ticks(20);
        steve.releaseHeldItem();
        // The newest entity in the world's list is taken to be the arrow just fired.
        return (EntityArrow) world.field_72996_f.get(world.field_72996_f.size() - 1);
    }

    @Test
    void homingArrowsSteerToTheNearestLivingThingWithin30() throws Exception {
        // Alex, 40 blocks away, is beyond the 30-block reach; the monster at x 5.5 is off the
        // straight shot along +z.
        alex.func_70107_b(40.5, 4, 0.5);
        Monster monster = new Monster(world);
        monster.func_70107_b(5.5, 4, 8.5); // off the line of the shot along +z
        world.func_72838_d(monster);
        EntityArrow plain = shoot(new ItemStack(Items.field_151031_f));
        assertFalse(plain.getEntityData().func_74767_n("IsHoming"));
        EntityArrow homing = shoot(tagged(Items.field_151031_f, "{ench:[{id:" + UnordinaryExtras.homing.field_77352_x + "s,lvl:1s}]}"));
        assertTrue(homing.getEntityData().func_74767_n("IsHoming"));
        TestHost.ticks(1);
        // One tick after firing, the homing arrow's x motion has risen above 1, toward the
        // monster.
        assertTrue(homing.field_70159_w > 1, "turned toward the monster at +x");

        world.func_72973_f(monster);
        TestHost.ticks(1);
        // With the monster gone, nothing is within 30, so the arrow is not pulled toward Alex.
        assertTrue(homing.field_70159_w < 3, "nothing within 30: not steered to Alex");
        // Removes both arrows so later tests do not see them.
        world.func_72973_f(homing);
        world.func_72973_f(plain);
    }

    /**
     * A minimal hostile living entity for the homing arrow to steer toward.
     */
    static class Monster extends EntityLivingBase implements IMob {
        Monster(World world) {
            super(world);
        }
    }
}
