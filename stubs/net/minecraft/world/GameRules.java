// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** A world's game rules by name; of the game's rules the stand-in acts on keepInventory (default false). */
public class GameRules {
    private final Map<String, String> rules = new HashMap<String, String>();

    public GameRules() {
        rules.put("keepInventory", "false");
    }

    public void func_82764_b(String name, String value) {           // setOrCreateGameRule
        rules.put(name, value);
    }

    public boolean func_82766_b(String name) {                      // getBoolean
        return "true".equals(rules.get(name));
    }
}
