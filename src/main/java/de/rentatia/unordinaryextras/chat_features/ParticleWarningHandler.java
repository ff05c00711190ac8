/*
 * Warns once per game session in chat when the client's particle setting is at its lowest level, 2
 * or higher. The check runs as entities join the world, and the static flag prevents any repeat
 * until the game restarts.
 */
package de.rentatia.unordinaryextras.chat_features;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ParticleWarningHandler {
    private static boolean messageShown = false;
    
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onPlayerJoinWorld(EntityJoinWorldEvent event) {
        // The join event fires for every entity, so anything that is not a player, and every event
        // after the warning, returns at once.
        if (messageShown || !(event.entity instanceof EntityPlayer)) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        // Particle levels: 0=ALL, 1=DECREASED, 2=MINIMAL
        if (mc.field_71474_y.field_74362_aa >= 2) {
            EntityPlayer player = (EntityPlayer) event.entity;
            String warning = "UnordinaryExtras WARNING: Your particles are set on minimal! Some mod features might not work properly.";
            player.func_145747_a(new ChatComponentText(warning));
            // The flag is set only once the warning is sent, so a player with higher particle
            // settings is checked again on each later join.
            messageShown = true;
        }
    }
}
