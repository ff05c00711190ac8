/*
 * Sets up the mod's content in stages and stores every object it creates in static fields of
 * UnordinaryExtras, where other code reads it. preInit registers the entities, the fluid with its
 * block and bucket, the items, the enchantments, the network channel and the gilding table. init
 * links the bucket to the fluid, adds a recipe and the event listeners, and creates the potion
 * effects. postInit takes a snapshot of the item registry and collects the lucky blocks, and
 * serverStarting adds the commands. The stages must run in this order, because init and postInit
 * read fields that preInit fills.
 */
package de.rentatia.unordinaryextras;

import de.rentatia.unordinaryextras.backpack.ItemBackpack;
import de.rentatia.unordinaryextras.chat_features.CommandOneBlockMode;
import de.rentatia.unordinaryextras.chat_features.CommandRandomItem;
import de.rentatia.unordinaryextras.chat_features.CommandUERemoveItem;
import de.rentatia.unordinaryextras.chat_features.RandomItemHandler;
import de.rentatia.unordinaryextras.chat_features.SwapManager;
import de.rentatia.unordinaryextras.custom_armor.HitEventHandler;
import de.rentatia.unordinaryextras.custom_armor.ItemCustomArmor;
import de.rentatia.unordinaryextras.custom_armor.ModMaterial;
import de.rentatia.unordinaryextras.effects.CombinedDamageHandler;
import de.rentatia.unordinaryextras.effects.EffectAutoSprint;
import de.rentatia.unordinaryextras.effects.EffectBypassArmor;
import de.rentatia.unordinaryextras.effects.EffectDamageLimiter;
import de.rentatia.unordinaryextras.effects.EffectDoubleJump;
import de.rentatia.unordinaryextras.effects.EffectHealthStealer;
import de.rentatia.unordinaryextras.effects.EffectHealthVision;
import de.rentatia.unordinaryextras.effects.EffectKillaura;
import de.rentatia.unordinaryextras.effects.EffectMetalMagnet;
import de.rentatia.unordinaryextras.effects.EffectOneHitKill;
import de.rentatia.unordinaryextras.effects.EffectWaterWalk;
import de.rentatia.unordinaryextras.effects.SoloPlayerEffectHandler;
import de.rentatia.unordinaryextras.enchantments.EnchantmentGrindLevel;
import de.rentatia.unordinaryextras.enchantments.EnchantmentHandler;
import de.rentatia.unordinaryextras.enchantments.EnchantmentHoming;
import de.rentatia.unordinaryextras.entities.EntityFireTornado;
import de.rentatia.unordinaryextras.entities.EntityIceTornado;
import de.rentatia.unordinaryextras.entities.EntityThorHammer;
import de.rentatia.unordinaryextras.gilt_table.BlockGildingTable;
import de.rentatia.unordinaryextras.gilt_table.GildedItemHandler;
import de.rentatia.unordinaryextras.gilt_table.GuiHandler;
import de.rentatia.unordinaryextras.gilt_table.TileEntityGildingTable;
import de.rentatia.unordinaryextras.inventory_watcher.ItemInventoryWatcher;
import de.rentatia.unordinaryextras.items.ItemAntiEffectRadar;
import de.rentatia.unordinaryextras.items.ItemFireTornadoSpawnEgg;
import de.rentatia.unordinaryextras.items.ItemIceTornadoSpawnEgg;
import de.rentatia.unordinaryextras.items.ItemInfiniteSteak;
import de.rentatia.unordinaryextras.items.ItemLootcase;
import de.rentatia.unordinaryextras.items.ItemPortableEnderChest;
import de.rentatia.unordinaryextras.items.ItemRuler;
import de.rentatia.unordinaryextras.items.ItemThorHammer;
import de.rentatia.unordinaryextras.items.ItemTimeMachine;
import de.rentatia.unordinaryextras.items.ItemWine;
import de.rentatia.unordinaryextras.items.SpecialItemHandler;
import de.rentatia.unordinaryextras.lucky_block_rivalry.CommandUERivalryLBDrops;
import de.rentatia.unordinaryextras.lucky_block_rivalry.PacketOpenGui;
import de.rentatia.unordinaryextras.lucky_block_rivalry.PacketSelectItem;
import de.rentatia.unordinaryextras.lucky_block_rivalry.PinkFluidBlock;
import de.rentatia.unordinaryextras.lucky_block_rivalry.PinkFluidBucket;
import de.rentatia.unordinaryextras.lucky_block_rivalry.UERivalryHandler;
import de.rentatia.unordinaryextras.phone.ItemPhone;
import de.rentatia.unordinaryextras.portable_craftingtable.PortableCraftingTableItem;
import de.rentatia.unordinaryextras.unbreakable_remover.CraftingUnbreakableRecipe;
import de.rentatia.unordinaryextras.unbreakable_remover.ItemUnbreakableGiver;
import de.rentatia.unordinaryextras.unbreakable_remover.UnbreakableRemoverHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Level;

public class CommonProxy {

    /**
     * Runs first, and every later stage depends on the fields it assigns.
     */
    public void preInit(FMLPreInitializationEvent event) {


        // The logger is stored before anything else, so the registration code that follows can log
        // through it.
        UnordinaryExtras.logger = event.getModLog();
        this.registerEntities();
        // Fluids are registered before items, and init later needs both pinkFluid and
        // pinkFluidBucket, which registerFluids creates.
        this.registerFluids();
        this.registerItems();
        this.registerEnchantments();

        // One channel carries both packet types. The numbers 0 and 1 are per-channel
        // discriminators, and the Side says where each message is handled: PacketOpenGui on the
        // client and PacketSelectItem on the server. Both sides run this same code, so their
        // mappings match.
        UnordinaryExtras.network = NetworkRegistry.INSTANCE.newSimpleChannel("unordinaryextras");
        UnordinaryExtras.network.registerMessage(PacketOpenGui.Handler.class, PacketOpenGui.class, 0, Side.CLIENT);
        UnordinaryExtras.network.registerMessage(PacketSelectItem.Handler.class, PacketSelectItem.class, 1, Side.SERVER);
        // The GUI handler is bound to the injected mod instance.
        NetworkRegistry.INSTANCE.registerGuiHandler(UnordinaryExtras.instance, new GuiHandler());

        // The block and its tile entity are both registered under the name gilding_table.
        UnordinaryExtras.gildingTable = new BlockGildingTable();
        GameRegistry.registerBlock(UnordinaryExtras.gildingTable, "gilding_table");
        GameRegistry.registerTileEntity(TileEntityGildingTable.class, "gilding_table");
        ItemBlock itemBlock = new ItemBlock(UnordinaryExtras.gildingTable);
        itemBlock.setRegistryName(UnordinaryExtras.gildingTable.getRegistryName());

        // The creative tab is created only after all items exist.
        UnordinaryExtras.MOD_TAB = new UnordinaryextrasCreativeTab();

        // The effective side is checked so that the renderer hook runs only on the client; in this
        // class the hook is empty.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            this.registerEntityRenderers();
        }
    }

    /**
     * Reads the fluid and bucket fields set in preInit; if they were not set first they would
     * still be null.
     */
    public void init(FMLInitializationEvent event) {

        // Pairs one bucket volume of pink fluid with the filled pinkFluidBucket stack and the
        // given empty container stack, so fluid-handling code can fill and empty it.
        FluidContainerRegistry.registerFluidContainer(new FluidStack(UnordinaryExtras.pinkFluid, FluidContainerRegistry.BUCKET_VOLUME), new ItemStack(UnordinaryExtras.pinkFluidBucket), new ItemStack(Items.field_151133_ar));

        GameRegistry.addRecipe(new CraftingUnbreakableRecipe());

        this.registerEventHandlers();
        this.registerItemModels();
        // The potion effects are created here in init, not in preInit, so their fields stay null
        // until this call.
        this.registerCustomPotionEffect();
        this.registerModels();
    }

    public void postInit(FMLPostInitializationEvent event) {

        // allItems is filled first, so getRandomItem works from this point on; items registered
        // after this snapshot are not in it.
        this.cacheAllItems();
        List<Item> luckyItems = new ArrayList<>();

        // Walks every registered block key and keeps those in the lucky namespace. Blocks whose
        // item form is null are skipped, and the contains check stops two blocks that map to the
        // same item from being listed twice.
        for (ResourceLocation blockKey : Block.field_149771_c.func_148742_b()) {
            if (blockKey.toString().startsWith("lucky:")) {
                Block block = Block.field_149771_c.func_82594_a(blockKey);
                Item item = Item.func_150898_a(block);
                if (item != null && !luckyItems.contains(item)) {
                    luckyItems.add(item);
                }
            }
        }

        // When no lucky blocks exist the array is empty; the same array object is handed to
        // CommandOneBlockMode.
        UnordinaryExtras.luckyBlocksArray = luckyItems.toArray(new Item[0]);
        CommandOneBlockMode.setLuckyBlocksArray(UnordinaryExtras.luckyBlocksArray);

        // The flag is set only when both lookups return an item; if either one is null, it keeps
        // its default of false.
        Item luckyItem = GameRegistry.findItem("lucky", "lucky_block_rivalry");
        Item LPPItem = GameRegistry.findItem("lootplusplus", "rivalry_money");

        if (luckyItem != null && LPPItem != null) {
            UnordinaryExtras.isLBRivalryInstalled = true;
        }
    }

    /**
     * Runs on each server start, so each start registers fresh command instances.
     */
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandRandomItem());
        event.registerServerCommand(new CommandOneBlockMode());
        event.registerServerCommand(new CommandUERemoveItem());
        event.registerServerCommand(new CommandUERivalryLBDrops());
    }

    /**
     * Each handler is a new instance. The CommandOneBlockMode listening here is a different object
     * from the one registered as a command in serverStarting, so any state the two share cannot
     * live in instance fields.
     */
    public void registerEventHandlers() {

        MinecraftForge.EVENT_BUS.register(new EnchantmentHandler());
        MinecraftForge.EVENT_BUS.register(new GildedItemHandler());
        MinecraftForge.EVENT_BUS.register(new CommandOneBlockMode());
        MinecraftForge.EVENT_BUS.register(new SoloPlayerEffectHandler());
        MinecraftForge.EVENT_BUS.register(new CombinedDamageHandler());
        MinecraftForge.EVENT_BUS.register(new UERivalryHandler());
        MinecraftForge.EVENT_BUS.register(new HitEventHandler());
        MinecraftForge.EVENT_BUS.register(new SpecialItemHandler());
        MinecraftForge.EVENT_BUS.register(new RandomItemHandler());
        // Called only for its side effect; the returned value is discarded.
        SwapManager.get();
    }

    /**
     * Ids 0 to 2 are local to this mod and must stay distinct. 64 is the tracking range, 1 the
     * update frequency, and true turns on velocity updates.
     */
    private void registerEntities() {
        EntityRegistry.registerModEntity(EntityFireTornado.class, "FireTornado", 0, UnordinaryExtras.instance, 64, 1, true);
        EntityRegistry.registerModEntity(EntityIceTornado.class, "IceTornado", 1, UnordinaryExtras.instance, 64, 1, true);
        EntityRegistry.registerModEntity(EntityThorHammer.class, "ThorHammer", 2, UnordinaryExtras.instance, 64, 1, true);
    }

    /**
     * Every item is built first and registered afterwards. Each registration name must be unique
     * and becomes that item's saved identifier.
     */
    private void registerItems() {

        // The four armor pieces differ only in their last constructor argument, 0 to 3, and in
        // their name string.
        UnordinaryExtras.customHelmet = (new ItemCustomArmor(ModMaterial.CUSTOM, 0, 0)).func_77655_b("custom_helmet");
        UnordinaryExtras.customChestplate = (new ItemCustomArmor(ModMaterial.CUSTOM, 0, 1)).func_77655_b("custom_chestplate");
        UnordinaryExtras.customLeggings = (new ItemCustomArmor(ModMaterial.CUSTOM, 0, 2)).func_77655_b("custom_leggings");
        UnordinaryExtras.customBoots = (new ItemCustomArmor(ModMaterial.CUSTOM, 0, 3)).func_77655_b("custom_boots");
        UnordinaryExtras.inventoryWatcher = new ItemInventoryWatcher();
        UnordinaryExtras.fireTornadoSpawnEgg = new ItemFireTornadoSpawnEgg();
        UnordinaryExtras.iceTornadoSpawnEgg = new ItemIceTornadoSpawnEgg();
        UnordinaryExtras.lootcase = new ItemLootcase();
        UnordinaryExtras.portableCraftingTable = new PortableCraftingTableItem();
        UnordinaryExtras.unbreakableRemover = (new UnbreakableRemoverHandler.ItemUnbreakableRemover()).func_77655_b("unbreakable_remover").func_77625_d(1);
        UnordinaryExtras.infiniteSteak = new ItemInfiniteSteak();
        UnordinaryExtras.portableEnderChest = new ItemPortableEnderChest();
        UnordinaryExtras.phone = new ItemPhone();
        UnordinaryExtras.unbreakableGiver = new ItemUnbreakableGiver();
        UnordinaryExtras.wine = new ItemWine();
        UnordinaryExtras.thorHammer = new ItemThorHammer();
        UnordinaryExtras.timeMachine = new ItemTimeMachine();
        UnordinaryExtras.backpack = new ItemBackpack();
        UnordinaryExtras.ruler = new ItemRuler();
        UnordinaryExtras.antiEffectRadar = new ItemAntiEffectRadar();

        GameRegistry.registerItem(UnordinaryExtras.customHelmet, "custom_helmet");
        GameRegistry.registerItem(UnordinaryExtras.customChestplate, "custom_chestplate");
        GameRegistry.registerItem(UnordinaryExtras.customLeggings, "custom_leggings");
        GameRegistry.registerItem(UnordinaryExtras.customBoots, "custom_boots");
        GameRegistry.registerItem(UnordinaryExtras.fireTornadoSpawnEgg, "fire_tornado_spawn_egg");
        GameRegistry.registerItem(UnordinaryExtras.iceTornadoSpawnEgg, "ice_tornado_spawn_egg");
        GameRegistry.registerItem(UnordinaryExtras.lootcase, "lootcase");
        GameRegistry.registerItem(UnordinaryExtras.portableCraftingTable, "portable_crafting_table");
        GameRegistry.registerItem(UnordinaryExtras.unbreakableRemover, "unbreakable_remover");
        GameRegistry.registerItem(UnordinaryExtras.inventoryWatcher, "inventory_watcher");
        GameRegistry.registerItem(UnordinaryExtras.infiniteSteak, "infinite_steak");
        GameRegistry.registerItem(UnordinaryExtras.portableEnderChest, "portable_ender_chest");
        GameRegistry.registerItem(UnordinaryExtras.phone, "phone");
        GameRegistry.registerItem(UnordinaryExtras.unbreakableGiver, "unbreakable_giver");
        GameRegistry.registerItem(UnordinaryExtras.wine, "wine");
        GameRegistry.registerItem(UnordinaryExtras.thorHammer, "thor_hammer");
        GameRegistry.registerItem(UnordinaryExtras.timeMachine, "time_machine");
        GameRegistry.registerItem(UnordinaryExtras.backpack, "backpack");
        GameRegistry.registerItem(UnordinaryExtras.ruler, "ruler");
        GameRegistry.registerItem(UnordinaryExtras.antiEffectRadar, "anti_effect_radar");
    }

    /**
     * Each enchantment first tries a fixed id, 200 for grindLevel and 201 for homing, and falls
     * back to the lowest free id from 40 upward when that id is taken. Example: if 200 is taken,
     * 40 to 44 are taken and 45 is free, grindLevel gets 45.
     */
    private void registerEnchantments() {
        if (Enchantment.func_180306_c(200) == null) {
            UnordinaryExtras.grindLevel = new EnchantmentGrindLevel(new ResourceLocation("unordinaryextras:grind_level"), 200);
        } else {
            UnordinaryExtras.grindLevel = new EnchantmentGrindLevel(new ResourceLocation("unordinaryextras:grind_level"), findFreeEnchantmentID());
        }
        Enchantment.addToBookList(UnordinaryExtras.grindLevel);
        if (Enchantment.func_180306_c(201) == null) {
            UnordinaryExtras.homing = new EnchantmentHoming(new ResourceLocation("unordinaryextras:homing"), 201);
        } else {
            UnordinaryExtras.homing = new EnchantmentHoming(new ResourceLocation("unordinaryextras:homing"), findFreeEnchantmentID());
        }
        Enchantment.addToBookList(UnordinaryExtras.homing);
    }

    /**
     * Each effect is built with a ResourceLocation and a translation key, then placed by
     * reflection into the empty slots of Potion's private potionTypes array.
     */
    private void registerCustomPotionEffect() {
        UnordinaryExtras.effectKillaura = new EffectKillaura(new ResourceLocation("unordinaryextras", "killaura"), false, 16711680).func_76390_b("potion.unordinaryextras.killaura");
        UnordinaryExtras.effectOneHitKill = new EffectOneHitKill(new ResourceLocation("unordinaryextras", "onehitdeath"), true).func_76390_b("potion.unordinaryextras.oneHitDeath");
        UnordinaryExtras.effectHealthStealer = new EffectHealthStealer(new ResourceLocation("unordinaryextras", "health_steal")).func_76390_b("potion.unordinaryextras.healthStealer");
        UnordinaryExtras.effectBypassArmor = new EffectBypassArmor(new ResourceLocation("unordinaryextras", "bypass_armor"), false, 16711680).func_76390_b("potion.unordinaryextras.bypassArmor");
        UnordinaryExtras.effectMetalMagnet = new EffectMetalMagnet(new ResourceLocation("unordinaryextras", "metal_magnet"), false, 16711680).func_76390_b("potion.unordinaryextras.metalMagnet");
        UnordinaryExtras.effectDamageLimiter = new EffectDamageLimiter(new ResourceLocation("unordinaryextras", "damage_limiter"), false, 16711680).func_76390_b("potion.unordinaryextras.damageLimiter");
        UnordinaryExtras.effectAutoSprint = new EffectAutoSprint(new ResourceLocation("unordinaryextras", "auto_sprint"), false, 16711680).func_76390_b("potion.unordinaryextras.autoSprint");
        UnordinaryExtras.effectWaterWalk = new EffectWaterWalk(new ResourceLocation("unordinaryextras", "water_walk"), false, 16711680).func_76390_b("potion.unordinaryextras.waterWalk");
        UnordinaryExtras.effectHealthVision = new EffectHealthVision(new ResourceLocation("unordinaryextras", "health_vision"), false, 16711680).func_76390_b("potion.unordinaryextras.healthVision");
        UnordinaryExtras.effectDoubleJump = new EffectDoubleJump(new ResourceLocation("unordinaryextras", "double_jump"), false, 16711680).func_76390_b("potion.unordinaryextras.doubleJump");

        try {
            // The field is looked up by this exact name; if it is not found, the exception lands
            // in the catch below and no effect gets a slot.
            Field potionTypesField = Potion.class.getDeclaredField("potionTypes");
            potionTypesField.setAccessible(true);
            Potion[] potionTypes = (Potion[]) potionTypesField.get(null);
            Potion[] customEffects = new Potion[]{UnordinaryExtras.effectKillaura, UnordinaryExtras.effectOneHitKill, UnordinaryExtras.effectHealthStealer, UnordinaryExtras.effectBypassArmor, UnordinaryExtras.effectMetalMagnet, UnordinaryExtras.effectDamageLimiter, UnordinaryExtras.effectAutoSprint, UnordinaryExtras.effectWaterWalk, UnordinaryExtras.effectHealthVision, UnordinaryExtras.effectDoubleJump};
            // Slot 0 is never filled. The search starts at 1 and resumes just past the last slot
            // used, so each effect takes a different slot. Example: if slots 1 to 3 are taken and
            // 4 is empty, the first effect goes to 4 and the search for the second starts at 5.
            int currentIndex = 1;

            for (Potion effect : customEffects) {
                // Skip to the next free slot in the potion array
                while (currentIndex < potionTypes.length) {
                    if (potionTypes[currentIndex] == null) {
                        break;
                    }

                    ++currentIndex;
                }

                // When the array runs out the method returns at once: effects already placed keep
                // their slots, the rest stay unplaced, and only a warning is logged.
                if (currentIndex >= potionTypes.length) {
                    FMLLog.log(Level.WARN, "No left over spot for the effect");
                    return;
                }

                potionTypes[currentIndex] = effect;
                ++currentIndex;
            }
        } catch (Exception e) {
            // A reflection failure is logged instead of thrown, so loading continues with the
            // effects constructed but possibly not placed.
            FMLLog.log(Level.ERROR, e, "Failed to register custom potion effect!");
        }

    }

    /**
     * Creates the fluid, its world block and its bucket in that order, because each one takes the
     * previous one as a constructor argument.
     */
    private static void registerFluids() {
        // The universal bucket is enabled before addBucketForFluid asks for a bucket for the new
        // fluid.
        FluidRegistry.enableUniversalBucket();
        // The anonymous subclass returns a fixed translation key.
        UnordinaryExtras.pinkFluid = new Fluid("pink_fluid", new ResourceLocation("unordinaryextras", "blocks/pink_fluid_still"), new ResourceLocation("unordinaryextras", "blocks/pink_fluid_flow")) {
            public String getUnlocalizedName() {
                return "fluid.pink_fluid";
            }
        };
        // The fluid is configured before registerFluid, so the registered instance already carries
        // these values.
        UnordinaryExtras.pinkFluid.setLuminosity(5).setDensity(800).setViscosity(800).setTemperature(300);
        FluidRegistry.registerFluid(UnordinaryExtras.pinkFluid);
        FluidRegistry.addBucketForFluid(UnordinaryExtras.pinkFluid);

        UnordinaryExtras.pinkFluidBlock = (new PinkFluidBlock(UnordinaryExtras.pinkFluid, Material.field_151586_h)).func_149663_c("pink_fluid").func_149715_a(0.5F);
        GameRegistry.registerBlock(UnordinaryExtras.pinkFluidBlock, "pink_fluid");

        // The bucket wraps the fluid block, and its chained calls pass the same Items field that
        // init uses as the empty container.
        UnordinaryExtras.pinkFluidBucket = (new PinkFluidBucket(UnordinaryExtras.pinkFluidBlock)).func_77655_b("pink_fluid_bucket").func_77642_a(Items.field_151133_ar);
        GameRegistry.registerItem(UnordinaryExtras.pinkFluidBucket, "pink_fluid_bucket");
    }

    /**
     * Returns the first id from 40 to 255 whose lookup gives null; if none is free, 255 is
     * returned without any further check.
     */
    public static int findFreeEnchantmentID() {
        for (int id = 40; id < 256; ++id) {
            if (Enchantment.func_180306_c(id) == null) {
                return id;
            }
        }

        return 255;
    }

    /**
     * Copies every Item in the registry field into a plain array and skips entries that are not
     * Item instances; the array is replaced as a whole, not appended to.
     */
    private void cacheAllItems() {
        List<Item> items = new ArrayList<>();

        for (Object obj : Item.field_150901_e) {
            if (obj instanceof Item) {
                items.add((Item) obj);
            }
        }

        UnordinaryExtras.allItems = items.toArray(new Item[0]);
    }

    /**
     * These are empty hooks. init calls registerItemModels and registerModels, preInit calls
     * registerEntityRenderers only on the client, and registerRenderers is not called from this
     * class.
     */
    public void registerModels() {
    }

    public void registerEntityRenderers() {
    }

    public void registerItemModels() {
    }

    public void registerRenderers() {
    }
}
