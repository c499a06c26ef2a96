// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a thrown item that flies with gravity and hits blocks and living things.
package net.minecraft.entity.projectile;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A thrown item that, each tick, traces its path against the blocks and nearby living things,
 * sends the nearest hit to the impact, then moves and slows.
 */
public abstract class ProjectileItemEntity extends Entity implements IRendersAsItem {
    private ItemStack stack = ItemStack.field_190927_a;
    @Nullable
    private Entity owner;

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World world) {
        super(type, world);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    /** Thrown by the shooter: starts just below its eyes. */
    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1D, shooter.func_226281_cx_(), world);
        this.owner = shooter;
    }

    protected abstract Item func_213885_i();

    public void func_213884_b(ItemStack stack) { this.stack = stack.func_77946_l(); }

    @Nullable
    public Entity func_234616_v_() { return owner; }

    /** Shoots along the direction of the pitch (plus roll) and yaw, at the velocity, spread by the inaccuracy. */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        double x = -Math.sin(w) * Math.cos(p), y = -Math.sin(Math.toRadians(pitch + roll)), z = Math.cos(w) * Math.cos(p);
        double length = Math.sqrt(x * x + y * y + z * z);
        double spread = 0.0075D * inaccuracy;
        x = x / length + field_70146_Z.nextGaussian() * spread;
        y = y / length + field_70146_Z.nextGaussian() * spread;
        z = z / length + field_70146_Z.nextGaussian() * spread;
        // In this stub the shooter's own motion is not added, unlike Minecraft, which adds it to
        // the thrown velocity.
        func_213293_j(x * velocity, y * velocity, z * velocity);
        field_70177_z = (float) Math.toDegrees(Math.atan2(x, z));
        field_70125_A = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }

    @Override
    protected boolean movesByMotion() { return false; }

    @Override
    protected double gravity() { return 0.03D; }

    /**
     * Traces this tick's path against the blocks, then against the boxes (grown 0.3) of live
     * living things other than the owner, spectators and markers; the nearest hit goes to the impact. Then
     * it moves by its motion, which slows by 1% and falls by the gravity.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d start = func_213303_ch();
        Vector3d motion = func_213322_ci();
        if (motion.func_189985_c() > 1.0E-7D) {
            Vector3d end = start.func_178787_e(motion);
            RayTraceResult hit = null;
            BlockRayTraceResult blockHit = field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
            if (blockHit.func_216346_c() != RayTraceResult.Type.MISS) {
                end = blockHit.func_216347_e();
                hit = blockHit;
            }
            EntityRayTraceResult entityHit = findEntityHit(start, end);
            if (entityHit != null) hit = entityHit;
            if (hit != null) func_70227_a(hit);
            if (field_70128_L) return;
        }
        Vector3d m = func_213322_ci();
        func_70107_b(func_226277_ct_() + m.field_72450_a, func_226278_cu_() + m.field_72448_b, func_226281_cx_() + m.field_72449_c);
        // Drag here is always 0.99, unlike Minecraft, which slows a projectile in water by 0.8
        // instead.
        func_213293_j(m.field_72450_a * 0.99D, m.field_72448_b * 0.99D - (func_189652_ae() ? 0.0D : gravity()), m.field_72449_c * 0.99D);
    }

    @Nullable
    private EntityRayTraceResult findEntityHit(Vector3d start, Vector3d end) {
        EntityRayTraceResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        double reach = end.func_178788_d(start).func_72433_c() + 1.0D;
        // Only living things can be hit in this stub, unlike Minecraft, where other pickable
        // entities such as boats can be hit too.
        for (LivingEntity target : field_70170_p.func_217357_a(LivingEntity.class, func_174813_aQ().func_186662_g(reach))) {
            if (target == owner || !target.func_70089_S() || target instanceof PlayerEntity player && player.func_175149_v()
                    || target instanceof ArmorStandEntity stand && stand.func_181026_s()) continue;
            Optional<Vector3d> at = target.func_174813_aQ().func_186662_g(0.3D).clip(start, end);
            if (at.isPresent() && start.func_72436_e(at.get()) < nearestDistance) {
                nearestDistance = start.func_72436_e(at.get());
                nearest = new EntityRayTraceResult(target, at.get());
            }
        }
        return nearest;
    }

    /** The impact: a hit on an entity or on a block goes to its own method. */
    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            func_213868_a((EntityRayTraceResult) result);
        } else if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            func_230299_a_((BlockRayTraceResult) result);
        }
    }

    protected void func_213868_a(EntityRayTraceResult result) {
    }

    protected void func_230299_a_(BlockRayTraceResult result) {
    }
}
