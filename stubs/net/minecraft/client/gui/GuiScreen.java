// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    protected Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();

    /** setWorldAndResolution: sets the client and size, clears the buttons and runs initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    protected void func_146284_a(GuiButton button) throws IOException {}

    public boolean func_73868_f() { return true; }

    public void func_146281_b() {}

    public void func_146276_q_() {}

    /** Host: presses the enabled, visible button with this id (actionPerformed); false when there is none. */
    public boolean clickButton(int id) {
        for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
            if (button.field_146127_k == id && button.field_146124_l && button.field_146125_m) {
                try {
                    func_146284_a(button);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return true;
            }
        }
        return false;
    }

    /** Host: the screen's buttons. */
    public List<GuiButton> getButtons() { return field_146292_n; }
}
