// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a box in world units.
package net.minecraft.util.math;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    /** The unit cube of the block. */
    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB func_72317_d(double dx, double dy, double dz) {
        return new AxisAlignedBB(field_72340_a + dx, field_72338_b + dy, field_72339_c + dz, field_72336_d + dx, field_72337_e + dy, field_72334_f + dz);
    }

    public AxisAlignedBB func_186670_a(BlockPos pos) {
        return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** Grown by the amounts on both sides of each axis. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double amount) { return func_72314_b(amount, amount, amount); }

    /** True when the boxes overlap (touching faces do not count). */
    public boolean func_72326_a(AxisAlignedBB other) {
        return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a
                && field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
                && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
    }

    /** Where the segment from-to first enters the box, if it does. */
    public Optional<Vector3d> clip(Vector3d from, Vector3d to) {
        // A segment that starts inside the box gives its start here; the game's clip finds no
        // entering face then and gives empty.
        BlockRayTraceResult hit = clipWithFace(from, to, null);
        return hit == null ? Optional.empty() : Optional.of(hit.func_216347_e());
    }

    /**
     * Where the segment from-to first enters the box and through which face, or null. A segment
     * starting inside hits at its start, on the face it came through.
     */
    @Nullable
    public BlockRayTraceResult clipWithFace(Vector3d from, Vector3d to, @Nullable BlockPos pos) {
        double[] min = {field_72340_a, field_72338_b, field_72339_c};
        double[] max = {field_72336_d, field_72337_e, field_72334_f};
        double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        Vector3d delta = to.func_178788_d(from);
        double[] d = {delta.field_72450_a, delta.field_72448_b, delta.field_72449_c};
        Direction[] lowFaces = {Direction.WEST, Direction.DOWN, Direction.NORTH};
        Direction[] highFaces = {Direction.EAST, Direction.UP, Direction.SOUTH};
        double enter = 0.0D;
        double exit = 1.0D;
        Direction face = null;
        for (int axis = 0; axis < 3; axis++) {
            if (d[axis] == 0.0D) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return null;
                continue;
            }
            double t1 = (min[axis] - start[axis]) / d[axis];
            double t2 = (max[axis] - start[axis]) / d[axis];
            double near = Math.min(t1, t2);
            if (near > enter) {
                enter = near;
                face = d[axis] > 0 ? lowFaces[axis] : highFaces[axis];
            }
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) return null;
        }
        if (face == null) face = Direction.func_210769_a(d[0], d[1], d[2]).func_176734_d();
        Vector3d point = from.func_178787_e(delta.func_186678_a(enter));
        return new BlockRayTraceResult(point, face, pos == null ? new BlockPos(point) : pos, enter == 0.0D);
    }

    @Override
    public String toString() {
        // The game writes this as AABB[min] -> [max]; this stub writes box[min -> max].
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
