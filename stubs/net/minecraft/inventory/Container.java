// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    /** Last seen slot contents, refreshed by func_75142_b. */
    public List<ItemStack> field_75153_a = new ArrayList<ItemStack>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** detectAndSendChanges: records the slots whose contents changed since the last call. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), now)) field_75153_a.set(i, now == null ? null : now.func_77946_l());
        }
    }

    public void func_75130_a(IInventory inventory) { func_75142_b(); }

    /** Shift-click: moves the slot's stack elsewhere; returns a copy of what was there, null when nothing moved. */
    public ItemStack func_82846_b(EntityPlayer player, int index) { return null; }

    /** A shift-click that merges the slot's stack into start..end-1; the body most containers share. */
    protected ItemStack transferRange(EntityPlayer player, int index, int start, int end, boolean reverse) {
        Slot slot = field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();
        if (!func_75135_a(stack, start, end, reverse)) return null;
        if (stack.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        slot.func_82870_a(player, stack);
        return original;
    }

    /** Puts the cursor stack back into the player's inventory (dropped when it is full). */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (inv.func_70445_o() != null) {
            giveToPlayer(player, inv.func_70445_o());
            inv.func_70437_b(null);
        }
    }

    /** Into the inventory, or dropped when it does not fit. */
    protected static void giveToPlayer(EntityPlayer player, ItemStack stack) {
        if (stack != null && !player.field_71071_by.func_70441_a(stack) && stack.field_77994_a > 0) player.func_71019_a(stack, false);
    }

    protected static boolean canStack(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i() && ItemStack.func_77970_a(a, b);
    }

    /**
     * slotClick. mode 0: button 0 picks up / puts down the whole stack, button 1 half / one item;
     * slotId -999 drops the cursor stack. mode 1: shift-click through func_82846_b, repeated while
     * the slot still holds the same item. Returns a copy of the slot's stack before the click.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = null;
        if (mode == 1) {
            if (slotId < 0) return null;
            Slot slot = field_75151_b.get(slotId);
            if (slot == null || !slot.func_82869_a(player)) return null;
            ItemStack moved = func_82846_b(player, slotId);
            if (moved != null) {
                result = moved.func_77946_l();
                if (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) func_75144_a(slotId, button, 1, player);
            }
            return result;
        }
        if (mode != 0 || (button != 0 && button != 1)) return null;
        ItemStack cursor = inv.func_70445_o();
        if (slotId == -999) {
            if (cursor != null) {
                player.func_71019_a(button == 0 ? cursor : cursor.func_77979_a(1), true);
                if (button == 0 || cursor.field_77994_a == 0) inv.func_70437_b(null);
            }
            return null;
        }
        if (slotId < 0) return null;
        Slot slot = field_75151_b.get(slotId);
        if (slot == null) return null;
        ItemStack inSlot = slot.func_75211_c();
        if (inSlot != null) result = inSlot.func_77946_l();
        if (inSlot == null) {
            int n = cursor == null ? 0 : Math.min(button == 0 ? cursor.field_77994_a : 1, slot.func_178170_b(cursor));
            if (n > 0 && slot.func_75214_a(cursor)) {
                slot.func_75215_d(cursor.func_77979_a(n));
                if (cursor.field_77994_a == 0) inv.func_70437_b(null);
            }
        } else if (slot.func_82869_a(player)) {
            if (cursor == null) {
                int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                inv.func_70437_b(slot.func_75209_a(n));
                if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, inv.func_70445_o());
            } else if (slot.func_75214_a(cursor)) {
                if (canStack(inSlot, cursor)) {
                    int room = Math.min(slot.func_178170_b(cursor), cursor.func_77976_d()) - inSlot.field_77994_a;
                    int n = Math.min(button == 0 ? cursor.field_77994_a : 1, room);
                    if (n > 0) {
                        cursor.func_77979_a(n);
                        inSlot.field_77994_a += n;
                        if (cursor.field_77994_a == 0) inv.func_70437_b(null);
                    }
                } else if (cursor.field_77994_a <= slot.func_178170_b(cursor)) {
                    slot.func_75215_d(cursor);
                    inv.func_70437_b(inSlot);
                }
            } else if (canStack(inSlot, cursor) && cursor.func_77976_d() > 1
                    && inSlot.field_77994_a + cursor.field_77994_a <= cursor.func_77976_d()) {
                // A slot that takes nothing (a result slot): its stack joins the cursor stack.
                cursor.field_77994_a += inSlot.field_77994_a;
                ItemStack taken = slot.func_75209_a(inSlot.field_77994_a);
                if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, taken);
            }
            slot.func_75218_e();
        }
        return result;
    }

    /**
     * mergeItemStack: moves the stack into slots start..end-1 (from the end when reverse), first onto
     * equal stacks, then into empty slots, honouring isItemValid and the stack limits. True when
     * anything moved; the stack's count is reduced by what moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77976_d() > 1) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.func_75211_c();
                if (there == null || !canStack(there, stack) || !slot.func_75214_a(stack)) continue;
                int room = Math.min(stack.func_77976_d(), slot.func_178170_b(stack)) - there.field_77994_a;
                if (room <= 0) continue;
                int n = Math.min(room, stack.field_77994_a);
                there.field_77994_a += n;
                stack.field_77994_a -= n;
                slot.func_75218_e();
                moved = true;
            }
        }
        for (int k = 0; k < end - start && stack.field_77994_a > 0; k++) {
            Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
            if (slot.func_75211_c() != null || !slot.func_75214_a(stack)) continue;
            int n = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.func_178170_b(stack)));
            if (n <= 0) continue;
            ItemStack put = stack.func_77946_l();
            put.field_77994_a = n;
            stack.field_77994_a -= n;
            slot.func_75215_d(put);
            moved = true;
        }
        return moved;
    }
}
