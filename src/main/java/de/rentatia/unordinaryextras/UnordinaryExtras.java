/*
 * Declares the mod to the loader and holds the shared static references. Each lifecycle handler
 * passes the event straight to the proxy, which fills the content fields; other code reads them
 * back from here. A field stays null until the proxy stage that assigns it has run, and
 * getRandomItem draws from the item snapshot taken in postInit.
 */
package de.rentatia.unordinaryextras;

import de.rentatia.unordinaryextras.gilt_table.BlockGildingTable;
import de.rentatia.unordinaryextras.portable_craftingtable.PortableCraftingTableItem;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.apache.logging.log4j.Logger;

@Mod(
        modid = "unordinaryextras",
        version = "2.0",
        acceptedMinecraftVersions = "[1.8.9]"
)
public class UnordinaryExtras {
    /**
     * The loader picks one of these class names by side and assigns the instance before any
     * lifecycle handler runs, so proxy is non-null in the handlers below.
     */
    @SidedProxy(
            clientSide = "de.rentatia.unordinaryextras.ClientProxy",
            serverSide = "de.rentatia.unordinaryextras.CommonProxy"
    )
    public static CommonProxy proxy;
    public static final String MODID = "unordinaryextras";
    public static final String VERSION = "2.0";
    public static Logger logger;
    /**
     * Filled in postInit with the item forms of blocks in the lucky namespace; it is empty when
     * there are none.
     */
    public static Item[] luckyBlocksArray;
    public static CreativeTabs MOD_TAB;
    /**
     * A single generator shared across the mod, so every caller draws from the same sequence.
     */
    public static final Random random = new Random();
    public static Item[] allItems;
    public static int maxItemID = 0;
    public static Potion effectKillaura;
    public static Potion effectOneHitKill;
    public static Potion effectHealthStealer;
    public static Potion effectBypassArmor;
    public static Potion effectMetalMagnet;
    public static Potion effectDamageLimiter;
    public static Potion effectAutoSprint;
    public static Potion effectWaterWalk;
    public static Potion effectHealthVision;
    public static Potion effectDoubleJump;
    public static Item fireTornadoSpawnEgg;
    public static Item iceTornadoSpawnEgg;
    public static Item unbreakableRemover;
    public static Item inventoryWatcher;
    public static Item infiniteSteak;
    public static Item portableEnderChest;
    public static Item phone;
    public static Item unbreakableGiver;
    public static Item wine;
    public static Item timeMachine;
    public static Item backpack;
    public static Item ruler;
    public static Item antiEffectRadar;
    public static BlockGildingTable gildingTable;
    public static Item lootcase;
    public static PortableCraftingTableItem portableCraftingTable;
    public static Enchantment grindLevel;
    public static Enchantment homing;
    public static Block pinkFluidBlock;
    public static Fluid pinkFluid;
    public static Item pinkFluidBucket;
    public static Item thorHammer;
    public static Item customHelmet;
    public static Item customChestplate;
    public static Item customLeggings;
    public static Item customBoots;
    /**
     * Set to true only in postInit, once both item lookups succeed; code that reads it earlier
     * sees false.
     */
    public static boolean isLBRivalryInstalled = false;
    public static SimpleNetworkWrapper network;
    /**
     * Injected by the loader, and passed as the mod reference when registering entities and the
     * GUI handler.
     */
    @Mod.Instance
    public static UnordinaryExtras instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        proxy.serverStarting(event);
    }

    /**
     * Picks uniformly from allItems and returns null before postInit fills the array or when the
     * array is empty, so callers must check. Example: with 3 items, nextInt(3) yields 0, 1 or 2.
     */
    public static Item getRandomItem() {
        if (allItems != null && allItems.length != 0) {
            int index = random.nextInt(allItems.length);
            return allItems[index];
        } else {
            return null;
        }
    }
}
