/*
 * A server command needing permission level 2 turns a player name or selector into a list of
 * target players, then runs one of seven subcommands on them. The subcommands open a three-item
 * selection GUI, check the number of targets, schedule repeated commands, grant op levels, move
 * players between dimensions, record timed effect immunities, or start an inventory sort. Timed
 * immunities go into the shared static antiEffectMap. Repeated commands are timed on a
 * single-thread scheduler, but each run is handed back to the server thread. Tab completion
 * suggests players, subcommands, dimensions and potion names.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import com.mojang.authlib.GameProfile;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerSelector;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldServer;

public class CommandUERivalryLBDrops extends CommandBase {

	/**
	 * One worker thread per command instance, so the repeat tasks never run concurrently. Tick
	 * delays are converted at 50 ms per tick.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	/**
	 * Maps player UUID to a map from effect name (or "all") to an expiry time in wall-clock epoch
	 * milliseconds.
	 */
	public static Map<UUID, Map<String, Long>> antiEffectMap = new HashMap<>();

	@Override
	public String func_71517_b() {
		return "uerivalrylbdrops";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/uerivalrylbdrops <target> <randommenu/testplayers/repeat/op/tpdim/antieffect/inventorysort> <testplayers:number/repeat:amount/op:level/tpdim:dim/antieffect:duration> <repeat:tickcooldown/antieffect:effectname> <repeat:command>";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		// Every subcommand needs at least a target and a subcommand name.
		if (args.length < 2) {
			throw new WrongUsageException(func_71518_a(sender));
		}

		// Determine targets
		List<EntityPlayerMP> targets = new ArrayList<>();

		// Check if it's a name or a selector
		if (!args[0].startsWith("@")) {
			// It's a player name
			String inputName = args[0].toLowerCase();
			// Names are matched case-insensitively, and only the first online match is taken.
			for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
				if (player.func_70005_c_().equalsIgnoreCase(inputName)) {
					targets.add(player);
					break; // Exact match found, no need for more iterations
				}
			}
		} else {
			// It's a selector
			targets = PlayerSelector.func_179656_b(sender, args[0], EntityPlayerMP.class);
		}

		// Check if targets are empty
		if (targets.isEmpty()) {
			// This also covers a selector that matches nobody.
			throw new CommandException("No targets found for: " + args[0]);
		}

		// Determine subcommand
		String subCommand = args[1].toLowerCase();

		if (subCommand.equals("randommenu")) {
			// Execute randommenu subcommand
			if (args.length != 2) {
				throw new WrongUsageException(func_71518_a(sender));
			}

			for (EntityPlayerMP player : targets) {
				// Get 3 random items

				Item item1 = UnordinaryExtras.getRandomItem();
				Item item2 = UnordinaryExtras.getRandomItem();
				Item item3 = UnordinaryExtras.getRandomItem();

				// If any of the three draws is null, the whole command stops, so the remaining
				// targets get no menu either.
				if (item1 == null || item2 == null || item3 == null) {
					return;
				}

				// Get Item IDs
				int id1 = Item.func_150891_b(item1);
				int id2 = Item.func_150891_b(item2);
				int id3 = Item.func_150891_b(item3);

				// Create packet and send; the server keeps the offer to check the selection against
				PacketSelectItem.offeredItemIds.put(player.func_110124_au(), Arrays.asList(id1, id2, id3));
				// The offer is recorded before the packet goes out, so a selection arriving back
				// can always be checked against it.
				PacketOpenGui packet = new PacketOpenGui(id1, id2, id3);
				UnordinaryExtras.network.sendTo(packet, player);
			}
		} else if (subCommand.equals("testplayers")) {
			// Execute testplayers subcommand
			if (args.length != 3) {
				throw new WrongUsageException(func_71518_a(sender));
			}

			int requiredPlayers;
			try {
				requiredPlayers = Integer.parseInt(args[2]);
			} catch (NumberFormatException e) {
				throw new CommandException("Invalid number: " + args[2]);
			}

			// Example: requiring 3 while the selector finds 2 players throws; finding 3 or more
			// reports success to the sender.
			if (targets.size() < requiredPlayers) {
				throw new CommandException("Test failed: Found only " + targets.size() + " players, required " + requiredPlayers + ".");
			} else {
				sender.func_145747_a(new ChatComponentText("Test passed: Found " + targets.size() + " players (required " + requiredPlayers + ")."));
			}
		} else if (subCommand.equals("repeat")) {
			// Execute repeat subcommand
			if (args.length < 5) {
				throw new WrongUsageException(func_71518_a(sender));
			}

			int amount;
			int tickCooldown;

			try {
				amount = Integer.parseInt(args[2]);
				tickCooldown = Integer.parseInt(args[3]);
			} catch (NumberFormatException e) {
				throw new CommandException("Invalid number for amount or tickcooldown: " + args[2] + " " + args[3]);
			}

			// Reconstruct the command from the remaining arguments
			String commandToExecute = String.join(" ", args).substring(args[0].length() + args[1].length() + args[2].length() + args[3].length() + 4);

			// The command string is the joined arguments minus the first four and their four
			// separating spaces. Example: "@a repeat 3 20 say hi" drops 2+6+1+2+4 = 15 characters,
			// leaving "say hi". Each target gets its own schedule and is the sender of its runs.
			for (EntityPlayerMP player : targets) {
				scheduleRepeatedCommand(player, commandToExecute, amount, tickCooldown);
			}
		} else if (subCommand.equals("op")) {
			// Execute op subcommand
			if (args.length != 3) {
				throw new WrongUsageException(func_71518_a(sender));
			}

			int opLevel;
			try {
				opLevel = Integer.parseInt(args[2]);
				// This CommandException is not a NumberFormatException, so it passes the catch and
				// reaches the caller unchanged.
				if (opLevel < 1 || opLevel > 4) {
					throw new CommandException("OP level must be between 1 and 4.");
				}
			} catch (NumberFormatException e) {
				throw new CommandException("Invalid OP level: " + args[2]);
			}
			// No sender grants a level above its own
			if (!sender.func_70003_b(opLevel, func_71517_b())) {
				throw new CommandException("You cannot give an OP level above your own.");
			}

			// The same level is added for every target through the server's op list.
			for (EntityPlayerMP player : targets) {
				// Add the player to the OP list with the given level
				GameProfile profile = player.func_146103_bH();
				UserListOpsEntry entry = new UserListOpsEntry(profile, opLevel, true);
				MinecraftServer.func_71276_C().func_71203_ab().func_152603_m().func_152687_a(entry);
			}

			sender.func_145747_a(new ChatComponentText("Gave OP level " + opLevel + " to " + targets.size() + " player(s)."));
		} else if (subCommand.equals("tpdim")) {
			if (args.length != 3) {
				throw new WrongUsageException(func_71518_a(sender));
			}
			// Teleport players to the specified dimension
			int targetDim = 0;
			// When true, the target dimension is chosen per player instead of taken from the
			// argument.
			boolean switchdim = false;
			boolean success = true;
			switch (args[2].toLowerCase()) {
				case "overworld":
					targetDim = 0;
					break;
				case "nether":
					targetDim = -1;
					break;
				case "end":
					targetDim = 1;
					break;
				case "overworldnether":
					// Target dimension is chosen per player below
					switchdim = true;
					break;
				default:
					throw new CommandException("Invalid dimension: " + args[2]);
			}
			for (EntityPlayerMP player : targets) {
				if (switchdim) {
					// Example: a player in the End (1) or the Nether goes to 0, and a player in
					// the Overworld goes to -1.
					if (player.field_71093_bK != 0) {
						targetDim = 0;
					} else {
						targetDim = -1;
					}
				}
				// Players already in the target dimension are skipped and flagged, while the
				// others are still transferred.
				if (player.field_71093_bK != targetDim) {

					MinecraftServer server = MinecraftServer.func_71276_C();

					// The teleporter is built on the destination world, and the server's player
					// list performs the move.
					WorldServer targetWorld = server.func_71218_a(targetDim);

					// Create a new SimpleTeleporter for custom teleportation
					SimpleTeleporter simpleTeleporter = new SimpleTeleporter(targetWorld);

					server.func_71203_ab().transferPlayerToDimension(player, targetDim, simpleTeleporter);

				} else {
					success = false;
				}
			}

			// The single error is raised after the loop, so it appears once however many players
			// were skipped.
			if (!success) {
				throw new CommandException("One Player was already in that dimension.");
			}

		} else if (subCommand.equals("antieffect")) {
			if (args.length < 3) {
				throw new WrongUsageException(func_71518_a(sender));
			}

			// Duration is in seconds, limited to 1..600. Example: 30 stores now + 30000 ms,
			// measured on the system clock rather than in game ticks.
			int duration = func_175764_a(args[2], 1, 600);
			// Without an effect name the immunity applies to the "all" key.
			String effectName = args.length >= 4 ? args[3].toLowerCase() : "all";

			for (EntityPlayerMP player : targets) {
				UUID playerId = player.func_110124_au();
				// Get or create the player's anti-effect map
				Map<String, Long> playerEffects = antiEffectMap.computeIfAbsent(playerId, k -> new HashMap<>());

				// Add or update the effect
				playerEffects.put(effectName, System.currentTimeMillis() + duration * 1000L);
			}
		} else if (subCommand.equals("inventorysort")) {
			// Execute inventorysort subcommand
			for (EntityPlayerMP player : targets) {
				// This subcommand accepts any number of extra arguments and ignores them.
				InventorySorter.startSort(player);
			}
		} else {
			// An unknown subcommand only sends a message; it does not throw.
			sender.func_145747_a(new ChatComponentText("Unknown subcommand: " + args[1]));
		}
	}

	/**
	 * The first run starts one cooldown after the call, and each run reschedules itself until
	 * count reaches amount. Example: amount 3 with cooldown 20 runs after about 1, 2 and 3
	 * seconds; an amount of 0 or less executes nothing.
	 */
	private void scheduleRepeatedCommand(final EntityPlayerMP player, final String command, final int amount, final int tickCooldown) {
		Runnable task = new Runnable() {
			int count = 0;

			@Override
			public void run() {
				// Once the limit is hit the task is simply not rescheduled, which ends the chain.
				if (count >= amount) {
					return;
				}

				// Execute the command
				MinecraftServer.func_71276_C().func_152344_a(() -> MinecraftServer.func_71276_C().func_71187_D().func_71556_a(player, command));

				// The run is counted when it is handed to the server thread, not when the command
				// finishes there.
				count++;
				// Schedule the next execution
				scheduler.schedule(this, tickCooldown * 50L, TimeUnit.MILLISECONDS);
			}
		};

		// Schedule the first execution
		scheduler.schedule(task, tickCooldown * 50L, TimeUnit.MILLISECONDS);
	}

	@Override
	public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
		// Completion depends on argument position: player names first, then subcommands, then
		// dimension names or potion names for the matching subcommand.
		if (args.length == 1) {
			// Suggest online players
			return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
		} else if (args.length == 2) {
			// Suggest subcommands
			return func_71530_a(args, new String[]{"randommenu", "testplayers", "repeat", "op", "tpdim", "antieffect", "inventorysort"});
		} else if (args.length == 3 && args[1].equalsIgnoreCase("tpdim")) {
			// Suggest dimensions
			return func_71530_a(args, new String[]{"overworld", "nether", "end", "overworldnether"});
		} else if (args.length == 4 && args[1].equalsIgnoreCase("antieffect")) {
			List<String> effects = new ArrayList<>();
			effects.add("all"); // Add "all" option
			// Use Potion.field_76425_a to iterate through all potion effects
			for (Potion potion : Potion.field_76425_a) {
				if (potion != null) {
					// Remove the translation key prefix and convert to lowercase
					String name = potion.func_76393_a().replace("potion.", "");
					effects.add(name.toLowerCase());
				}
			}
			return func_175762_a(args, effects);
		}
		// Null means no suggestions for any other position.
		return null;
	}

	@Override
	public int func_82362_a() {
		// Level 2 is required to run the command at all.
		return 2;
	}
}
