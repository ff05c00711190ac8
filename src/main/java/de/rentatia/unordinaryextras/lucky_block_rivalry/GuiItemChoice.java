/*
 * Shows a screen with three buttons, each with an item icon above it, and sends the id of the
 * clicked button's item to the server before closing itself. The items come in through the
 * constructor. The init step builds the buttons that the draw step reads for icon positions, so
 * drawing depends on init having run first.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

// GUI class
public class GuiItemChoice extends GuiScreen {
    private Item item1, item2, item3;
    private GuiButton button1, button2, button3;

    public GuiItemChoice(Item item1, Item item2, Item item3) {
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }


    @Override
    public void func_73866_w_() {
        int centerX = this.field_146294_l / 2;
        int centerY = this.field_146295_m / 2;

        // Three 60-pixel buttons at centerX-100, -30 and +40 leave 10-pixel gaps and together span
        // 200 pixels centred on the screen; their ids 0, 1 and 2 are what the click handler maps
        // back to item1 to item3.
        button1 = new GuiButton(0, centerX - 100, centerY, 60, 20, "Item 1");
        button2 = new GuiButton(1, centerX - 30, centerY, 60, 20, "Item 2");
        button3 = new GuiButton(2, centerX + 40, centerY, 60, 20, "Item 3");

        // The button list is cleared first so that a repeated init does not add duplicate buttons.
        this.field_146292_n.clear();
        this.field_146292_n.add(button1);
        this.field_146292_n.add(button2);
        this.field_146292_n.add(button3);
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Chose an item", this.field_146294_l / 2, this.field_146295_m / 2 - 50, 0xFFFFFF);
        // The superclass draws the buttons before the icons, so the icons end up on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Render the item icons
        drawItemIcon(new ItemStack(item1), button1.field_146128_h + button1.field_146120_f / 2 - 8, button1.field_146129_i - 20);
        // Each icon's x is the button's left edge plus half its width minus 8, which centres a
        // 16-pixel icon; button1 at centerX-100 gives centerX-78. The icon's y is 20 pixels above
        // the button.
        drawItemIcon(new ItemStack(item2), button2.field_146128_h + button2.field_146120_f / 2 - 8, button2.field_146129_i - 20);
        drawItemIcon(new ItemStack(item3), button3.field_146128_h + button3.field_146120_f / 2 - 8, button3.field_146129_i - 20);
    }

    private void drawItemIcon(ItemStack stack, int x, int y) {
        if (stack == null) return;
        RenderHelper.func_74520_c(); // Enable GUI lighting
        Minecraft.func_71410_x().func_175599_af().func_180450_b(stack, x, y);
        RenderHelper.func_74518_a(); // Disable GUI lighting
    }


    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Stays 0 if the button id matches none of the three.
        int selectedItemId = 0;

        if (button.field_146127_k == 0) {
            selectedItemId = Item.func_150891_b(item1);
        } else if (button.field_146127_k == 1) {
            selectedItemId = Item.func_150891_b(item2);
        } else if (button.field_146127_k == 2) {
            selectedItemId = Item.func_150891_b(item3);
        }

        // Send selection to the server
        UnordinaryExtras.network.sendToServer(new PacketSelectItem(selectedItemId));
        Minecraft.func_71410_x().func_147108_a(null); // Close GUI
    }


    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game running while the choice is shown.
        return false;
    }
}
