// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

/**
 * A stack lying in the world. It moves by motion (gravity, drag, more on the ground); once its pickup
 * delay is over, a player touching it picks it up (EntityItemPickupEvent first; cancelled means it stays).
 */
public class EntityItem extends net.minecraft.entity.Entity {
    private ItemStack stack;
    private int pickupDelay;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {                                // getEntityItem
        return stack;
    }

    public void func_92058_a(ItemStack stack) {                      // setEntityItemStack
        this.stack = stack;
    }

    public void func_174867_a(int ticks) {                           // setPickupDelay
        pickupDelay = ticks;
    }

    public void func_174869_p() {                                    // setDefaultPickupDelay
        pickupDelay = 10;
    }

    public void func_174868_q() {                                    // setNoPickupDelay
        pickupDelay = 0;
    }

    public void func_174873_u() {                                    // setNoDespawn (items never despawn here)
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (stack == null || stack.field_77994_a <= 0) {
            func_70106_y();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        field_70181_x -= 0.04D;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        double drag = field_70122_E ? 0.588D : 0.98D;
        field_70159_w *= drag;
        field_70181_x *= 0.98D;
        field_70179_y *= drag;
        if (field_70170_p.field_72995_K) return;
        for (EntityPlayer player : new java.util.ArrayList<EntityPlayer>(field_70170_p.field_73010_i)) {
            if (field_70128_L) break;
            if (player.func_70089_S() && player.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D).func_72326_a(func_174813_aQ())) {
                func_70100_b_(player);
            }
        }
    }

    /** onCollideWithPlayer: pickup into the player's inventory. */
    public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || stack == null) return;
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (stack.field_77994_a > 0) player.field_71071_by.func_70441_a(stack);
        if (stack.field_77994_a <= 0) func_70106_y();
    }
}
