package de.rentatia.unordinaryextras.effects;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;

/**
 * Player-only and applied every tick: it lifts a player out of water, or holds up a player
 * standing in the block above water.
 */
public class EffectWaterWalk extends Potion {
    public EffectWaterWalk(ResourceLocation location, boolean isBadEffect, int liquidColor) {
        super(location, isBadEffect, liquidColor);
        this.func_76390_b("water_walk");
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (!(entity instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) entity;
        // The coordinates are floored to the block at the player's feet.
        BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        Block blockAtPlayer = player.field_70170_p.func_180495_p(pos).func_177230_c();

        // Bewegung an der Wasseroberfläche
        if (blockAtPlayer.func_149688_o() == Material.field_151586_h) {
            // Wir sind direkt im Wasser
            double waterSurfaceY = Math.floor(player.field_70163_u) + 0.6D;

            // Wenn der Spieler knapp unter der Oberfläche ist
            if (player.field_70163_u < waterSurfaceY) {
                // Spieler anheben, einer Sprungbewegung ähnlich
                if (player.field_70181_x < 0.4D) {
                    // Only raises vertical motion to at least 0.4; a faster upward motion is left
                    // as it is.
                    player.field_70181_x = 0.4D; // Stärkerer Sprung auf die Oberfläche
                }
                player.field_70122_E = true; // Als auf dem Boden markieren
            }
        }
        // Prüfen, ob der Spieler über Wasser läuft, indem wir ein Block unter ihm prüfen
        else {
            // Reached only when the feet block is not water. The threshold uses the player's own
            // block, so at y 64.3 the limit is 64.6 and the lift applies, while at 64.7 nothing
            // happens.
            BlockPos posUnder = new BlockPos(player.field_70165_t, player.field_70163_u - 1, player.field_70161_v);
            Block blockUnder = player.field_70170_p.func_180495_p(posUnder).func_177230_c();

            // Wenn der Block unter dem Spieler Wasser ist
            if (blockUnder.func_149688_o() == Material.field_151586_h) {
                // Angenommene Höhe der Wasseroberfläche innerhalb des Blocks
                double waterSurfaceY = Math.floor(player.field_70163_u) + 0.6D;

                // Wenn der Spieler im unteren Teil seines Blocks ist
                if (player.field_70163_u < waterSurfaceY) {
                    // Anheben - zu geringe Y-Bewegung überschreiben
                    if (player.field_70181_x < 0.15D) {
                        // A weaker minimum than the 0.4 used inside water.
                        player.field_70181_x = 0.15D; // Sanftes Anheben
                    }
                    player.field_70122_E = true; // Als auf dem Boden markieren
                }
            }
        }
    }

    /**
     * Runs every tick for any amplifier; this effect never reads the amplifier.
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Effekt jeden Tick anwenden
        return true;
    }
}
