/*
 * Boots a dedicated-server host through TestHost.server and checks, in one test, that the mod's
 * startup left each piece it creates reachable through the game's own registries. The pieces
 * covered are items, the gilding table with its item and tile entity, the pink fluid with its
 * block and bucket, entities, enchantments, potion effects, the network channel and GUI handler,
 * the recipe, the console commands and the item list. Each assertion compares a static field of
 * UnordinaryExtras with what a registry returns. A piece that is created but not registered, or
 * registered under another name, fails here.
 */
package de.rentatia.unordinaryextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentatia.unordinaryextras.gilt_table.GuiHandler;
import de.rentatia.unordinaryextras.gilt_table.TileEntityGildingTable;
import de.rentatia.unordinaryextras.unbreakable_remover.CraftingUnbreakableRecipe;
import example.HostExample;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.Test;

/** Loading on the dedicated server side: everything the mod class loads is registered. */
class StartupTest {
    /**
     * Registry paths without the domain; the loop below prefixes "unordinaryextras:", so each
     * entry must match the registered name exactly.
     */
    static final List<String> ITEMS = Arrays.asList("custom_helmet", "custom_chestplate", "custom_leggings",
            "custom_boots", "fire_tornado_spawn_egg", "ice_tornado_spawn_egg", "lootcase", "portable_crafting_table",
            "unbreakable_remover", "inventory_watcher", "infinite_steak", "portable_ender_chest", "phone",
            "unbreakable_giver", "wine", "thor_hammer", "time_machine", "backpack", "ruler", "anti_effect_radar",
            "pink_fluid_bucket");

    @Test
    void loadsEverythingOnTheServer() {
        // TestHost boots only on its first call and returns that host on later calls whatever side
        // is asked for, so this test sees a server only if nothing booted a client first in this
        // JVM.
        HostExample host = TestHost.server();
        // An exact class comparison rather than instanceof, so a client subclass of CommonProxy
        // would also fail.
        assertTrue(UnordinaryExtras.proxy.getClass() == CommonProxy.class);
        assertNotNull(UnordinaryExtras.instance);
        for (String name : ITEMS) {
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation("unordinaryextras:" + name));
            assertNotNull(item, name);
            // The lookup by ResourceLocation and the one by domain plus name must give the very
            // same instance.
            assertSame(item, GameRegistry.findItem("unordinaryextras", name));
        }
        Block table = Block.field_149771_c.func_82594_a(new ResourceLocation("unordinaryextras:gilding_table"));
        assertSame(UnordinaryExtras.gildingTable, table);
        // The block must have an item form that is an ItemBlock, which is what lets it be held and
        // placed.
        assertTrue(Item.func_150898_a(table) instanceof ItemBlock);
        // The tile entity class is looked up by the bare name "gilding_table", with no domain.
        assertSame(TileEntityGildingTable.class, TileEntity.getRegisteredClass("gilding_table"));
        assertSame(UnordinaryExtras.pinkFluidBlock, Block.field_149771_c.func_82594_a(new ResourceLocation("unordinaryextras:pink_fluid")));
        assertSame(UnordinaryExtras.pinkFluid, FluidRegistry.getFluid("pink_fluid"));
        // A filled bucket stack must map back to a fluid; this holds only if the bucket was
        // registered as a fluid container.
        assertNotNull(FluidContainerRegistry.getFluidForFilledItem(new ItemStack(UnordinaryExtras.pinkFluidBucket)));
        // An exact count, so one extra or one missing entity registration fails.
        assertEquals(3, EntityRegistry.getRegisteredEntities().size());

        // The two enchantments are expected at the fixed ids 200 and 201.
        assertSame(UnordinaryExtras.grindLevel, Enchantment.func_180306_c(200));
        assertSame(UnordinaryExtras.homing, Enchantment.func_180306_c(201));
        Potion[] effects = {UnordinaryExtras.effectKillaura, UnordinaryExtras.effectOneHitKill,
                UnordinaryExtras.effectHealthStealer, UnordinaryExtras.effectBypassArmor, UnordinaryExtras.effectMetalMagnet,
                UnordinaryExtras.effectDamageLimiter, UnordinaryExtras.effectAutoSprint, UnordinaryExtras.effectWaterWalk,
                UnordinaryExtras.effectHealthVision, UnordinaryExtras.effectDoubleJump};
        for (Potion effect : effects) {
            // Each effect must sit in the potion array at its own id; a second effect taking the
            // same id would replace the first there and fail this check.
            assertSame(effect, Potion.field_76425_a[effect.func_76396_c()]);
        }

        assertNotNull(UnordinaryExtras.network);
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(UnordinaryExtras.instance) instanceof GuiHandler);
        // Passes if at least one recipe in the crafting list is the mod's
        // CraftingUnbreakableRecipe.
        assertTrue(CraftingManager.func_77594_a().func_77592_b().stream().anyMatch(r -> r instanceof CraftingUnbreakableRecipe));
        // containsAll checks only that these four command names are present; other commands may
        // exist alongside them.
        assertTrue(host.server.func_71187_D().func_71555_a().keySet().containsAll(
                Arrays.asList("randomitem", "oneblockmode", "ueremoveitem", "uerivalrylbdrops")));
        assertNotNull(UnordinaryExtras.MOD_TAB);

        assertTrue(Arrays.asList(UnordinaryExtras.allItems).contains(UnordinaryExtras.wine));
        // allItems is expected to hold an item looked up by numeric id as well, not only the mod's
        // own items.
        assertTrue(Arrays.asList(UnordinaryExtras.allItems).contains(Item.func_150899_d(276)));
        // With this host, the lucky-block array is expected to be empty and isLBRivalryInstalled
        // false.
        assertEquals(0, UnordinaryExtras.luckyBlocksArray.length);
        assertFalse(UnordinaryExtras.isLBRivalryInstalled);
    }
}
