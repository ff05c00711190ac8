// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Blocks by position (air unless set; optionally a floor layer), tile entities, entities and players,
 * scheduled block updates and the total time. The host calls tick() once per game tick: the time
 * advances, due block updates run, then every entity updates and dead ones are removed.
 */
public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;                              // isRemote
    public final WorldProvider field_73011_w;                        // provider
    public Random field_73012_v = new Random();                      // rand
    public final List<Entity> field_72996_f = new ArrayList<Entity>();        // loadedEntityList
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>(); // playerEntities
    /** Host: when set, every position at floorY holds this state until a block is set there. */
    public IBlockState floorState;
    public int floorY = 3;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final List<ScheduledUpdate> scheduled = new ArrayList<ScheduledUpdate>();
    private long totalTime;
    private final GameRules gameRules = new GameRules();

    protected World(int dimension, boolean remote) {
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = remote;
    }

    // Blocks and tile entities

    @Override
    public IBlockState func_180495_p(BlockPos pos) {                 // getBlockState
        IBlockState state = blocks.get(pos);
        if (state != null) return state;
        return floorState != null && pos.func_177956_o() == floorY ? floorState : Blocks.field_150350_a.func_176223_P();
    }

    /**
     * setBlockState: a replaced block gets breakBlock, a new block that provides a tile entity gets one
     * (placed with this world and pos), then onBlockAdded.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState oldState = func_180495_p(pos);
        Block old = oldState.func_177230_c();
        Block block = state.func_177230_c();
        if (old != block && !field_72995_K) old.func_180663_b(this, pos, oldState);
        blocks.put(pos, state);
        if (old != block) {
            TileEntity gone = tileEntities.remove(pos);
            if (gone != null) gone.func_145843_s();
            if (block instanceof ITileEntityProvider) {
                TileEntity te = ((ITileEntityProvider) block).func_149915_a(this, 0);
                if (te != null) func_175690_a(pos, te);
            }
            if (!field_72995_K) block.func_176213_c(this, pos, state);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {                     // setBlockToAir
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {                  // getTileEntity
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity te) {         // setTileEntity
        te.func_145834_a(this);
        te.func_174878_a(pos);
        tileEntities.put(pos, te);
    }

    /** notifyBlockOfStateChange: the block at pos hears that a neighbour changed. */
    public void func_180496_d(BlockPos pos, Block neighbor) {
        IBlockState state = func_180495_p(pos);
        state.func_177230_c().func_176204_a(this, pos, state, neighbor);
    }

    public void func_175689_h(BlockPos pos) {                        // markBlockForUpdate (nothing to resend)
    }

    /** scheduleUpdate: the block's updateTick runs after delay ticks if the block is still there. */
    public void func_175684_a(BlockPos pos, Block block, int delay) {
        for (ScheduledUpdate u : scheduled) {
            if (u.block == block && u.pos.equals(pos)) return;
        }
        scheduled.add(new ScheduledUpdate(pos, block, totalTime + delay));
    }

    public BlockPos func_175694_M() {                                // getSpawnPoint
        return new BlockPos(0, floorY + 1, 0);
    }

    public long func_82737_E() {                                     // getTotalWorldTime
        return totalTime;
    }

    // Entities

    /** spawnEntityInWorld: posts EntityJoinWorldEvent; a cancelled spawn is not added. */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    /** removePlayerEntityDangerously: takes the entity out of this world's lists at once. */
    public void func_72973_f(Entity entity) {
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    public GameRules func_82736_K() {                                // getGameRules
        return gameRules;
    }

    /** getPlayerEntityByName, or null */
    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer p : field_73010_i) {
            if (p.func_70005_c_().equals(name)) return p;
        }
        return null;
    }

    public List<Entity> func_72910_y() {                             // getLoadedEntityList
        return field_72996_f;
    }

    /** getEntitiesWithinAABB: entities of the class whose box meets the given box. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) found.add((T) e);
        }
        return found;
    }

    /** getClosestPlayerToEntity within distance (a negative distance means any). */
    public EntityPlayer func_72890_a(Entity entity, double distance) {
        EntityPlayer best = null;
        double bestSq = Double.MAX_VALUE;
        for (EntityPlayer p : field_73010_i) {
            double sq = p.func_70068_e(entity);
            if ((distance < 0 || sq < distance * distance) && sq < bestSq) {
                best = p;
                bestSq = sq;
            }
        }
        return best;
    }

    // Effects: nothing is drawn or heard here

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... args) {
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {   // playSoundAtEntity
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) { // playSoundEffect
    }

    // Host

    /** Client copy: the floor and blocks of the server's world, and the description packet of each tile entity. */
    public void mirrorBlocks(World from) {
        floorState = from.floorState;
        floorY = from.floorY;
        Set<BlockPos> positions = new HashSet<BlockPos>(blocks.keySet());
        positions.addAll(from.blocks.keySet());
        for (BlockPos pos : positions) {
            IBlockState state = from.func_180495_p(pos);
            if (!state.equals(func_180495_p(pos))) func_175656_a(pos, state);
        }
        for (Map.Entry<BlockPos, TileEntity> entry : from.tileEntities.entrySet()) {
            TileEntity mine = tileEntities.get(entry.getKey());
            Packet packet = entry.getValue().func_145844_m();
            if (mine != null && packet instanceof S35PacketUpdateTileEntity) mine.onDataPacket(null, (S35PacketUpdateTileEntity) packet);
        }
    }

    /** One game tick of this world. */
    public void tick() {
        totalTime++;
        List<ScheduledUpdate> due = new ArrayList<ScheduledUpdate>();
        for (Iterator<ScheduledUpdate> it = scheduled.iterator(); it.hasNext(); ) {
            ScheduledUpdate u = it.next();
            if (u.time <= totalTime) {
                due.add(u);
                it.remove();
            }
        }
        for (ScheduledUpdate u : due) {
            IBlockState state = func_180495_p(u.pos);
            if (state.func_177230_c() == u.block) u.block.func_180650_b(this, u.pos, state, field_73012_v);
        }
        for (Entity e : new ArrayList<Entity>(field_72996_f)) {
            if (!e.field_70128_L && e.field_70170_p == this) e.func_70071_h_();
        }
        for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext(); ) {
            Entity e = it.next();
            if (e.field_70128_L) {
                it.remove();
                field_73010_i.remove(e);
            }
        }
    }

    private static final class ScheduledUpdate {
        final BlockPos pos;
        final Block block;
        final long time;

        ScheduledUpdate(BlockPos pos, Block block, long time) {
            this.pos = pos;
            this.block = block;
            this.time = time;
        }
    }
}
