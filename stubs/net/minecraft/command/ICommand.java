// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import java.util.List;
import net.minecraft.util.BlockPos;

public interface ICommand extends Comparable<ICommand> {
    String func_71517_b();

    String func_71518_a(ICommandSender sender);

    void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    boolean func_71519_b(ICommandSender sender);

    /** Tab completion for the last argument, or null. */
    List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos);
}
