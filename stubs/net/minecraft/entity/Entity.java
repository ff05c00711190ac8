// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Position, motion, size and box of a thing in a world. Moving is plain (position += motion); the only
 * collision is landing on a solid block below.
 */
public abstract class Entity implements net.minecraft.command.ICommandSender {
    /**
     * Entity state lives in plain fields here: sprinting is a field rather than a bit of the
     * watcher's flag byte, and nothing is synced to clients.
     */
    public World field_70170_p;                                      // worldObj
    public double field_70165_t, field_70163_u, field_70161_v;       // posX, posY, posZ
    public double field_70159_w, field_70181_x, field_70179_y;       // motionX, motionY, motionZ
    public float field_70177_z, field_70125_A;                       // rotationYaw, rotationPitch
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;         // width, height
    public boolean field_70128_L;                                    // isDead
    public boolean field_70122_E;                                    // onGround
    public boolean field_70145_X;                                    // noClip
    public boolean field_70178_ae;                                   // isImmuneToFire
    public float field_70143_R;                                      // fallDistance
    public int field_70172_ad;                                       // hurtResistantTime
    public int field_71093_bK;                                       // dimension
    public Entity field_70154_o;                                     // ridingEntity
    protected Random field_70146_Z = new Random();                   // rand
    protected DataWatcher field_70180_af;                            // dataWatcher
    protected UUID field_96093_i = UUID.randomUUID();                // entityUniqueID
    private int fire;
    private boolean sprinting;
    private NBTTagCompound customEntityData;
    /** Chat this entity received (unformatted text), for the host and tests. */
    public final List<String> chatLog = new ArrayList<String>();

    /**
     * The game also adds the flag byte at watcher id 0 and the air value at id 1 before
     * entityInit, then posts Forge's EntityConstructing event; neither happens in this stub.
     */
    public Entity(World world) {
        this.field_70170_p = world;
        if (world != null) this.field_71093_bK = world.field_73011_w.func_177502_q();
        this.field_70180_af = new DataWatcher(this);
        this.func_70088_a();
    }

    protected void func_70088_a() {                                  // entityInit
    }

    protected void func_70037_a(NBTTagCompound tag) {                // readEntityFromNBT
    }

    protected void func_70014_b(NBTTagCompound tag) {                // writeEntityToNBT
    }

    /** writeToNBT, as a chunk saves its entities: position and motion, then writeEntityToNBT. */
    public void func_70109_d(NBTTagCompound tag) {
        // The game also saves rotation, fall distance, fire, air, on-ground, dimension, UUID and
        // the Forge custom data as ForgeData; here only Pos and Motion are saved, so getEntityData
        // and the fire time are lost on reload.
        tag.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        tag.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        func_70014_b(tag);
    }

    /** readFromNBT, as a chunk loads an entity into a newly made one. */
    public void func_70020_e(NBTTagCompound tag) {
        NBTTagList pos = tag.func_150295_c("Pos", 6), motion = tag.func_150295_c("Motion", 6);
        func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
        field_70159_w = motion.func_150309_d(0);
        field_70181_x = motion.func_150309_d(1);
        field_70179_y = motion.func_150309_d(2);
        func_70037_a(tag);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double value : values) list.func_74742_a(new NBTTagDouble(value));
        return list;
    }

    /** onUpdate: burns down fire (water puts it out). */
    public void func_70071_h_() {
        // Burning never does damage in this stub, while the game hurts a burning entity once every
        // 20 ticks.
        if (fire > 0) fire = func_70090_H() ? 0 : fire - 1;
    }

    public void func_70105_a(float width, float height) {           // setSize
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {        // setPosition
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70634_a(double x, double y, double z) {        // setPositionAndUpdate
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() {                         // getEntityBoundingBox
        double r = field_70130_N / 2.0D;
        return new AxisAlignedBB(field_70165_t - r, field_70163_u, field_70161_v - r,
                field_70165_t + r, field_70163_u + field_70131_O, field_70161_v + r);
    }

    /** moveEntity: position += (dx, dy, dz); a fall stops on top of a solid block. */
    public void func_70091_d(double dx, double dy, double dz) {
        double x = field_70165_t + dx, y = field_70163_u + dy, z = field_70161_v + dz;
        if (!field_70145_X && dy < 0) {
            int by = MathHelper.func_76128_c(y);
            if (field_70163_u >= by + 1 && isSolid(x, by, z)) {
                y = by + 1;
                field_70181_x = 0;
            }
        }
        func_70107_b(x, y, z);
        field_70122_E = !field_70145_X && dy <= 0 && y == Math.floor(y) && isSolid(x, (int) y - 1, z);
        if (field_70122_E) field_70143_R = 0;
        else if (dy < 0) field_70143_R -= dy;
    }

    private boolean isSolid(double x, int y, double z) {
        BlockPos pos = new BlockPos(MathHelper.func_76128_c(x), y, MathHelper.func_76128_c(z));
        return field_70170_p.func_180495_p(pos).func_177230_c().func_149688_o().func_76220_a();
    }

    /** isInWater: the block at the entity's position is of water material. */
    public boolean func_70090_H() {
        // Only the one block at the position is checked here; the game tests whether the entity's
        // box overlaps water.
        return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u, field_70161_v))
                .func_177230_c().func_149688_o() == Material.field_151586_h;
    }

    public void func_70015_d(int seconds) {                         // setFire
        // The game shortens the fire time by the fire protection on the entity's armour; this stub
        // does not.
        if (fire < seconds * 20) fire = seconds * 20;
    }

    public boolean func_70027_ad() {                                // isBurning
        return !field_70178_ae && fire > 0;
    }

    public boolean func_70045_F() {                                 // isImmuneToFire
        return field_70178_ae;
    }

    public void func_70106_y() {                                    // setDead
        field_70128_L = true;
    }

    public boolean func_70089_S() {                                 // isEntityAlive
        return !field_70128_L;
    }

    public boolean func_70067_L() {                                 // canBeCollidedWith
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) { // attackEntityFrom
        return false;
    }

    public float func_70047_e() {                                   // getEyeHeight
        return field_70131_O * 0.85F;
    }

    public float func_70032_d(Entity other) {                       // getDistanceToEntity
        return (float) Math.sqrt(func_70068_e(other));
    }

    public double func_70068_e(Entity other) {                      // getDistanceSqToEntity
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {      // getDistanceSq
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getLookVec: yaw 0 / pitch 0 looks along +z. */
    public Vec3 func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public UUID func_110124_au() {                                  // getUniqueID
        return field_96093_i;
    }

    public boolean func_70051_ag() {                                // isSprinting
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {                   // setSprinting
        this.sprinting = sprinting;
    }

    public Team func_96124_cp() {                                   // getTeam
        // Always null here; the game looks the entity's UUID up on the world scoreboard.
        return null;
    }

    /** Forge: custom data kept with the entity. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }

    /** entityDropItem: spawns the stack as an item entity at this entity. */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174869_p();
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** Points the motion along (x, y, z) at the given speed, with a little spread; faces that way. */
    protected void setHeading(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0) return;
        x = (x / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
        field_70177_z = (float) Math.toDegrees(Math.atan2(x, z));
        field_70125_A = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }

    /** The block under the end of this tick's step, when it is solid (projectiles stop there). */
    protected BlockPos solidBlockOnPath() {
        BlockPos pos = new BlockPos(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        return field_70170_p.func_180495_p(pos).func_177230_c().func_149688_o().func_76220_a() ? pos : null;
    }

    /**
     * The nearest collidable entity, other than this one and ignore, met by this tick's step
     * (position to position + motion), each box grown by 0.3.
     */
    protected Entity findEntityOnPath(Entity ignore) {
        double dx = field_70159_w, dy = field_70181_x, dz = field_70179_y;
        AxisAlignedBB area = new AxisAlignedBB(
                Math.min(field_70165_t, field_70165_t + dx) - 2, Math.min(field_70163_u, field_70163_u + dy) - 2,
                Math.min(field_70161_v, field_70161_v + dz) - 2, Math.max(field_70165_t, field_70165_t + dx) + 2,
                Math.max(field_70163_u, field_70163_u + dy) + 2, Math.max(field_70161_v, field_70161_v + dz) + 2);
        Entity best = null;
        double bestT = 2;
        for (Entity e : field_70170_p.func_72872_a(Entity.class, area)) {
            if (e == this || e == ignore || !e.func_70067_L()) continue;
            double t = hitTime(e.func_174813_aQ().func_72314_b(0.3D, 0.3D, 0.3D), dx, dy, dz);
            if (t >= 0 && t < bestT) {
                bestT = t;
                best = e;
            }
        }
        return best;
    }

    private double hitTime(AxisAlignedBB b, double dx, double dy, double dz) {
        double[] o = {field_70165_t, field_70163_u, field_70161_v}, d = {dx, dy, dz};
        double[] lo = {b.field_72340_a, b.field_72338_b, b.field_72339_c}, hi = {b.field_72336_d, b.field_72337_e, b.field_72334_f};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (o[i] < lo[i] || o[i] > hi[i]) return -1;
            } else {
                double a = (lo[i] - o[i]) / d[i], c = (hi[i] - o[i]) / d[i];
                t0 = Math.max(t0, Math.min(a, c));
                t1 = Math.min(t1, Math.max(a, c));
                if (t0 > t1) return -1;
            }
        }
        return t0;
    }

    // ICommandSender

    @Override
    public String func_70005_c_() {                                 // getName
        // The game gives the custom name or the translated entity name, not the class name.
        return getClass().getSimpleName();
    }

    @Override
    public IChatComponent func_145748_c_() {                        // getDisplayName
        return new ChatComponentText(func_70005_c_());
    }

    /** addChatMessage: kept in chatLog. */
    @Override
    public void func_145747_a(IChatComponent message) {
        // The game's base entity drops chat messages; this stub keeps them.
        chatLog.add(message.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        return true;
    }

    @Override
    public BlockPos func_180425_c() {                               // getPosition
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    @Override
    public Vec3 func_174791_d() {                                   // getPositionVector
        return new Vec3(field_70165_t, field_70163_u, field_70161_v);
    }

    @Override
    public World func_130014_f_() {                                 // getEntityWorld
        return field_70170_p;
    }

    @Override
    public Entity func_174793_f() {                                 // getCommandSenderEntity
        return this;
    }

    @Override
    public boolean func_174792_t_() {                               // sendCommandFeedback
        return true;
    }
}
