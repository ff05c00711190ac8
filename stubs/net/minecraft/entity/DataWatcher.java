// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/** Keeps an entity's watched values by id (no syncing). */
public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
    }

    /** addObject */
    public void func_75682_a(int id, Object value) {
        values.put(id, value);
    }

    /** updateObject */
    public void func_75692_b(int id, Object value) {
        values.put(id, value);
    }

    /** getWatchableObjectByte */
    public byte func_75683_a(int id) {
        Object v = values.get(id);
        return v == null ? 0 : (Byte) v;
    }
}
