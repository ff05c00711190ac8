// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry {
    private final GameProfile profile;
    private final int permissionLevel;

    public UserListOpsEntry(GameProfile profile, int permissionLevel, boolean bypassesPlayerLimit) {
        this.profile = profile;
        this.permissionLevel = permissionLevel;
    }

    public GameProfile func_152640_f() { return profile; }           // getValue

    public int func_152644_a() { return permissionLevel; }           // getPermissionLevel
}
