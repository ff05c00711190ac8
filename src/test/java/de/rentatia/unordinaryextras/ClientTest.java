/*
 * Boots the host on the client side once for the whole class and checks what the client sees. This
 * covers the sided proxy and render registrations, item model locations, screens that follow
 * server containers, the health label, the ruler tooltip, the single air jump and the particle
 * warning. Every test starts from the placement in placePlayers and advances the game with
 * ticks(n). Results are read from the shared Minecraft instance: its open screen, the font's drawn
 * list, the local player's motion and its chat log.
 */
package de.rentatia.unordinaryextras;

import static de.rentatia.unordinaryextras.TestHost.alex;
import static de.rentatia.unordinaryextras.TestHost.hold;
import static de.rentatia.unordinaryextras.TestHost.steve;
import static de.rentatia.unordinaryextras.TestHost.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.backpack.GuiBackpack;
import de.rentatia.unordinaryextras.entities.EntityFireTornado;
import de.rentatia.unordinaryextras.entities.EntityIceTornado;
import de.rentatia.unordinaryextras.entities.EntityThorHammer;
import de.rentatia.unordinaryextras.gilt_table.GuiGildingTable;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loading on the client side, and the client features (health vision, double jump, particle
 * warning), with the client joined as Steve and Alex 3 blocks away; options.txt sets the particles to minimal before the client starts.
 */
class ClientTest {
    /**
     * A relative path, so the file is created in the working directory the tests run from.
     * removeOptions deletes it after all tests.
     */
    private static final File OPTIONS = new File("options.txt");
    private static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        // The file must be written before TestHost.client(); the warning test depends on the
        // client reading the value 2 when it starts.
        Files.write(OPTIONS.toPath(), Arrays.asList("particles:2"));
        TestHost.client();
        // Kept in a static field so that all tests read the same client.
        mc = Minecraft.func_71410_x();
    }

    @AfterAll
    static void removeOptions() {
        OPTIONS.delete();
    }

    @BeforeEach
    void placePlayers() {
        // Each test starts with an empty hand, both players on the ground at fixed spots, and no
        // open container. Two ticks follow so the client catches up.
        hold(steve(), null);
        steve().func_70634_a(0.5, 4, 0.5);
        alex().func_70634_a(3.5, 4, 0.5);
        // func_71053_j is the same call the screen test uses to close the server's container.
        steve().func_71053_j();
        ticks(2);
    }

    @Test
    void loadsTheClientParts() {
        assertTrue(UnordinaryExtras.proxy instanceof ClientProxy);
        assertNotNull(RenderingRegistry.getRenderFactory(EntityFireTornado.class));
        assertNotNull(RenderingRegistry.getRenderFactory(EntityIceTornado.class));
        assertNotNull(RenderingRegistry.getRenderFactory(EntityThorHammer.class));
        ItemModelMesher mesher = mc.func_175599_af().func_175037_a();
        assertEquals("unordinaryextras:ruler#inventory", mesher.getModelLocation(new ItemStack(UnordinaryExtras.ruler)).toString());
        assertEquals("unordinaryextras:gilding_table#inventory", mesher.getModelLocation(new ItemStack(UnordinaryExtras.gildingTable)).toString());

        ItemStack wine = new ItemStack(UnordinaryExtras.wine);
        assertEquals("unordinaryextras:wine#inventory", mesher.getModelLocation(wine).toString());
        // After a CustomIcon string is added to the wine's tag, the model location follows that
        // id. So the model depends on the stack's tag, not only on its item.
        wine.func_77982_d(new NBTTagCompound());
        wine.func_77978_p().func_74778_a("CustomIcon", "minecraft:apple");
        assertEquals("minecraft:apple#inventory", mesher.getModelLocation(wine).toString());
        ItemStack radar = new ItemStack(UnordinaryExtras.antiEffectRadar);
        assertEquals("unordinaryextras:phone#inventory", mesher.getModelLocation(radar).toString());
        assertEquals("minecraft:iron_boots#inventory", mesher.getModelLocation(new ItemStack(UnordinaryExtras.customBoots)).toString());
    }

    @Test
    void serverScreensOpenAndCloseOnTheClient() {
        ItemStack backpack = new ItemStack(UnordinaryExtras.backpack);
        hold(steve(), backpack);
        // The ruler goes to inventory index 9, in the main inventory and apart from the hotbar
        // slot holding the backpack.
        steve().field_71071_by.func_70299_a(9, new ItemStack(UnordinaryExtras.ruler));
        steve().useHeldItem();
        steve().field_71070_bA.func_75144_a(27, 0, 1, steve()); // shift-click the ruler into the backpack
        // One tick carries the open screen and the click result to the client before its screen is
        // inspected.
        ticks(1);
        assertTrue(mc.field_71462_r instanceof GuiBackpack, String.valueOf(mc.field_71462_r));
        GuiContainer screen = (GuiContainer) mc.field_71462_r;
        assertSame(UnordinaryExtras.ruler, screen.field_147002_h.func_75139_a(0).func_75211_c().func_77973_b(), "the client shows the backpack's item");

        // Only the client screen is closed here; the next assertion expects the server to have
        // switched back to field_71069_bz on its own.
        mc.func_147108_a(null);
        ticks(1);
        assertSame(steve().field_71069_bz, steve().field_71070_bA, "closing the screen closes the server's container");

        BlockPos table = new BlockPos(2, 4, 2);
        hold(steve(), new ItemStack(UnordinaryExtras.gildingTable));
        steve().useHeldItemOn(table.func_177977_b(), EnumFacing.UP);
        // The first use puts the table in the world. The second right-clicks it, which
        // BlockGildingTable answers with GUI 0.
        steve().useHeldItemOn(table, EnumFacing.UP);
        ticks(1);
        assertTrue(mc.field_71462_r instanceof GuiGildingTable, String.valueOf(mc.field_71462_r));
        steve().func_71053_j();
        ticks(1);
        assertNull(mc.field_71462_r, "the server's close closes the screen");
    }

    @Test
    void healthVisionLabelsOtherPlayersAfterTheServerGivesTheEffect() {
        ticks(1);
        assertTrue(mc.field_71466_p.drawn.isEmpty(), "no label without the effect");
        List<ItemStack> tab = new ArrayList<ItemStack>();
        UnordinaryExtras.MOD_TAB.func_78018_a(tab);
        for (ItemStack potion : tab) {
            // The potion is picked by the id in its first custom effect. If several match, the
            // last one found is the one held.
            if (potion.func_77942_o() && potion.func_77978_p().func_150295_c("CustomPotionEffects", 10).func_150305_b(0)
                    .func_74771_c("Id") == UnordinaryExtras.effectHealthVision.func_76396_c()) {
                hold(steve(), potion);
            }
        }
        steve().useHeldItem();
        ticks(32);
        mc.field_71466_p.drawn.clear();
        // Alex's value is set to 4.0F for the label check and reset to 0 at the end, so later
        // tests see Alex unchanged.
        alex().func_110149_m(4.0F);
        ticks(1);
        // Exactly one string is drawn, the label for Alex; none is drawn for the client's own
        // player.
        assertEquals(Arrays.asList("\u00a7f24 \u00a7c\u2764"), mc.field_71466_p.drawn);
        // At x 100 Alex is 100 - 0.5 = 99.5 blocks from Steve, beyond the 64-block range.
        alex().func_70634_a(100, 4, 0.5);
        mc.field_71466_p.drawn.clear();
        ticks(1);
        assertTrue(mc.field_71466_p.drawn.isEmpty(), "no label beyond 64 blocks");
        alex().func_110149_m(0);
    }

    @Test
    void rulerOnTheClientMeasuresTheOtherPlayer() {
        hold(steve(), new ItemStack(UnordinaryExtras.ruler));
        ticks(1);
        EntityPlayer player = mc.field_71439_g;
        // Alex stands 3.5 - 0.5 = 3 blocks from Steve on x, which the tooltip must show as 3
        // blocks.
        assertTrue(player.func_70694_bm().func_82840_a(player, false).contains("\u00a77- Alex: 3 blocks"));
    }

    @Test
    void doubleJumpOnceInTheAir() {
        steve().func_70690_d(new PotionEffect(UnordinaryExtras.effectDoubleJump.func_76396_c(), 600, 0));
        EntityPlayer player = mc.field_71439_g;
        // The jump key is held for exactly one tick each time, so each press counts as a single
        // jump.
        mc.field_71474_y.field_74314_A.setPressed(true);
        ticks(1);
        mc.field_71474_y.field_74314_A.setPressed(false);
        assertTrue(player.field_70181_x > 0, "the jump key jumps from the ground");
        // After 9 more ticks the player must be airborne and moving down, the state in which the
        // air jump is tried.
        ticks(9);
        assertFalse(player.field_70122_E);
        assertTrue(player.field_70181_x < 0, "falling");
        mc.field_71474_y.field_74314_A.setPressed(true);
        ticks(1);
        assertTrue(player.field_70181_x > 0, "the air jump lifts the player");
        mc.field_71474_y.field_74314_A.setPressed(false);
        // Six ticks later the falling speed is stored. A third press must not raise it, so only
        // one air jump is given while in the air.
        ticks(6);
        double falling = player.field_70181_x;
        mc.field_71474_y.field_74314_A.setPressed(true);
        ticks(1);
        mc.field_71474_y.field_74314_A.setPressed(false);
        assertTrue(player.field_70181_x < falling, "no second air jump");
    }

    @Test
    void warnsOnceAboutMinimalParticlesAtTheFirstJoin() {
        String warning = "UnordinaryExtras WARNING: Your particles are set on minimal! Some mod features might not work properly.";
        // The client must have read particles:2 from the file written in start.
        assertEquals(2, mc.field_71474_y.field_74362_aa);
        // Steve's client chat log must hold the warning exactly once, and Alex's log must not
        // contain it at all.
        assertEquals(1, mc.field_71439_g.chatLog.stream().filter(warning::equals).count());
        assertFalse(alex().chatLog.contains(warning));
    }
}
