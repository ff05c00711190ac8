package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import de.rentatia.unordinaryextras.entities.EntityFireTornado;
import de.rentatia.unordinaryextras.entities.EntityIceTornado;
import de.rentatia.unordinaryextras.entities.EntityThorHammer;
import example.HostExample;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import org.junit.jupiter.api.Test;

/** J1 on the client side, and the client features J33, J34, J38. */
class ClientTest {
    private final HostExample host = TestHost.client();
    private final Minecraft mc = Minecraft.func_71410_x();

    private EntityPlayerSP otherPlayer(String name) {
        EntityPlayerSP other = new EntityPlayerSP(host.clientWorld, new GameProfile(UUID.randomUUID(), name));
        other.func_70107_b(host.clientPlayer.field_70165_t + 3, host.clientPlayer.field_70163_u, host.clientPlayer.field_70161_v);
        return other;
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
        wine.func_77982_d(new NBTTagCompound());
        wine.func_77978_p().func_74778_a("CustomIcon", "minecraft:apple");
        assertEquals("minecraft:apple#inventory", mesher.getModelLocation(wine).toString());
        ItemStack radar = new ItemStack(UnordinaryExtras.antiEffectRadar);
        assertEquals("unordinaryextras:phone#inventory", mesher.getModelLocation(radar).toString());
        assertEquals("minecraft:iron_boots#inventory", mesher.getModelLocation(new ItemStack(UnordinaryExtras.customBoots)).toString());
    }

    @Test
    void healthVisionLabelsOtherPlayersWithinRange() {
        EntityPlayerSP other = otherPlayer("Alex");
        other.func_110149_m(4.0F);
        mc.field_71466_p.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<EntityPlayerSP>(other, null, 0, 0, 0));
        assertTrue(mc.field_71466_p.drawn.isEmpty(), "no label without the effect");

        host.clientPlayer.func_70690_d(new PotionEffect(UnordinaryExtras.effectHealthVision.func_76396_c(), 200, 0));
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<EntityPlayerSP>(other, null, 0, 0, 0));
        assertEquals(1, mc.field_71466_p.drawn.size());
        assertTrue(mc.field_71466_p.drawn.get(0).contains("24 "), mc.field_71466_p.drawn.get(0));

        other.func_70107_b(other.field_70165_t + 100, other.field_70163_u, other.field_70161_v);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<EntityPlayerSP>(other, null, 0, 0, 0));
        assertEquals(1, mc.field_71466_p.drawn.size(), "no label beyond 64 blocks");
    }

    @Test
    void doubleJumpOnceInTheAir() {
        EntityPlayerSP player = host.clientPlayer;
        player.func_70690_d(new PotionEffect(UnordinaryExtras.effectDoubleJump.func_76396_c(), 600, 0));
        player.field_70122_E = true;
        player.func_70664_aZ();
        for (int i = 0; i < 12; i++) {
            host.tick();
        }
        assertFalse(player.field_70122_E);
        assertTrue(player.field_70181_x < 0, "falling");
        mc.field_71474_y.field_74314_A.setPressed(true);
        host.tick();
        assertTrue(player.field_70181_x > 0, "the air jump lifts the player");
        mc.field_71474_y.field_74314_A.setPressed(false);
        for (int i = 0; i < 6; i++) {
            host.tick();
        }
        double falling = player.field_70181_x;
        mc.field_71474_y.field_74314_A.setPressed(true);
        host.tick();
        assertTrue(player.field_70181_x < falling, "no second air jump");
    }

    @Test
    void warnsOnceAboutMinimalParticles() {
        mc.field_71474_y.field_74362_aa = 2;
        EntityPlayerSP joining = otherPlayer("Notch");
        host.clientWorld.func_72838_d(joining);
        assertEquals(1, joining.chatLog.size());
        assertTrue(joining.chatLog.get(0).contains("particles are set on minimal"));
        EntityPlayerSP again = otherPlayer("Jeb");
        host.clientWorld.func_72838_d(again);
        assertTrue(again.chatLog.isEmpty());
    }
}
