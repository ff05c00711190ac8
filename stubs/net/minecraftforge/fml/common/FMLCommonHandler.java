// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private volatile Side side = Side.SERVER;
    private volatile Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The physical side (client or dedicated server). */
    public Side getSide() {
        return side;
    }

    /** The logical side the current code runs on. */
    public Side getEffectiveSide() {
        return effectiveSide;
    }

    /** Host setter. */
    public void setSide(Side side) {
        this.side = side;
    }

    /** Host setter. */
    public void setEffectiveSide(Side side) {
        this.effectiveSide = side;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return MinecraftServer.func_71276_C();
    }
}
