// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    /** The stand-in hosts this one mod, so the log carries its mod id. */
    public Logger getModLog() {
        return LogManager.getLogger("unordinaryextras");
    }
}
