// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a block's shape as a list of boxes in block units (0 to 1).
package net.minecraft.util.math.shapes;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) {
        this.boxes = Collections.unmodifiableList(boxes);
    }

    public List<AxisAlignedBB> func_197756_d() { return boxes; }

    /** The nearest hit of the segment on this shape placed at pos, or null. */
    @Nullable
    public BlockRayTraceResult func_212433_a(Vector3d start, Vector3d end, BlockPos pos) {
        BlockRayTraceResult best = null;
        double bestDistance = Double.MAX_VALUE;
        for (AxisAlignedBB box : boxes) {
            BlockRayTraceResult hit = box.func_186670_a(pos).clipWithFace(start, end, pos);
            if (hit != null && hit.func_216347_e().func_72436_e(start) < bestDistance) {
                best = hit;
                bestDistance = hit.func_216347_e().func_72436_e(start);
            }
        }
        return best;
    }

    @Override
    public String toString() { return "VoxelShape" + boxes; }
}
