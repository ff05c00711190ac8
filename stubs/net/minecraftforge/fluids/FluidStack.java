// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fluids;

/** An amount (mB) of a fluid. */
public class FluidStack {
    public int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public final Fluid getFluid() { return fluid; }

    public FluidStack copy() { return new FluidStack(fluid, amount); }

    public boolean isFluidEqual(FluidStack other) { return other != null && other.fluid == fluid; }
}
