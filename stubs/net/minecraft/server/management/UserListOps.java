// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** The ops list, by profile id. */
public class UserListOps {
    private final Map<UUID, UserListOpsEntry> entries = new LinkedHashMap<UUID, UserListOpsEntry>();

    /** addEntry (replaces an entry of the same profile) */
    public void func_152687_a(UserListOpsEntry entry) {
        entries.put(entry.func_152640_f().getId(), entry);
    }

    /** getEntry */
    public UserListOpsEntry func_152683_b(GameProfile profile) {
        return entries.get(profile.getId());
    }
}
