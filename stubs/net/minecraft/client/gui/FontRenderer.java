// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing but keeps the text it was asked to draw; measures 6 pixels a character, formatting codes not counted. */
public class FontRenderer {
    public final List<String> drawn = new ArrayList<String>();

    public int func_78256_a(String text) {
        if (text == null) return 0;
        return text.replaceAll("\u00a7.", "").length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }
}
