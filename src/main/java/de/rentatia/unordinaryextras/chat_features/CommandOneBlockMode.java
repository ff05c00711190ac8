/*
 * Implements a server command that marks block positions as self-refilling. Each active position's
 * mode and dimension are kept in two static maps that the command adds to and removes from
 * together. When such a position is empty, found either by the per-tick scan or by a break event
 * followed by a scheduled task, a random block is placed there. The constructor registers the
 * instance on the Forge event bus, which is what enables both handlers.
 */
package de.rentatia.unordinaryextras.chat_features;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class CommandOneBlockMode extends CommandBase {
    /**
     * These maps are shared by every instance; the value is the lowercased mode, normal or
     * luckyblock.
     */
    private static final Map<BlockPos, String> activePositions = new HashMap<>();
    // The dimension each position was registered in
    private static final Map<BlockPos, Integer> activeDimensions = new HashMap<>();
    /**
     * This stays null until setLuckyBlocksArray is called; while it is null, luckyblock mode falls
     * back to all registered blocks.
     */
    private static Item[] luckyBlocksArray;

    public CommandOneBlockMode() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static void setLuckyBlocksArray(Item[] array) {
        luckyBlocksArray = array;
    }

    @Override
    public String func_71517_b() {
        return "oneblockmode";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/oneblockmode [x] [y] [z] [off/normal/luckyblock]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // Exactly four arguments are required, three coordinates and the mode; any other count
        // reports the usage string.
        if (args.length != 4) {
            throw new CommandException("/oneblockmode [x] [y] [z] [off/normal/luckyblock]");
        }

        BlockPos pos = parseBlockPos(sender, args, 0);
        String mode = args[3].toLowerCase();

        if (mode.equals("off")) {
            activePositions.remove(pos);
            activeDimensions.remove(pos);
            sender.func_145747_a(new ChatComponentText("OneBlock mode deactivated!"));
        } else if (mode.equals("normal") || mode.equals("luckyblock")) {
            activePositions.put(pos, mode);
            // Stores the dimension id of the sender's world; the tick scan uses it to look up the
            // right world for this position.
            activeDimensions.put(pos, sender.func_130014_f_().field_73011_w.func_177502_q());
            sender.func_145747_a(new ChatComponentText("OneBlock mode activated! Mode: " + mode));
            // Immediately check and place block if needed
            World world = sender.func_130014_f_();
            // Places a block at once without checking the current block, so whatever is at the
            // position gets replaced.
            placeRandomBlock(world, pos, mode);
        } else {
            throw new CommandException("Invalid mode! Allowed: off, normal, luckyblock");
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.pos;
        if (activePositions.containsKey(pos)) {
            World world = event.world;
            // Schedule block placement for next tick
            MinecraftServer.func_71276_C().func_152344_a(() -> {
                if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a) {
                    placeRandomBlock(world, pos, activePositions.get(pos));
                }
            });
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            // Check all active positions and place blocks if empty
            for (BlockPos pos : new ArrayList<>(activePositions.keySet())) {
                World world = MinecraftServer.func_71276_C().func_71218_a(activeDimensions.get(pos));
                // When no world comes back for the stored dimension, the position is skipped for
                // this tick.
                if (world != null) {
                    IBlockState state = world.func_180495_p(pos);
                    if (state.func_177230_c() == Blocks.field_150350_a) { // If position is empty
                        placeRandomBlock(world, pos, activePositions.get(pos));
                    }
                }
            }
        }
    }

    private void placeRandomBlock(World world, BlockPos pos, String mode) {
        Block block = getRandomBlock(mode);
        if (block != null && world != null) {
            world.func_175656_a(pos, block.func_176223_P());
        }
    }

    private Block getRandomBlock(String mode) {
        List<Block> availableBlocks = new ArrayList<>();
        
        if (mode.equals("luckyblock") && luckyBlocksArray != null) {
            // Get blocks from luckyBlocksArray ONLY in luckyblock mode
            for (Item item : luckyBlocksArray) {
                // Items with no block form are dropped; for example, three items with one
                // non-block leave a list of two for nextInt(2) to pick from.
                Block block = Block.func_149634_a(item);
                if (block != null) {
                    availableBlocks.add(block);
                }
            }
        } else {
            // Otherwise, use all registered blocks
            for (ResourceLocation key : Block.field_149771_c.func_148742_b()) {
                Block block = Block.field_149771_c.func_82594_a(key);
                if (block != null) {
                    availableBlocks.add(block);
                }
            }
        }

        // An empty list yields air, which leaves the position empty, so the tick scan tries again
        // on the next tick.
        if (availableBlocks.isEmpty()) {
            return Blocks.field_150350_a;
        }

        return availableBlocks.get(new Random().nextInt(availableBlocks.size()));
    }

    private BlockPos parseBlockPos(ICommandSender sender, String[] args, int startIndex) throws CommandException {
        // Each coordinate is resolved relative to the sender's block position; y is also bounded
        // to the range -30000000 to 30000000.
        return new BlockPos(
            CommandBase.func_175761_b(sender.func_180425_c().func_177958_n(), args[startIndex], true),
            CommandBase.func_175769_b(sender.func_180425_c().func_177956_o(), args[startIndex+1], -30000000, 30000000, false),
            CommandBase.func_175761_b(sender.func_180425_c().func_177952_p(), args[startIndex+2], true)
        );
    }

    @Override
    public int func_82362_a() {
        return 2;
    }
}
