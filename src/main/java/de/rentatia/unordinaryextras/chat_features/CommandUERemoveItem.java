/*
 * Implements the ueremoveitem command, which applies one action to one or more inventory slots of
 * a single chosen player. The execute method checks the argument count and resolves the target,
 * slot argument and action. It then parses the action-specific options into a ParsedArgs and hands
 * them to processPlayer. processPlayer resolves the slot argument into slot indices and then
 * removes, drops, tests, edits the NBT of, or hands over to SwapManager the stacks in those slots.
 * Slot indices run from 0 to 39, and both static maps share that numbering.
 */
package de.rentatia.unordinaryextras.chat_features;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerSelector;
import net.minecraft.command.WrongUsageException;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.common.registry.GameData;

public class CommandUERemoveItem extends CommandBase {

    /**
     * Group names map to lists of slot indices, where 36 to 39 are the four armor slots.
     */
    private static final Map<String, List<Integer>> SLOT_GROUPS = new HashMap<>();
    /**
     * Single named slots; -1 is a placeholder for the currently held hotbar slot and is replaced
     * in resolveSlots.
     */
    private static final Map<String, Integer> SLOT_NAMES = new HashMap<>();
    
    static {
        // Armor slots
        SLOT_GROUPS.put("armor", Arrays.asList(36, 37, 38, 39));
        
        // All slots
        SLOT_GROUPS.put("all", new ArrayList<>());
        // Fills "all" with the 40 indices 0 to 39; the random and numeric slot cases use the same
        // upper bound of 40.
        for (int i = 0; i < 40; i++) {
            SLOT_GROUPS.get("all").add(i);
        }
        
        // Named slots
        SLOT_NAMES.put("mainhand", -1);
        SLOT_NAMES.put("helmet", 39);
        SLOT_NAMES.put("chestplate", 38);
        SLOT_NAMES.put("leggings", 37);
        SLOT_NAMES.put("boots", 36);
    }

    private enum ActionType {
        DROP, CLEAR, TESTENCH, SWAP, ADDLUCK, TESTNBT, SETNBT;

        /**
         * Matches case-insensitively, so "Drop" and "drop" both give DROP; any other word becomes
         * a CommandException quoting the input.
         */
        static ActionType fromString(String input) throws CommandException {
            try {
                return ActionType.valueOf(input.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new CommandException("Invalid action: " + input);
            }
        }
    }

    /**
     * Holds the options for one call; only the fields that belong to the chosen action are set,
     * and the rest keep these defaults (enchantLevel -1 means any level, swapDuration 0 when
     * omitted).
     */
    private static class ParsedArgs {
        boolean dropAtExactPosition = false;
        short enchantId = -1;
        short enchantLevel = -1;
        int swapDuration = 0;
        boolean swapLock = false;
        EntityPlayerMP swapTarget = null;
        short luckAmount = 0;
        NBTTagCompound testNbt = null;
        NBTTagCompound nbtData = null;
    }

    @Override
    public String func_71517_b() {
        return "ueremoveitem";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/ueremoveitem <target> <slot/group> <drop/clear/testench/swap/addluck/testnbt/setnbt> [drop:here/testench:id/swap:target2/addluck:amount/testnbt:nbt/setnbt:nbt] [testench:lvl/swap:duration] [swap:lock]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // Accepts 3 required arguments plus up to 3 action-specific ones.
        if (args.length < 3 || args.length > 6) {
            throw new WrongUsageException(func_71518_a(sender));
        }

        List<EntityPlayerMP> targets = resolveTargets(args[0], sender);
        if (targets.isEmpty()) {
            throw new CommandException("No targets found for: " + args[0]);
        }
        
        String slotArg = args[1].toLowerCase();
        ActionType action = ActionType.fromString(args[2]);
        
        // Only one randomly picked player is processed even when a selector matches several; with
        // @a and four players online, exactly one of them is affected. The same player is passed
        // to parseOptionalArgs so a swap partner can exclude it.
        EntityPlayerMP target = targets.get(new Random().nextInt(targets.size()));
        ParsedArgs parsedArgs = parseOptionalArgs(args, action, sender, target);
        
        // These checks run after parsing because they need the resolved swap partner.
        if (action == ActionType.SWAP) {
            if (!args[1].equalsIgnoreCase("all")) {
                throw new CommandException("Only all slots mode is supported for swap");
            }
            
            if (parsedArgs.swapTarget == null) {
                throw new CommandException("No valid second player for swap");
            }
            
            if (parsedArgs.swapTarget == target) {
                throw new CommandException("Cannot swap with yourself");
            }
        }

        boolean success = processPlayer(target, slotArg, action, parsedArgs);
        
        // Only the two test actions turn a false result into an error; a false result from any
        // other action ends the command without a message.
        if (!success) {
            if (action == ActionType.TESTENCH) {
                throw new CommandException("Item(s) did not have required enchantment");
            } else if (action == ActionType.TESTNBT) {
                throw new CommandException("Item(s) did not have required NBT data");
            }
        }
    }

    /**
     * A plain name gives at most one player, the first whose name matches case-insensitively; an
     * argument starting with "@" is handed to the selector parser. Both paths can yield an empty
     * list, which callers must check.
     */
    private List<EntityPlayerMP> resolveTargets(String arg, ICommandSender sender) throws CommandException {
        List<EntityPlayerMP> targets = new ArrayList<>();
        
        if (!arg.startsWith("@")) {
            String inputName = arg.toLowerCase();
            for (EntityPlayerMP player : MinecraftServer.func_71276_C()
                    .func_71203_ab().field_72404_b) {
                if (player.func_70005_c_().equalsIgnoreCase(inputName)) {
                    targets.add(player);
                    break;
                }
            }
        } else {
            targets = PlayerSelector.func_179656_b(sender, arg, EntityPlayerMP.class);
        }
        
        return targets;
    }

    /**
     * Reads positional options from index 3 onward according to the action; arguments beyond what
     * an action uses, such as any extras after clear, are ignored.
     */
    private ParsedArgs parseOptionalArgs(String[] args, ActionType action, ICommandSender sender, EntityPlayerMP target) throws CommandException {
        ParsedArgs parsed = new ParsedArgs();
        
        if (action == ActionType.TESTENCH) {
            if (args.length >= 4) {
                // Both values are parsed within the short range; a missing level leaves -1, which
                // hasEnchantment treats as any level above zero.
                parsed.enchantId = (short) func_175764_a(args[3], Short.MIN_VALUE, Short.MAX_VALUE);
            }
            if (args.length >= 5) {
                parsed.enchantLevel = (short) func_175764_a(args[4], Short.MIN_VALUE, Short.MAX_VALUE);
            }
        } else if (action == ActionType.SWAP) {
            if (args.length >= 4) {
                List<EntityPlayerMP> swapTargets = resolveTargets(args[3], sender);
                if (swapTargets.isEmpty()) {
                    throw new CommandException("No targets found for: " + args[3]);
                }
                // Dropping the first target stops a selector like @a from pairing a player with
                // themselves; if that player was the only match, swapTarget stays null and execute
                // rejects the call.
                swapTargets.remove(target);
                if (!swapTargets.isEmpty()) {
                    parsed.swapTarget = swapTargets.get(new Random().nextInt(swapTargets.size()));
                }
            }
            if (args.length >= 5) {
                // An omitted duration stays 0.
                parsed.swapDuration = func_175764_a(args[4], Short.MIN_VALUE, Short.MAX_VALUE);
            }
            if (args.length == 6) {
                if ("lock".equalsIgnoreCase(args[5])) {
                    parsed.swapLock = true;
                } else {
                    throw new CommandException("Unknown parameter: " + args[5]);
                }
            }
            // The lock flag can only be set with an explicit nonzero duration, because a duration
            // of 0 combined with lock is refused here.
            if (parsed.swapDuration == 0 && parsed.swapLock) {
                throw new CommandException("Cannot use permanent duration (0) with lock=true - dangerous combination");
            }
        } else if (action == ActionType.DROP) {
            if (args.length >= 4) {
                if ("here".equalsIgnoreCase(args[3])) {
                    parsed.dropAtExactPosition = true;
                } else {
                    throw new CommandException("Unknown parameter: " + args[3]);
                }
            }
        } else if (action == ActionType.ADDLUCK) {
            if (args.length < 4) {
                throw new CommandException("Missing amount for addluck");
            }
            try {
                // The amount must fit in a short, so an input such as "40000" is reported as an
                // invalid number.
                parsed.luckAmount = Short.parseShort(args[3]);
            } catch (NumberFormatException e) {
                throw new CommandException("Invalid number for amount: " + args[3]);
            }
        } else if (action == ActionType.TESTNBT) {
            if (args.length < 4) {
                throw new CommandException("Missing NBT string for testnbt");
            }
            try {
                parsed.testNbt = JsonToNBT.func_180713_a(args[3]);
            } catch (NBTException e) {
                throw new CommandException("Invalid NBT: " + e.getMessage());
            }
        } else if (action == ActionType.SETNBT) {
            if (args.length < 4) {
                throw new CommandException("Missing NBT string for " + action.name().toLowerCase());
            }
            try {
                parsed.nbtData = JsonToNBT.func_180713_a(args[3]);
            } catch (NBTException e) {
                throw new CommandException("Invalid NBT: " + e.getMessage());
            }
        }
        
        return parsed;
    }

    /**
     * Dispatches on the action over the slots from resolveSlots; only the test actions and a swap
     * with no partner can return false.
     */
    private boolean processPlayer(EntityPlayerMP player, String slotArg, ActionType action, ParsedArgs parsed) {
        List<Integer> slots = resolveSlots(player, slotArg, action); 
        boolean success = true;
        
        if (action == ActionType.TESTENCH) {
            for (int slot : slots) {
                ItemStack stack = player.field_71071_by.func_70301_a(slot);
                // Every slot is checked without stopping early, and an empty slot counts as a
                // failure; "armor" on a player without boots therefore fails, while an empty slot
                // list passes.
                if (stack == null || !hasEnchantment(stack, parsed.enchantId, parsed.enchantLevel)) {
                    success = false;
                }
            }
        } else if (action == ActionType.SWAP) {
            if (parsed.swapTarget == null) return false;
            
            EntityPlayerMP p1 = player;
            EntityPlayerMP p2 = parsed.swapTarget;
            // Orders the pair by name ignoring case, so "Zed" and "alex" reach handleSwap as alex
            // then Zed, whichever of the two was the target.
            if (p1.func_70005_c_().compareToIgnoreCase(p2.func_70005_c_()) > 0) {
                EntityPlayerMP tmp = p1;
                p1 = p2;
                p2 = tmp;
            }
            
            return SwapManager.get().handleSwap(p1, p2, slots, 
                parsed.swapDuration, parsed.swapLock);
        } else if (action == ActionType.ADDLUCK) {
            for (int slot : slots) {
                ItemStack stack = player.field_71071_by.func_70301_a(slot);
                if (stack == null) continue;
                String registryName = GameData.getItemRegistry().getNameForObject(stack.func_77973_b()).toString();
                // Only stacks whose item registry name starts with "lucky:" are changed; all
                // others are skipped.
                if (!registryName.startsWith("lucky:")) continue;

                NBTTagCompound tag = stack.func_77978_p();
                if (tag == null) {
                    tag = new NBTTagCompound();
                    stack.func_77982_d(tag);
                }

                int currentLuck = tag.func_74764_b("Luck") ? tag.func_74762_e("Luck") : 0;
                // An amount of 0 resets Luck to 0 instead of leaving it unchanged; with Luck 30,
                // an amount of -10 gives 20 and an amount of 0 gives 0.
                int newLuck = parsed.luckAmount == 0 ? 0 : currentLuck + parsed.luckAmount;
                tag.func_74768_a("Luck", newLuck);
            }
            // Sends the modified slots to the player's client.
            player.field_71069_bz.func_75142_b();

        } else if (action == ActionType.TESTNBT) {
            for (int slot : slots) {
                ItemStack stack = player.field_71071_by.func_70301_a(slot);
                // Empty slots were already filtered out for this action in resolveSlots, so unlike
                // testench they are skipped rather than failing.
                if (stack == null || !hasRequiredNBT(stack, parsed.testNbt)) {
                    success = false;
                }
            }
        } else if (action == ActionType.SETNBT) {
            for (int slot : slots) {
                ItemStack stack = player.field_71071_by.func_70301_a(slot);
                if (stack == null) continue;

                NBTTagCompound tag = stack.func_77978_p();
                if (tag == null) {
                    tag = new NBTTagCompound();
                    stack.func_77982_d(tag);
                }

                // Each top-level key is copied in and replaces any existing value whole; nested
                // compounds are not merged, so setting {display:{Name:"A"}} discards an existing
                // display Lore.
                for (String key : parsed.nbtData.func_150296_c()) {
                    tag.func_74782_a(key, parsed.nbtData.func_74781_a(key).func_74737_b());
                }
            }
            player.field_71069_bz.func_75142_b();
            // Reports success regardless of how many stacks were edited.
            return true;
        } else {
            for (int slot : slots) {
                ItemStack stack = player.field_71071_by.func_70301_a(slot);
                if (stack == null) continue;
                
                // The slot is emptied first; for clear that is the whole effect, and for drop a
                // copy of the stack is then spawned in the world.
                player.field_71071_by.func_70299_a(slot, null);
                
                if (action == ActionType.DROP) {
                    ItemStack copy = stack.func_77946_l();
                    if (parsed.dropAtExactPosition) {
                        spawnItemAtExactPosition(player, copy);
                    } else {
                        spawnItemWithVelocity(player, copy);
                    }
                }
            }
            player.field_71069_bz.func_75142_b();
        }
        
        return success;
    }

    /**
     * Tries named slots, then groups, then "random", then a number; any other text yields an empty
     * list, so the action does nothing.
     */
    private List<Integer> resolveSlots(EntityPlayerMP player, String arg, ActionType action) {
        List<Integer> slots = new ArrayList<>();
        
        if (SLOT_NAMES.containsKey(arg)) {
            int slot = SLOT_NAMES.get(arg);
            // Replaces the -1 placeholder with the hotbar index the player currently holds.
            slots.add(slot == -1 ? player.field_71071_by.field_70461_c : slot);
        } else if (SLOT_GROUPS.containsKey(arg)) {
            slots.addAll(SLOT_GROUPS.get(arg));
        } else if ("random".equals(arg)) {
            // Handle random slot resolution with empty slot filtering
            for (int i = 0; i < 40; i++) {
                if (player.field_71071_by.func_70301_a(i) != null) {
                    slots.add(i);
                }
            }
            if (!slots.isEmpty()) {
                // Picks one non-empty slot and returns at once, skipping the empty-slot filter
                // below, which would have nothing to remove; with no items at all, the empty list
                // falls through.
                return Collections.singletonList(slots.get(new Random().nextInt(slots.size())));
            }
        } else {
            // Numeric handling
            try {
                int slot = Integer.parseInt(arg);
                // Numbers outside 0 to 39, such as 40 or -1, are dropped, leaving an empty list.
                if (slot >= 0 && slot < 40) slots.add(slot);
            } catch (NumberFormatException ignored) {}
        }
        
        // Filter non-empty slots for drop/clear/testnbt
        if (action == ActionType.DROP || action == ActionType.CLEAR || action == ActionType.TESTNBT) {
            slots.removeIf(s -> player.field_71071_by.func_70301_a(s) == null);
        }
        
        return slots;
    }

    /**
     * A negative level accepts any level above zero; otherwise the level must match exactly, so
     * level 3 rejects a stack at level 2 or 4.
     */
    private boolean hasEnchantment(ItemStack stack, int enchantId, int enchlvl) {
        if (stack == null || !stack.func_77948_v()) return false;
        
        int actualLevel = EnchantmentHelper.func_77506_a(enchantId, stack);
        return enchlvl < 0 ? actualLevel > 0 : actualLevel == enchlvl;
    }

    /**
     * Spawns the stack at eye height and throws it along the look direction at half speed with a
     * 0.1 upward lift; looking straight along +z gives a motion of (0, 0.1, 0.5).
     */
    private void spawnItemWithVelocity(EntityPlayerMP player, ItemStack stack) {
        EntityItem entityItem = new EntityItem(
            player.field_70170_p,
            player.field_70165_t,
            player.field_70163_u + player.func_70047_e(),
            player.field_70161_v,
            stack
        );
        
        Vec3 lookVec = player.func_70040_Z();
        double speed = 0.5;
        
        entityItem.field_70159_w = lookVec.field_72450_a * speed;
        entityItem.field_70181_x = lookVec.field_72448_b * speed + 0.1;
        entityItem.field_70179_y = lookVec.field_72449_c * speed;
        
        entityItem.func_174867_a(60);
        entityItem.func_174873_u();
        
        player.field_70170_p.func_72838_d(entityItem);
    }

    /**
     * Spawns the stack at the player's feet position and sets no motion of its own, unlike
     * spawnItemWithVelocity.
     */
    private void spawnItemAtExactPosition(EntityPlayerMP player, ItemStack stack) {
        EntityItem entityItem = new EntityItem(
            player.field_70170_p,
            player.field_70165_t,
            player.field_70163_u,
            player.field_70161_v,
            stack
        );
        
        entityItem.func_174867_a(60);
        entityItem.func_174873_u();
        
        player.field_70170_p.func_72838_d(entityItem);
    }

    /**
     * Checks that the stack's tag contains every key of the required compound: compound values are
     * checked as subsets, and all other values must be equal. A null requirement passes, and a
     * stack without a tag fails.
     */
    private boolean hasRequiredNBT(ItemStack stack, NBTTagCompound required) {
        if (stack == null) return false;
        if (required == null) return true;
        
        NBTTagCompound itemTag = stack.func_77978_p();
        if (itemTag == null) return false;

        for (String key : required.func_150296_c()) {
            NBTBase requiredTag = required.func_74781_a(key);
            NBTBase actualTag = itemTag.func_74781_a(key);
            
            if (actualTag == null) return false;
            
            if (requiredTag instanceof NBTTagCompound) {
                if (!(actualTag instanceof NBTTagCompound)) return false;
                if (!hasRequiredNBTSubset((NBTTagCompound) requiredTag, (NBTTagCompound) actualTag)) return false;
            } else if (!requiredTag.equals(actualTag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same subset rule one level further down, recursing for each nested compound, so
     * {display:{Name:"X"}} matches a display compound that also holds Lore.
     */
    private boolean hasRequiredNBTSubset(NBTTagCompound required, NBTTagCompound actual) {
        for (String key : required.func_150296_c()) {
            NBTBase requiredTag = required.func_74781_a(key);
            NBTBase actualTag = actual.func_74781_a(key);
            
            if (actualTag == null) return false;
            
            if (requiredTag instanceof NBTTagCompound) {
                if (!(actualTag instanceof NBTTagCompound)) return false;
                if (!hasRequiredNBTSubset((NBTTagCompound) requiredTag, (NBTTagCompound) actualTag)) return false;
            } else if (!requiredTag.equals(actualTag)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        // Suggests online player names for the target, fixed words for the slot and action, and
        // extras only for drop (position 4) and swap (positions 4 and 6).
        if (args.length == 1) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        } else if (args.length == 2) {
            return func_71530_a(args, new String[]{"random", "armor", "mainhand", "helmet", "chestplate", "leggings", "boots", "all"});
        } else if (args.length == 3) {
            return func_71530_a(args, new String[]{"drop", "clear", "testench", "swap", "addluck", "testnbt", "setnbt"});
        } else if (args.length == 4 && "drop".equalsIgnoreCase(args[2])) {
            return func_71530_a(args, new String[]{"here"});
        } else if (args.length == 4 && "swap".equalsIgnoreCase(args[2])) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        } else if (args.length == 6 && "swap".equalsIgnoreCase(args[2])) {
            return func_71530_a(args, new String[]{"lock"});
        } else {
            // Null leaves the remaining positions without suggestions.
            return null;
        }
    }

    @Override
    public int func_82362_a() {
        // Requires permission level 2 to run.
        return 2;
    }
}
