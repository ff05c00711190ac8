// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * A player: inventory, containers, capabilities, food, ender chest and game profile. A tick posts
 * PlayerTickEvent START, counts down an item in use (finishing it), runs the living update (which also
 * updates every main-inventory stack), then posts PlayerTickEvent END. A dead player stays in the world
 * with 0 health until the server respawns it.
 */
public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by;                           // inventory
    public Container field_71069_bz;                                 // inventoryContainer
    public Container field_71070_bA;                                 // openContainer
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities(); // capabilities
    private final GameProfile gameProfile;
    private final FoodStats foodStats = new FoodStats();
    private final InventoryEnderChest enderChest = new InventoryEnderChest();
    /** Host: how the client opens, over its own player, the screen of what the server opened for this player. */
    public Consumer<EntityPlayer> screenToOpen;
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        if (profile.getId() != null) this.field_96093_i = profile.getId();
        this.field_71071_by = new InventoryPlayer(this);
        this.field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        this.field_71070_bA = field_71069_bz;
        func_70105_a(0.6F, 1.8F);
        registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    public GameProfile func_146103_bH() {                            // getGameProfile
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    public String getDisplayNameString() {
        return func_70005_c_();
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public ItemStack[] func_70035_c() {
        return field_71071_by.field_70460_b;
    }

    /** A dead player drops its inventory unless keepInventory; it is not removed, the server's respawnPlayer replaces it. */
    @Override
    public void func_70645_a(DamageSource source) {
        if (field_70170_p.field_72995_K || field_70170_p.func_82736_K().func_82766_b("keepInventory")) return;
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            if (field_71071_by.func_70301_a(i) != null) func_146097_a(field_71071_by.func_70301_a(i), true, false);
            field_71071_by.func_70299_a(i, null);
        }
    }

    public FoodStats func_71024_bL() {                               // getFoodStats
        return foodStats;
    }

    public boolean func_71043_e(boolean ignoreHunger) {              // canEat
        return ignoreHunger || foodStats.func_75121_c();
    }

    public InventoryEnderChest func_71005_bN() {                     // getInventoryEnderChest
        return enderChest;
    }

    public boolean func_175151_a(BlockPos pos, EnumFacing side, ItemStack stack) { // canPlayerEdit
        return true;
    }

    public void func_71038_i() {                                     // swingItem (animation only)
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (itemInUse != null) {
            if (itemInUse != field_71071_by.func_70448_g()) func_71041_bz();
            else if (--itemInUseCount <= 0) finishItemInUse();
        }
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** onLivingUpdate: also updates each main-inventory stack (its item's onUpdate). */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        ItemStack[] main = field_71071_by.field_70462_a;
        for (int i = 0; i < main.length; i++) {
            if (main[i] != null) main[i].func_77945_a(field_70170_p, this, i, i == field_71071_by.field_70461_c);
        }
    }

    // Items in use (eating, drinking)

    public void func_71008_a(ItemStack stack, int duration) {        // setItemInUse
        if (stack != itemInUse && duration > 0) {
            itemInUse = stack;
            itemInUseCount = duration;
        }
    }

    public boolean func_71039_bw() {                                 // isUsingItem
        return itemInUse != null;
    }

    public void func_71041_bz() {                                    // clearItemInUse
        itemInUse = null;
        itemInUseCount = 0;
    }

    private void finishItemInUse() {
        ItemStack stack = itemInUse;
        putHeldResult(stack, stack.field_77994_a, stack.func_77950_b(field_70170_p, this));
        func_71041_bz();
    }

    /** A use's result replaces the held stack when it is another stack or its count changed. */
    private void putHeldResult(ItemStack held, int countBefore, ItemStack result) {
        if (result != held || (result != null && result.field_77994_a != countBefore)) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result != null && result.field_77994_a <= 0 ? null : result;
        }
    }

    // Dropping and tossing

    /** dropItem: spawns the stack in front of the player (pickup delay 40). */
    public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        EntityItem item = makeDrop(stack, dropAround);
        if (item != null) field_70170_p.func_72838_d(item);
        return item;
    }

    /** dropPlayerItemWithRandomChoice: a toss; posts ItemTossEvent, nothing is spawned when cancelled. */
    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        EntityItem item = makeDrop(stack, false);
        if (item == null) return null;
        ItemTossEvent event = new ItemTossEvent(item, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return null;
        field_70170_p.func_72838_d(event.entityItem);
        return event.entityItem;
    }

    /** dropOneItem: tosses one (or all) of the held stack; a cancelled toss leaves it in the hand. */
    public EntityItem func_71040_bB(boolean dropAll) {
        ItemStack held = field_71071_by.func_70448_g();
        if (held == null) return null;
        int slot = field_71071_by.field_70461_c;
        ItemStack taken = field_71071_by.func_70298_a(slot, dropAll ? held.field_77994_a : 1);
        EntityItem item = func_71019_a(taken, false);
        if (item == null) {
            if (field_71071_by.func_70301_a(slot) == null) field_71071_by.func_70299_a(slot, taken);
            else field_71071_by.func_70301_a(slot).field_77994_a += taken.field_77994_a;
        }
        return item;
    }

    private EntityItem makeDrop(ItemStack stack, boolean dropAround) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        item.func_174867_a(40);
        if (dropAround) {
            double angle = field_70146_Z.nextDouble() * Math.PI * 2;
            item.field_70159_w = Math.cos(angle) * 0.5D;
            item.field_70179_y = Math.sin(angle) * 0.5D;
            item.field_70181_x = 0.2D;
        } else {
            Vec3 look = func_70040_Z();
            item.field_70159_w = look.field_72450_a * 0.3D;
            item.field_70181_x = look.field_72448_b * 0.3D + 0.1D;
            item.field_70179_y = look.field_72449_c * 0.3D;
        }
        return item;
    }

    // Attacking

    /**
     * attackTargetEntityWithCurrentItem: attack damage attribute plus the held item's attack modifiers,
     * as player damage; a landed hit calls the item's hitEntity.
     */
    public void func_71059_n(Entity target) {
        String attack = SharedMonsterAttributes.field_111264_e.func_111108_a();
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        ItemStack held = func_70694_bm();
        if (held != null) {
            for (AttributeModifier m : held.func_111283_C().get(attack)) {
                if (m.func_111169_c() == 0) damage += m.func_111164_d();
            }
        }
        if (damage <= 0 || !target.func_70097_a(DamageSource.func_76365_a(this), damage)) return;
        if (held != null && target instanceof EntityLivingBase) {
            held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
            if (held.field_77994_a <= 0 && held == func_70694_bm()) field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
        }
    }

    // Screens and containers

    /** FML openGui: the server element on a server world becomes the open container, the client element the screen. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (world.field_72995_K) {
            showScreen(handler.getClientGuiElement(id, this, world, x, y, z));
        } else {
            Object element = handler.getServerGuiElement(id, this, world, x, y, z);
            if (element instanceof Container) {
                openContainer((Container) element);
                screenToOpen = p -> p.openGui(mod, id, p.field_70170_p, x, y, z);
            }
        }
    }

    /** displayGUIChest */
    public void func_71007_a(IInventory inventory) {
        if (field_70170_p.field_72995_K) showScreen(new GuiChest(field_71071_by, inventory));
        else {
            openContainer(new ContainerChest(field_71071_by, inventory, this));
            screenToOpen = p -> p.func_71007_a(inventory);
        }
    }

    /** displayVillagerTradeGui */
    public void func_180472_a(IMerchant merchant) {
        if (field_70170_p.field_72995_K) showScreen(new GuiMerchant(field_71071_by, merchant, field_70170_p));
        else {
            openContainer(new ContainerMerchant(field_71071_by, merchant, field_70170_p));
            screenToOpen = p -> p.func_180472_a(merchant);
        }
    }

    /** closeScreen: closes the open container (back to the inventory container) and, on a client, the screen. */
    public void func_71053_j() {
        if (field_70170_p.field_72995_K && Minecraft.func_71410_x() != null) Minecraft.func_71410_x().func_147108_a(null);
        if (field_71070_bA != field_71069_bz) field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    private void openContainer(Container container) {
        if (field_71070_bA != field_71069_bz) func_71053_j();
        field_71070_bA = container;
    }

    private static void showScreen(Object screen) {
        if (screen instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
    }

    // Host play: what a player's clicks do

    /** Right-click in the air with the held stack; its result replaces the held stack. */
    public ItemStack useHeldItem() {
        ItemStack held = field_71071_by.func_70448_g();
        if (held == null) return null;
        int count = held.field_77994_a;
        ItemStack result = held.func_77957_a(field_70170_p, this);
        putHeldResult(held, count, result);
        return result;
    }

    /** Lets go of the item in use (a drawn bow): its onPlayerStoppedUsing with the ticks left, then it is no longer in use. */
    public void releaseHeldItem() {
        if (itemInUse != null) itemInUse.func_77974_b(field_70170_p, this, itemInUseCount);
        func_71041_bz();
    }

    /**
     * Right-click on a block face: PlayerInteractEvent RIGHT_CLICK_BLOCK (cancelled: nothing), then the
     * block's onBlockActivated, else the held stack's onItemUse. True when something was done.
     */
    public boolean useHeldItemOn(BlockPos pos, EnumFacing side) {
        PlayerInteractEvent event = new PlayerInteractEvent(this, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, pos, side, field_70170_p);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        IBlockState state = field_70170_p.func_180495_p(pos);
        if (state.func_177230_c().func_180639_a(field_70170_p, pos, state, this, side, 0.5F, 0.5F, 0.5F)) return true;
        ItemStack held = field_71071_by.func_70448_g();
        if (held == null) return false;
        boolean used = held.func_179546_a(this, field_70170_p, pos, side, 0.5F, 0.5F, 0.5F);
        if (held.field_77994_a <= 0) field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
        return used;
    }

    /** Breaks a block: BlockEvent.BreakEvent, then (unless cancelled) the block becomes air. */
    public void breakBlock(BlockPos pos) {
        IBlockState state = field_70170_p.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_70170_p, pos, state, this))) return;
        field_70170_p.func_175698_g(pos);
    }
}
