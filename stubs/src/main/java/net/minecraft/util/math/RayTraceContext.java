// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what a block ray trace looks for.
package net.minecraft.util.math;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public class RayTraceContext {
    private final Vector3d start;
    private final Vector3d end;
    private final BlockMode blockMode;

    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, @Nullable Entity entity) {
        this.start = start;
        this.end = end;
        this.blockMode = blockMode;
    }

    public Vector3d func_222253_b() { return start; }

    public Vector3d func_222250_a() { return end; }

    /** The shape the ray is clipped against: the collision shape, or the outline. */
    public VoxelShape func_222251_a(BlockState state, IBlockReader world, BlockPos pos) {
        return blockMode == BlockMode.COLLIDER ? state.func_196952_d(world, pos) : state.func_196954_c(world, pos);
    }

    public enum BlockMode {
        COLLIDER,
        OUTLINE
    }

    /** No fluids exist in the stand-in, so every mode ignores them. */
    public enum FluidMode {
        NONE
    }
}
