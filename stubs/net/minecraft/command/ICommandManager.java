// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import java.util.List;
import java.util.Map;
import net.minecraft.util.BlockPos;

public interface ICommandManager {
    /** Runs a typed line ("/name args" or "name args"); returns 1 when it succeeded, else 0. */
    int func_71556_a(ICommandSender sender, String line);

    /** Tab completion for a partly typed line. */
    List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos);

    Map<String, ICommand> func_71555_a();
}
