// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A crafting grid; every change tells its container (func_75130_a) so the result is recomputed. */
public class InventoryCrafting implements IInventory {
    private final ItemStack[] stacks;
    private final int width;
    private final Container eventHandler;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        this.eventHandler = eventHandler;
        this.width = width;
        this.stacks = new ItemStack[width * height];
    }

    @Override
    public int func_70302_i_() { return stacks.length; }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.length ? stacks[index] : null;
    }

    /** Stack at column x (called row by the game) and row y. */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < stacks.length / width ? stacks[x + y * width] : null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
        eventHandler.func_75130_a(this);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = stacks[index];
        if (stack == null) return null;
        ItemStack taken;
        if (stack.field_77994_a <= count) {
            taken = stack;
            stacks[index] = null;
        } else {
            taken = stack.func_77979_a(count);
        }
        eventHandler.func_75130_a(this);
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = stacks[index];
        stacks[index] = null;
        return stack;
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < stacks.length; i++) stacks[i] = null;
    }

    @Override
    public String func_70005_c_() { return "container.crafting"; }
}
