/*
 * Implements a server command that sets random item gifts through static fields on
 * RandomItemHandler: the target selector, the interval in ticks and an enabled flag. A positive
 * interval only stores these settings and enables timed drops. A zero or negative interval instead
 * gives one item to each target at once. getTargetPlayers turns the stored selector into a player
 * list and is public static, so other code can call it too.
 */
package de.rentatia.unordinaryextras.chat_features;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class CommandRandomItem extends CommandBase {
    @Override
    public String func_71517_b() {
        return "randomitem";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/randomitem <@a/@p/playername/off> <interval_in_sec>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Handle "off" command to disable random item dropping
        if (args.length >= 1 && args[0].equalsIgnoreCase("off")) {
            RandomItemHandler.randomDropEnabled = false;
            sender.func_145747_a(new ChatComponentText("Random Item Drop has been disabled."));
            return;
        }

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

        // Parse target selector if provided
        if (args.length >= 1) {
            if (args[0].equalsIgnoreCase("@p")) {
                if (sender instanceof EntityPlayerMP) {
                    EntityPlayerMP senderPlayer = (EntityPlayerMP) sender;
                    // Comparing squared distances ranks players the same as true distances,
                    // without taking a square root.
                    double minDistance = Double.MAX_VALUE;
                    EntityPlayerMP nearestPlayer = senderPlayer;
                    for (Object obj : server.func_71203_ab().field_72404_b) {
                        if (obj instanceof EntityPlayerMP) {
                            EntityPlayerMP p = (EntityPlayerMP) obj;
                            double distanceSq = p.func_70068_e(senderPlayer);
                            if (distanceSq < minDistance) {
                                minDistance = distanceSq;
                                nearestPlayer = p;
                            }
                        }
                    }
                    // The resolved name is stored rather than @p, so the target stays fixed until
                    // the command is run again.
                    RandomItemHandler.targetSelector = nearestPlayer.func_70005_c_();
                } else {
                    RandomItemHandler.targetSelector = sender.func_70005_c_();
                }
            } else {
                // Any other text, including @a, is stored exactly as typed; getTargetPlayers
                // interprets it later.
                RandomItemHandler.targetSelector = args[0];
            }
        }

        // If no interval is provided, show usage information.
        if (args.length < 2) {
            sender.func_145747_a(new ChatComponentText("Usage: /randomitem <@a/@p/playername/off> <interval_in_sec>"));
            return;
        }

        int intervalSec;
        try {
            intervalSec = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText("Invalid number for the interval."));
            return;
        }

        // If interval is 0 or less, drop one item immediately for each target player
        if (intervalSec <= 0) {
            List<EntityPlayerMP> targets = getTargetPlayers(server);
            for (EntityPlayerMP player : targets) {
                // getRandomItem may return null, in which case that player gets nothing.
                Item randomItem = UnordinaryExtras.getRandomItem();
                if (randomItem != null) {
                    ItemStack stack = new ItemStack(randomItem);
                    // If the stack cannot be added to the inventory, it is dropped in the world at
                    // the player instead.
                    if (!player.field_71071_by.func_70441_a(stack)) {
                        player.func_71019_a(stack, false);
                    }
                }
            }
            sender.func_145747_a(new ChatComponentText("Dropped one random item for " + RandomItemHandler.targetSelector + "."));
        } else {
            // Activate timed random item drops.
            RandomItemHandler.dropIntervalTicks = intervalSec * 20;
            RandomItemHandler.randomDropEnabled = true;
            sender.func_145747_a(new ChatComponentText("Random Item Drop activated for " + RandomItemHandler.targetSelector + " with an interval of " + intervalSec + " seconds."));
        }
    }

    // Helper method to get the list of target players based on the targetSelector
    public static List<EntityPlayerMP> getTargetPlayers(MinecraftServer server) {
        List<EntityPlayerMP> result = new ArrayList<EntityPlayerMP>();
        List<EntityPlayerMP> players = server.func_71203_ab().field_72404_b;
        // @a matches ignoring case and selects every online player.
        if (RandomItemHandler.targetSelector.equalsIgnoreCase("@a")) {
            for (Object obj : players) {
                if (obj instanceof EntityPlayerMP)
                    result.add((EntityPlayerMP) obj);
            }
        } else {
            // Find player by username (case-insensitive)
            for (Object obj : players) {
                if (obj instanceof EntityPlayerMP) {
                    EntityPlayerMP player = (EntityPlayerMP) obj;
                    // Otherwise only the first player whose name matches the selector, ignoring
                    // case, is returned. No match gives an empty list, so an immediate drop then
                    // reaches nobody.
                    if (player.func_70005_c_().equalsIgnoreCase(RandomItemHandler.targetSelector)) {
                        result.add(player);
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int func_82362_a() {
        return 2;
    }
}
