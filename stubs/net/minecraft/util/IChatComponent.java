// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

/** A chat message (no styles or siblings in this stand-in). */
public interface IChatComponent {
    /** This component's own text. */
    String func_150261_e();

    /** The whole text. */
    String func_150260_c();

    /** The whole text with its formatting codes (they are kept in the text itself here). */
    String func_150254_d();
}
