// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

/** A fluid type: name, textures and physical values. */
public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    protected int luminosity = 0;
    protected int density = 1000;
    protected int temperature = 300;
    protected int viscosity = 1000;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        // The name is lowercased with the JVM's default locale in this stub, whereas Forge uses
        // Locale.ENGLISH, so under a locale such as Turkish the name can differ from Forge's.
        this.fluidName = fluidName.toLowerCase();
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public Fluid setLuminosity(int luminosity) {
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    public Fluid setTemperature(int temperature) {
        this.temperature = temperature;
        return this;
    }

    public Fluid setViscosity(int viscosity) {
        this.viscosity = viscosity;
        return this;
    }

    public final String getName() { return fluidName; }

    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }

    public ResourceLocation getStill() { return still; }

    public ResourceLocation getFlowing() { return flowing; }

    public final int getLuminosity() { return luminosity; }

    public final int getDensity() { return density; }

    public final int getTemperature() { return temperature; }

    public final int getViscosity() { return viscosity; }
}
