// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.settings;

public class GameSettings {
    /** Particles: 0 all, 1 decreased, 2 minimal. */
    public int field_74362_aa;
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
}
