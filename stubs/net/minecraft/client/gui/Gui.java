// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.gui;

/** Drawing helpers; nothing is drawn. */
public class Gui {
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {}

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
