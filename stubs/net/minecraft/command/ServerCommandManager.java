// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Registered commands by name; runs typed lines and reports failures to the sender in red. */
public class ServerCommandManager implements ICommandManager {
    /**
     * Runs a line once with its raw arguments; the game runs a command once per player an
     * @-selector argument matches, which this stub never does, so it returns only 1 or 0.
     */
    private static final Logger LOG = LogManager.getLogger();
    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command) {
        // Only the name goes into the map, while the game also maps each of the command's aliases.
        commands.put(command.func_71517_b(), command);
        return command;
    }

    @Override
    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    @Override
    public int func_71556_a(ICommandSender sender, String line) {
        String[] parts = (line.startsWith("/") ? line.substring(1) : line).split(" ");
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = commands.get(parts[0]);
        if (command == null) {
            fail(sender, "Unknown command. Try /help for a list of commands");
        } else if (!command.func_71519_b(sender)) {
            fail(sender, "You do not have permission to use this command.");
        } else {
            try {
                command.func_71515_b(sender, args);
                return 1;
            } catch (WrongUsageException e) {
                fail(sender, "Usage: " + e.getMessage());
            } catch (CommandException e) {
                fail(sender, e.getMessage());
            } catch (RuntimeException e) {
                LOG.error("Couldn't process command: '" + line + "'", e);
                fail(sender, "An unknown error occurred while attempting to perform this command");
            }
        }
        return 0;
    }

    @Override
    public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
        String[] parts = (input.startsWith("/") ? input.substring(1) : input).split(" ", -1);
        if (parts.length == 1) {
            List<String> names = new ArrayList<String>();
            for (ICommand command : commands.values()) {
                if (command.func_71519_b(sender)) {
                    names.add(command.func_71517_b());
                }
            }
            return CommandBase.func_175762_a(parts, names);
        }
        ICommand command = commands.get(parts[0]);
        if (command == null || !command.func_71519_b(sender)) {
            return null;
        }
        return command.func_180525_a(sender, Arrays.copyOfRange(parts, 1, parts.length), pos);
    }

    private static void fail(ICommandSender sender, String message) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + message));
    }
}
