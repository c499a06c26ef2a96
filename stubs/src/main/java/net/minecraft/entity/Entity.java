// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a thing in a world, with position, motion, rotation and persistent data.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.command.ICommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity implements ICommandSource {
    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    /** Previous position (the start of this tick) and the position at the last tick. */
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    /** Yaw, pitch and their previous values. */
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public float field_70143_R;
    /** Motion changed: the game would send it to the client. */
    public boolean field_70133_I;
    /** Moves through blocks. */
    public boolean field_70145_X;
    public boolean field_70128_L;
    public int field_70173_aa;

    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vector3d motion = new Vector3d(0.0D, 0.0D, 0.0D);
    private boolean invisible, noGravity, sneaking;
    private int fireTicks;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public UUID func_110124_au() { return uuid; }

    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    // --- position, size, look ---

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Teleports: the stand-in moves the entity at once. */
    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public float func_213311_cf() { return type.width(); }

    public float func_213302_cg() { return type.height(); }

    public float func_70047_e() { return func_213302_cg() * 0.85F; }

    /** The box around the feet position, as wide and as high as the entity. */
    public AxisAlignedBB func_174813_aQ() {
        double half = func_213311_cf() / 2.0D;
        return new AxisAlignedBB(x - half, y, z - half, x + half, y + func_213302_cg(), z + half);
    }

    public Vector3d func_174824_e(float partialTicks) { return new Vector3d(x, y + func_70047_e(), z); }

    public Vector3d func_70040_Z() { return lookOf(field_70125_A, field_70177_z); }

    public Vector3d func_70676_i(float partialTicks) { return func_70040_Z(); }

    public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The unit vector of a pitch and a yaw in degrees (yaw 0 looks south, +z). */
    protected static Vector3d lookOf(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new Vector3d(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    // --- motion ---

    public Vector3d func_213322_ci() { return motion; }

    public void func_213317_d(Vector3d motion) { this.motion = motion; }

    public void func_213293_j(double x, double y, double z) { this.motion = new Vector3d(x, y, z); }

    public void func_70024_g(double x, double y, double z) {
        func_213293_j(motion.field_72450_a + x, motion.field_72448_b + y, motion.field_72449_c + z);
        field_70133_I = true;
    }

    // --- flags ---

    public void func_82142_c(boolean invisible) { this.invisible = invisible; }

    public boolean func_82150_aj() { return invisible; }

    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }

    public boolean func_189652_ae() { return noGravity; }

    public boolean func_226563_dT_() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /** Sets the entity on fire for the given seconds. */
    public void func_70015_d(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public boolean func_70027_ad() { return fireTicks > 0; }

    public boolean func_241845_aY() { return false; }

    public boolean func_70104_M() { return false; }

    public boolean func_184186_bw() { return true; }

    // --- life ---

    public boolean func_70089_S() { return !field_70128_L; }

    /** Plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public boolean func_180431_b(DamageSource source) { return false; }

    public void func_70106_y() {
        if (field_70128_L) return;
        field_70128_L = true;
        field_70170_p.removeEntity(this);
    }

    /** One tick: the previous position and rotation, the tick count, fire, then motion. */
    public void func_70071_h_() {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        if (fireTicks > 0) fireTicks--;
        if (movesByMotion()) moveByMotion();
    }

    protected boolean movesByMotion() { return true; }

    protected double gravity() { return 0.08D; }

    /** Moves by the motion with gravity; falling into a block's collision shape stands on top of that shape. */
    protected void moveByMotion() {
        double mx = motion.field_72450_a, mz = motion.field_72449_c;
        double my = motion.field_72448_b - (noGravity ? 0.0D : gravity());
        double nx = x + mx, ny = y + my, nz = z + mz;
        BlockPos in = new BlockPos(nx, ny, nz);
        double top = in.func_177956_o();
        for (AxisAlignedBB box : field_70170_p.func_180495_p(in).func_196952_d(field_70170_p, in).func_197756_d()) {
            top = Math.max(top, in.func_177956_o() + box.field_72337_e);
        }
        if (my < 0.0D && !field_70145_X && ny < top) {
            ny = top;
            my = 0.0D;
        }
        func_70107_b(nx, ny, nz);
        func_213293_j(mx * 0.91D, my * 0.98D, mz * 0.91D);
    }

    // --- sound, messages, saving, network ---

    protected SoundCategory soundCategory() { return SoundCategory.NEUTRAL; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, x, y, z, sound, soundCategory(), volume, pitch);
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    /** Saves the entity (without its type) into the tag and returns it. */
    public CompoundNBT func_213281_b(CompoundNBT nbt) {
        nbt.func_186854_a("UUID", uuid);
        nbt.func_74757_a("Invisible", invisible);
        nbt.func_74757_a("NoGravity", noGravity);
        saveExtra(nbt);
        return nbt;
    }

    public void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_186855_b("UUID")) uuid = nbt.func_186857_a("UUID");
        invisible = nbt.func_74767_n("Invisible");
        noGravity = nbt.func_74767_n("NoGravity");
        loadExtra(nbt);
    }

    protected void saveExtra(CompoundNBT nbt) {
    }

    protected void loadExtra(CompoundNBT nbt) {
    }

    /** The packet that makes the client create this entity; the stand-in sends none. */
    public IPacket<?> func_213297_N() { return null; }
}
