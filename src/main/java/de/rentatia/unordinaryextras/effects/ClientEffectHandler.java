/*
 * Event handler that draws a floating health label above other players and drives a double jump.
 * The render hook filters targets and checks the local player's health-vision effect before
 * calling the drawing routine. The jump hook and the start-of-tick hook share jumpStates, keyed by
 * player UUID. The jump event records the jump's vertical motion and arms the state. The tick pass
 * resets the state on the ground and, on a fresh key press in the air, applies a scaled copy of
 * that motion once. Entries are dropped as soon as a player lacks the double-jump effect.
 */
package de.rentatia.unordinaryextras.effects;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ClientEffectHandler {
    @SubscribeEvent
    public void onRenderLivingSpecialsPre(RenderLivingEvent.Specials.Pre<EntityPlayer> event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Non-players, the local player itself and targets with Potion.field_76441_p active get no
        // label.
        if (!(event.entity instanceof EntityPlayer)) return;
        EntityPlayer target = (EntityPlayer)event.entity;
        if (target == mc.field_71439_g) return;
        if (target.func_70644_a(Potion.field_76441_p)) return;
        if (!mc.field_71439_g.func_70644_a(UnordinaryExtras.effectHealthVision)) return;
        renderHealthIndicator(target, event.x, event.y, event.z);
    }
    private void renderHealthIndicator(EntityPlayer player, double x, double y, double z) {
        Minecraft mc = Minecraft.func_71410_x();
        double distanceSq = player.func_70068_e(mc.field_71439_g);
        // 4096 is 64 squared, so labels appear only within 64 blocks, with the comparison done on
        // squared distance.
        if (distanceSq > 4096) return;
        float health = player.func_110143_aJ(),
                absorption = player.func_110139_bj(),
                totalHealth = health + absorption;
        // Example: health 15.4 plus absorption 4 gives 19.4, which %.0f prints as "19 ", followed
        // by a red heart.
        String displayText =
                EnumChatFormatting.WHITE + String.format("%.0f ", totalHealth) +
                        EnumChatFormatting.RED + "\u2764";
        RenderManager renderManager = mc.func_175598_ae();
        float scale = 0.024F;
        GlStateManager.func_179094_E();
        // The origin is moved 0.75 above the target's height field and then turned by the render
        // manager's two view angles so the label faces the camera.
        GlStateManager.func_179137_b(x, y + player.field_70131_O + 0.75, z);
        GlStateManager.func_179114_b(-renderManager.field_78735_i, 0, 1, 0);
        GlStateManager.func_179114_b(renderManager.field_78732_j, 1, 0, 0);
        // Negative X and Y scale flip the text so it reads upright rather than mirrored, and 0.024
        // shrinks font pixels to world size.
        GlStateManager.func_179152_a(-scale, -scale, scale);
        // Each GL state switch made here is reverted after drawing, before the matrix pop, so the
        // caller's render state is restored.
        GlStateManager.func_179140_f();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        // Half the text width becomes a negative x offset, which centers the label over the
        // player.
        int width = mc.field_71466_p.func_78256_a(displayText) / 2;
        mc.field_71466_p.func_175065_a(displayText, -width, 0, 0xFFFFFF, false);
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    // Double-Jump-Logik
    // Wir speichern pro Spieler UUID, ob er schon doppelgesprungen ist
    private final Map<UUID, PlayerJumpState> jumpStates = new HashMap<>();
    /**
     * canDoubleJump and hasDoubleJumped together allow one extra jump per airborne stretch, and
     * wasJumpKeyPressed holds the previous tick's key for edge detection.
     */
    private static class PlayerJumpState {
        boolean canDoubleJump = false;
        boolean hasDoubleJumped = false;
        boolean wasJumpKeyPressed = false;
        double initialJumpMotion; // Speichert den initialen Sprung-Impuls
    }

    @SubscribeEvent
    public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.entity;
        
        // Clientseitig nur für den eigenen Spieler
        if (player.field_70170_p.field_72995_K && player != Minecraft.func_71410_x().field_71439_g) return;
        
        // The vertical motion at the moment of the jump becomes the base for the later mid-air
        // boost.
        if (player.func_70644_a(UnordinaryExtras.effectDoubleJump)) {
            PlayerJumpState state = jumpStates.computeIfAbsent(player.func_110124_au(), k -> new PlayerJumpState());
            state.initialJumpMotion = event.entity.field_70181_x; // Speichere den initialen Sprung-Impuls
            state.canDoubleJump = true;
            state.hasDoubleJumped = false;
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        EntityPlayer player = event.player;
        // The entry is created before the effect check and removed right away if the effect is
        // missing, so the map keeps only players who have it.
        PlayerJumpState state = jumpStates.computeIfAbsent(player.func_110124_au(), k -> new PlayerJumpState());
        
        if (!player.func_70644_a(UnordinaryExtras.effectDoubleJump)) {
            jumpStates.remove(player.func_110124_au());
            return;
        }
        
        // 1. Jump-Taste prüfen (nur clientseitig)
        boolean isJumpKeyPressed = false;
        if (player.field_70170_p.field_72995_K) {
            // Where field_72995_K is false the key stays false, so the boost branch cannot run
            // there, while the ground reset still does.
            isJumpKeyPressed = Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151468_f();
        }
        
        // 2. Zurücksetzen wenn am Boden
        if (player.field_70122_E) {
            state.canDoubleJump = true;
            state.hasDoubleJumped = false;
        }
        // 3. In der Luft: Doppelsprung ermöglichen
        else if (isJumpKeyPressed && !state.wasJumpKeyPressed && state.canDoubleJump && !state.hasDoubleJumped) {
            // Sprintbonus, wenn der Spieler gerade sprintet
            float sprintBonus = player.func_70051_ag() ? 0.2F : 0.0F;
            // Example: a stored motion of 0.5 while sprinting gives (0.5 + 0.2) * 0.8 = 0.56, and
            // without sprinting 0.4.
            player.field_70181_x = (state.initialJumpMotion + sprintBonus) * 0.8F; // 0.8 für ~80% der normalen Sprunghöhe
            state.hasDoubleJumped = true;
            state.canDoubleJump = false;
        }
        
        // 4. Update Key State
        state.wasJumpKeyPressed = isJumpKeyPressed;
    }
}
