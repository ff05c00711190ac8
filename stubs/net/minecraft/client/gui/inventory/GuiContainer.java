// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** A screen over a container: opening makes it the local player's open container, closing closes it. */
public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        EntityPlayer player = field_146297_k.field_71439_g;
        if (player != null) player.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {}

    @Override
    public boolean func_73868_f() { return false; }

    @Override
    public void func_146281_b() {
        EntityPlayer player = field_146297_k == null ? null : field_146297_k.field_71439_g;
        if (player == null) return;
        field_147002_h.func_75134_a(player);
        // Unlike the real GuiContainer, which only calls onContainerClosed, this stub also hands
        // the player back its inventory container here.
        if (player.field_71070_bA == field_147002_h) player.field_71070_bA = player.field_71069_bz;
    }
}
