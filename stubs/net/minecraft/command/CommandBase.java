// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import net.minecraft.util.BlockPos;

public abstract class CommandBase implements ICommand {
    /** Permission level a sender needs; ops have up to 4. */
    public int func_82362_a() {
        return 4;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return null;
    }

    @Override
    public int compareTo(ICommand other) {
        return func_71517_b().compareTo(other.func_71517_b());
    }

    /** Parses an int within [min, max]. */
    public static int func_175764_a(String input, int min, int max) throws CommandException {
        int value;
        try {
            value = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            throw new CommandException("'%s' is not a valid number", input);
        }
        if (value < min) {
            throw new CommandException("The number you have entered (%d) is too small, it must be at least %d", value, min);
        }
        if (value > max) {
            throw new CommandException("The number you have entered (%d) is too big, it must be at most %d", value, max);
        }
        return value;
    }

    /** A coordinate, "~" relative to base; bounded to +-30000000. */
    public static double func_175761_b(double base, String input, boolean centerBlock) throws CommandException {
        return func_175769_b(base, input, -30000000, 30000000, centerBlock);
    }

    /**
     * A coordinate: "~" is base, "~n" is base + n, "n" is n (plus 0.5 for a whole number when
     * centerBlock). min = max = 0 means unbounded.
     */
    public static double func_175769_b(double base, String input, int min, int max, boolean centerBlock) throws CommandException {
        boolean relative = input.startsWith("~");
        String number = relative ? input.substring(1) : input;
        double value = relative ? base : 0.0;
        if (!relative || !number.isEmpty()) {
            try {
                value += Double.parseDouble(number);
            } catch (NumberFormatException e) {
                throw new CommandException("'%s' is not a valid number", input);
            }
            if (!relative && centerBlock && !number.contains(".")) {
                value += 0.5;
            }
        }
        if (min != 0 || max != 0) {
            if (value < min) {
                throw new CommandException("The number you have entered (%.2f) is too small, it must be at least %d", value, min);
            }
            if (value > max) {
                throw new CommandException("The number you have entered (%.2f) is too big, it must be at most %d", value, max);
            }
        }
        return value;
    }

    /** The possibilities that start with the last argument (ignoring case). */
    public static List<String> func_71530_a(String[] args, String... possibilities) {
        return func_175762_a(args, Arrays.asList(possibilities));
    }

    public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> result = new ArrayList<String>();
        for (Object possibility : possibilities) {
            String text = String.valueOf(possibility);
            if (text.regionMatches(true, 0, last, 0, last.length())) {
                result.add(text);
            }
        }
        return result;
    }
}
