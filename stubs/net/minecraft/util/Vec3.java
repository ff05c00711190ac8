// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

/** An immutable 3D vector. */
public class Vec3 {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    /**
     * Keeps -0.0 as given; the game's Vec3 turns -0.0 into 0.0, which shows in toString.
     */
    public Vec3(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3(BlockPos pos) { this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }

    public Vec3 func_72441_c(double x, double y, double z) {
        return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3 func_178787_e(Vec3 v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    /** this - v. */
    public Vec3 func_178788_d(Vec3 v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }

    /** v - this. */
    public Vec3 func_72444_a(Vec3 v) { return v.func_178788_d(this); }

    /** Unit vector, or zero when the length is tiny. */
    public Vec3 func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? new Vec3(0, 0, 0) : new Vec3(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public double func_72433_c() { return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c); }

    public double func_72430_b(Vec3 v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }

    public double func_72436_e(Vec3 v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_72438_d(Vec3 v) { return Math.sqrt(func_72436_e(v)); }

    @Override
    public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
