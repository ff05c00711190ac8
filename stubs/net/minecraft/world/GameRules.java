// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** A world's game rules by name, at the game's defaults; of them the stand-in reads keepInventory (false). */
public class GameRules {
    private final Map<String, String> rules = new HashMap<String, String>();

    public GameRules() {
        rules.put("keepInventory", "false");
    }

    public boolean func_82766_b(String name) {                      // getBoolean
        return "true".equals(rules.get(name));
    }
}
