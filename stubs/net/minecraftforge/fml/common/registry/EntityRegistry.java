// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Mod entities by "modid.Name"; the host builds them with their (World) constructor. */
public class EntityRegistry {
    private static final Map<String, Class<? extends Entity>> entities = new LinkedHashMap<String, Class<? extends Entity>>();
    private static final Map<String, Integer> ids = new LinkedHashMap<String, Integer>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod,
                                         int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        String key = GameRegistry.activeModId + "." + entityName;
        entities.put(key, entityClass);
        ids.put(key, id);
    }

    /** Host getter: the registered entity classes by "modid.Name". */
    public static Map<String, Class<? extends Entity>> getRegisteredEntities() { return entities; }

    /** Host getter: the mod-local id of a registered entity, -1 if unknown. */
    public static int getModEntityId(String key) {
        Integer id = ids.get(key);
        return id == null ? -1 : id;
    }
}
