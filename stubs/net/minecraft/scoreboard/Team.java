// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.scoreboard;

public abstract class Team {
    /** isSameTeam */
    public boolean func_142054_a(Team other) {
        return other == this;
    }
}
