// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a world of blocks, tile entities and entities, with records that tests read.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;

public abstract class World implements IWorld {
    public record PlayedSound(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public record Particle(IParticleData type, double x, double y, double z, int count) {}
    public record WorldEvent(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {}
    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();

    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    /** Positions whose state changed since the host last handed them on. */
    public final List<BlockPos> changedBlocks = new ArrayList<>();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;

    private final ITickList<Block> blockTicks = (pos, block, delay) -> {
        BlockPos at = pos.func_185334_h();
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.pos.equals(at) && tick.block == block) return;
        }
        scheduledTicks.add(new ScheduledTick(at, block, gameTime + delay));
    };

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public boolean func_201670_d() { return field_72995_K; }

    public int func_217301_I() { return 256; }

    // --- blocks ---

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Unset positions give plain air at any height; the game gives void air outside build
        // height.
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Only plain air counts; the game's check also takes cave and void air.
     */
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /**
     * Stores the state. On the server the old state hears of every change, then the new one. The
     * tile entity goes when the block changes or the new state has none, and comes when the new state
     * has one and none is there. Unless flag 16, each neighbour may answer with a new state.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Any height is stored; the game returns false outside the build height.
        pos = pos.func_185334_h();
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, state);
        changedBlocks.add(pos);

        if (!field_72995_K) old.func_177230_c().func_196243_a(old, this, pos, state, false);
        if (old.func_177230_c() != state.func_177230_c() || !state.hasTileEntity()) func_175713_t(pos);
        TileEntity te = state.hasTileEntity() && func_175625_s(pos) == null ? state.createTileEntity(this) : null;
        if (te != null) func_175690_a(pos, te);
        if (!field_72995_K) state.func_177230_c().func_220082_b(state, this, pos, old, false);

        // Only flag 16 is read: flag 1 triggers no neighborChanged, and the change is recorded
        // even without flag 2, unlike the game.
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.func_177972_a(direction);
                BlockState neighbour = func_180495_p(neighbourPos);
                BlockState updated = neighbour.func_177230_c().func_196271_a(neighbour, direction.func_176734_d(), func_180495_p(pos), this, neighbourPos, pos);
                if (updated != neighbour) func_180501_a(neighbourPos, updated, flags & ~1);
            }
        }
        return true;
    }

    /** Sets air; the breaking particles play as world event 2001. Nothing drops: no loot tables. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        func_217378_a(null, 2001, pos, Block.func_196246_j(state));
        // Always sets air, where the game sets the fluid's block, such as water for a waterlogged
        // block.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Marks the block changed, so the host hands it and its tile entity's packet to the client. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        changedBlocks.add(pos.func_185334_h());
    }

    /**
     * Empty, where the game updates comparators beside pos.
     */
    public void func_175666_e(BlockPos pos, Block block) {
    }

    public ITickList<Block> func_205220_G_() { return blockTicks; }

    // --- tile entities ---

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        // Kept whatever block is at pos; the game keeps it only where that state has a tile
        // entity.
        pos = pos.func_185334_h();
        te.setWorldAndPos(this, pos);
        tileEntities.put(pos, te);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.func_145843_s();
    }

    // --- entities ---

    public boolean func_217376_c(Entity entity) {
        // Always true here; in the game a cancelled Forge join-world event refuses the entity.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof PlayerEntity player) players.add(player);
        }
        return players;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        // Spectators are included; the game's two-argument form excludes them.
        return func_175647_a(type, box, entity -> true);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box)
                    && (filter == null || filter.test((T) entity))) {
                found.add((T) entity);
            }
        }
        return found;
    }

    // --- ray trace ---

    /** Walks the ray in small steps and clips it against the shape of each block it enters. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d start = context.func_222253_b();
        Vector3d end = context.func_222250_a();
        Vector3d delta = end.func_178788_d(start);
        double length = delta.func_72433_c();
        // Points come every 0.05 blocks, and a zero-length ray still takes two; the game visits
        // each crossed block instead.
        int steps = Math.max(1, (int) Math.ceil(length / 0.05D));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vector3d point = start.func_178787_e(delta.func_186678_a((double) i / steps));
            BlockPos pos = new BlockPos(point.field_72450_a, point.field_72448_b, point.field_72449_c);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = func_180495_p(pos);
            VoxelShape shape = context.func_222251_a(state, this, pos);
            BlockRayTraceResult hit = shape.func_212433_a(start, end, pos);
            if (hit != null) return hit;
        }
        // The face points along the ray; the game's points back toward the start.
        return BlockRayTraceResult.func_216352_a(end, Direction.func_210769_a(delta.field_72450_a, delta.field_72448_b, delta.field_72449_c), new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
    }

    // --- sounds, particles, events, explosions (recorded) ---

    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
    }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, category, volume, pitch));
    }

    /**
     * Recorded on either side; in the game only the client world plays this form.
     */
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new PlayedSound(null, x, y, z, sound, category, volume, pitch));
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(particle, x, y, z, 1));
    }

    public void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {
        worldEvents.add(new WorldEvent(player, type, pos.func_185334_h(), data));
    }

    public Explosion func_217385_a(@Nullable Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
        Explosion explosion = new Explosion(exploder, x, y, z, size, mode);
        explosions.add(explosion);
        return explosion;
    }

    // --- the host's tick and reset ---

    /** One game tick: due block ticks (server only), tickable tile entities, then entities. */
    public void tick() {
        gameTime++;
        if (!field_72995_K) {
            List<ScheduledTick> due = new ArrayList<>();
            for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
                ScheduledTick tick = it.next();
                if (tick.due <= gameTime) {
                    due.add(tick);
                    it.remove();
                }
            }
            for (ScheduledTick tick : due) {
                BlockState state = func_180495_p(tick.pos);
                if (state.func_177230_c() == tick.block) {
                    tick.block.func_225534_a_(state, (net.minecraft.world.server.ServerWorld) this, tick.pos, field_73012_v);
                }
            }
        }
        // Tile entities tick before entities; the game's server ticks entities first.
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof ITickableTileEntity tickable && !te.func_145837_r()) tickable.func_73660_a();
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
        }
        entities.removeIf(entity -> entity.field_70128_L);
    }

    /** Empties the world and its records. */
    public void clear() {
        for (TileEntity te : tileEntities.values()) te.func_145843_s();
        blocks.clear();
        tileEntities.clear();
        entities.clear();
        scheduledTicks.clear();
        changedBlocks.clear();
        sounds.clear();
        particles.clear();
        worldEvents.clear();
        explosions.clear();
    }
}
