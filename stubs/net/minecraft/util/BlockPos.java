// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** An immutable block position. */
public class BlockPos {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public BlockPos(Entity entity) { this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v); }

    public BlockPos(Vec3 vec) { this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c); }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos func_177984_a() { return func_177981_b(1); }

    public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }

    public BlockPos func_177977_b() { return func_177979_c(1); }

    public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }

    public BlockPos func_177978_c() { return func_177972_a(EnumFacing.NORTH); }

    public BlockPos func_177968_d() { return func_177972_a(EnumFacing.SOUTH); }

    public BlockPos func_177976_e() { return func_177972_a(EnumFacing.WEST); }

    public BlockPos func_177974_f() { return func_177972_a(EnumFacing.EAST); }

    public BlockPos func_177972_a(EnumFacing facing) { return func_177967_a(facing, 1); }

    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
    }

    /** Squared distance from this corner to the point. */
    public double func_177954_c(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Squared distance from this block's centre to the point. */
    public double func_177957_d(double px, double py, double pz) { return func_177954_c(px - 0.5D, py - 0.5D, pz - 0.5D); }

    public double func_177951_i(BlockPos other) { return func_177954_c(other.x, other.y, other.z); }

    @Override
    public boolean equals(Object o) {
        // This stub only matches another BlockPos. In the game, BlockPos extends Vec3i, so it
        // equals any Vec3i with the same three coordinates.
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
