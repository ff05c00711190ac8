/*
 * Sets up the mod's client-only presentation: extra event handlers, renderers for three entity
 * types, and inventory model locations for blocks and items held as static fields on
 * UnordinaryExtras. It overrides four hooks from CommonProxy, and the calling code decides when
 * each one runs. Only registerEventHandlers chains to the parent. Model locations follow one
 * pattern, "unordinaryextras:<name>" with the "inventory" variant, and several items get a
 * location both through ModelLoader and through the chained calls starting at Minecraft. Six items
 * instead get a per-stack function that reads a "CustomIcon" string from the stack's tag.
 */
package de.rentatia.unordinaryextras;

import de.rentatia.unordinaryextras.chat_features.ParticleWarningHandler;
import de.rentatia.unordinaryextras.effects.ClientEffectHandler;
import de.rentatia.unordinaryextras.entities.EntityFireTornado;
import de.rentatia.unordinaryextras.entities.EntityIceTornado;
import de.rentatia.unordinaryextras.entities.EntityThorHammer;
import de.rentatia.unordinaryextras.entities.RenderFireTornado;
import de.rentatia.unordinaryextras.entities.RenderIceTornado;
import de.rentatia.unordinaryextras.entities.RenderThorHammer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The annotation limits this class to the client side, so code that also runs on a dedicated
 * server must reach it only through the CommonProxy type.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void registerEventHandlers() {
        // Calling the parent first registers the handlers shared with the server side before the
        // client-only ones. Dropping this call would lose those handlers on the client.
        super.registerEventHandlers();

        // Each call creates and registers a fresh handler instance, so running this method twice
        // would register two of each and handle every event twice.
        MinecraftForge.EVENT_BUS.register(new ParticleWarningHandler());
        MinecraftForge.EVENT_BUS.register(new ClientEffectHandler());
    }

    @Override
    public void registerEntityRenderers() {
        // Forge calls each factory later with the RenderManager, so renderers are built only once
        // the manager exists rather than here.
        RenderingRegistry.registerEntityRenderingHandler(EntityFireTornado.class, new RenderFireTornado.Factory());

        RenderingRegistry.registerEntityRenderingHandler(EntityIceTornado.class, new RenderIceTornado.Factory());

        // This anonymous factory does the same job as the nested Factory classes used for the two
        // tornado entities.
        RenderingRegistry.registerEntityRenderingHandler(EntityThorHammer.class, new IRenderFactory<EntityThorHammer>() {
            @Override
            public Render<? super EntityThorHammer> createRenderFor(RenderManager manager) {
                // A new renderer is returned on each call, so factory invocations share no
                // renderer state.
                return new RenderThorHammer(manager);
            }
        });
    }

    @Override
    public void registerModels()    {
        // The location comes from the block's registry name, so renaming the block changes which
        // inventory model is looked up. The item is obtained from the block through
        // Item.func_150898_a, and metadata 0 is the only variant given.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(UnordinaryExtras.gildingTable), 0, new ModelResourceLocation(UnordinaryExtras.gildingTable.getRegistryName(), "inventory"));
    }

    @Override
    public void registerItemModels() {
        // Each location is hard-coded as "unordinaryextras:<name>" and must match an item model of
        // that name. Only metadata 0 is mapped, so a stack with another damage value gets no
        // custom location from this list.
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.fireTornadoSpawnEgg, 0, new ModelResourceLocation("unordinaryextras:fire_tornado_spawn_egg", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.iceTornadoSpawnEgg, 0, new ModelResourceLocation("unordinaryextras:ice_tornado_spawn_egg", "inventory"));

        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.lootcase, 0, new ModelResourceLocation("unordinaryextras:lootcase", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.pinkFluidBucket, 0, new ModelResourceLocation("unordinaryextras:pink_fluid_bucket", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.infiniteSteak, 0, new ModelResourceLocation("unordinaryextras:infinite_steak", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.portableEnderChest, 0, new ModelResourceLocation("unordinaryextras:portable_ender_chest", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.phone, 0, new ModelResourceLocation("unordinaryextras:phone", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.unbreakableGiver, 0, new ModelResourceLocation("unordinaryextras:unbreakable_giver", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.thorHammer, 0, new ModelResourceLocation("unordinaryextras:thor_hammer", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.timeMachine, 0, new ModelResourceLocation("unordinaryextras:time_machine", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.backpack, 0, new ModelResourceLocation("unordinaryextras:backpack", "inventory"));
        ModelLoader.setCustomModelResourceLocation(UnordinaryExtras.ruler, 0, new ModelResourceLocation("unordinaryextras:ruler", "inventory"));

        // These calls repeat most of the ModelLoader entries above with identical locations. They
        // add gilding_table, portable_crafting_table, unbreakable_remover and inventory_watcher,
        // and the last three get a fixed location only through this chain.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(UnordinaryExtras.gildingTable), 0, new ModelResourceLocation("unordinaryextras:gilding_table", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.fireTornadoSpawnEgg, 0, new ModelResourceLocation("unordinaryextras:fire_tornado_spawn_egg", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.iceTornadoSpawnEgg, 0, new ModelResourceLocation("unordinaryextras:ice_tornado_spawn_egg", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.lootcase, 0, new ModelResourceLocation("unordinaryextras:lootcase", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.portableCraftingTable, 0, new ModelResourceLocation("unordinaryextras:portable_crafting_table", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.unbreakableRemover, 0, new ModelResourceLocation("unordinaryextras:unbreakable_remover", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.inventoryWatcher, 0, new ModelResourceLocation("unordinaryextras:inventory_watcher", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.pinkFluidBucket, 0, new ModelResourceLocation("unordinaryextras:pink_fluid_bucket", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.infiniteSteak, 0, new ModelResourceLocation("unordinaryextras:infinite_steak", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.portableEnderChest, 0, new ModelResourceLocation("unordinaryextras:portable_ender_chest", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.phone, 0, new ModelResourceLocation("unordinaryextras:phone", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.unbreakableGiver, 0, new ModelResourceLocation("unordinaryextras:unbreakable_giver", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.thorHammer, 0, new ModelResourceLocation("unordinaryextras:thor_hammer", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.timeMachine, 0, new ModelResourceLocation("unordinaryextras:time_machine", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.backpack, 0, new ModelResourceLocation("unordinaryextras:backpack", "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(UnordinaryExtras.ruler, 0, new ModelResourceLocation("unordinaryextras:ruler", "inventory"));

        // Items whose model can be overridden by a "CustomIcon" NBT tag

        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178080_a(UnordinaryExtras.antiEffectRadar, (ItemStack stack) -> {
            // The || short-circuits, so the "CustomIcon" key is looked up on func_77978_p() only
            // after func_77942_o passes; if either check fails, the fallback is returned. For
            // antiEffectRadar that fallback is the phone model, so an untagged radar looks the
            // same as the phone item.
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("CustomIcon"))
                return new ModelResourceLocation("unordinaryextras:phone", "inventory");

            // The tag value is used as the whole model location, so a stack tagged with CustomIcon
            // "minecraft:diamond_helmet" resolves to
            // ModelResourceLocation("minecraft:diamond_helmet", "inventory"). Any string stored
            // there is passed through unchanged.
            String icon = stack.func_77978_p().func_74779_i("CustomIcon");
            return new ModelResourceLocation(icon, "inventory");
        });

        // Wine uses the same selection as the radar but falls back to its own
        // "unordinaryextras:wine" location when no CustomIcon is set.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178080_a(UnordinaryExtras.wine, (ItemStack stack) -> {
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("CustomIcon"))
                return new ModelResourceLocation("unordinaryextras:wine", "inventory");

            String icon = stack.func_77978_p().func_74779_i("CustomIcon");
            return new ModelResourceLocation(icon, "inventory");
        });

        // The four armor pieces follow the same pattern but fall back to the vanilla iron armor
        // model of the matching slot. For example, a customHelmet stack without the tag shows as
        // "minecraft:iron_helmet".
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178080_a(UnordinaryExtras.customHelmet, (ItemStack stack) -> {
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("CustomIcon"))
                return new ModelResourceLocation("minecraft:iron_helmet", "inventory");

            String icon = stack.func_77978_p().func_74779_i("CustomIcon");
            return new ModelResourceLocation(icon, "inventory");
        });

        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178080_a(UnordinaryExtras.customChestplate, (ItemStack stack) -> {
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("CustomIcon"))
                return new ModelResourceLocation("minecraft:iron_chestplate", "inventory");

            String icon = stack.func_77978_p().func_74779_i("CustomIcon");
            return new ModelResourceLocation(icon, "inventory");
        });

        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178080_a(UnordinaryExtras.customLeggings, (ItemStack stack) -> {
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("CustomIcon"))
                return new ModelResourceLocation("minecraft:iron_leggings", "inventory");

            String icon = stack.func_77978_p().func_74779_i("CustomIcon");
            return new ModelResourceLocation(icon, "inventory");
        });

        // Boots close the set of per-stack functions. A new item that should honour CustomIcon
        // needs its own function here with its own fallback location.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178080_a(UnordinaryExtras.customBoots, (ItemStack stack) -> {
            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("CustomIcon"))
                return new ModelResourceLocation("minecraft:iron_boots", "inventory");

            String icon = stack.func_77978_p().func_74779_i("CustomIcon");
            return new ModelResourceLocation(icon, "inventory");
        });
    }

}
