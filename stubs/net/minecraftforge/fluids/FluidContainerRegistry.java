// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Filled containers with their fluid and empty container. */
public class FluidContainerRegistry {
    public static final int BUCKET_VOLUME = 1000;
    private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
        if (getFluidForFilledItem(filledContainer) != null) return false;
        containers.add(new FluidContainerData(stack, filledContainer, emptyContainer));
        return true;
    }

    private static FluidContainerData forFilled(ItemStack filled) {
        for (FluidContainerData data : containers) {
            if (filled != null && data.filledContainer.func_77969_a(filled)) return data;
        }
        return null;
    }

    public static FluidStack getFluidForFilledItem(ItemStack container) {
        FluidContainerData data = forFilled(container);
        return data == null ? null : data.fluid.copy();
    }

    /** The empty container left after draining, null when not a registered filled container. */
    public static ItemStack drainFluidContainer(ItemStack container) {
        FluidContainerData data = forFilled(container);
        return data == null ? null : data.emptyContainer.func_77946_l();
    }

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;
        public final ItemStack emptyContainer;

        public FluidContainerData(FluidStack fluid, ItemStack filledContainer, ItemStack emptyContainer) {
            this.fluid = fluid;
            this.filledContainer = filledContainer;
            this.emptyContainer = emptyContainer;
        }
    }
}
