// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Whoever runs a command: an entity (player) or the server console. */
public interface ICommandSender {
    String func_70005_c_();

    IChatComponent func_145748_c_();

    /** Adds a chat message for this sender. */
    void func_145747_a(IChatComponent component);

    /** May this sender use a command needing this permission level? */
    boolean func_70003_b(int permLevel, String commandName);

    BlockPos func_180425_c();

    Vec3 func_174791_d();

    World func_130014_f_();

    /** The entity behind the sender, null for the console. */
    Entity func_174793_f();

    boolean func_174792_t_();
}
