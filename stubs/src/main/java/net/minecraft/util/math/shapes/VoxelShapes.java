// Stand-in for the host (Minecraft 1.16.5 / Forge 36): makers of block shapes.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape FULL_CUBE = func_197873_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    public static VoxelShape func_197880_a() { return EMPTY; }

    public static VoxelShape func_197868_b() { return FULL_CUBE; }

    /** One box in block units. */
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)));
    }

    /** The union of two shapes. */
    public static VoxelShape func_197872_a(VoxelShape first, VoxelShape second) {
        return func_216384_a(first, second);
    }

    /** The union of the shapes. */
    public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others) {
        List<AxisAlignedBB> boxes = new ArrayList<>(first.func_197756_d());
        for (VoxelShape other : others) boxes.addAll(other.func_197756_d());
        return new VoxelShape(boxes);
    }
}
