// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a ray's hit on a block (or its miss).
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;

    /** A hit; inside tells a ray that started within the shape (not kept). */
    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this(false, hitVec, face, pos);
    }

    private BlockRayTraceResult(boolean miss, Vector3d hitVec, Direction face, BlockPos pos) {
        super(hitVec);
        this.miss = miss;
        this.face = face;
        this.pos = pos;
    }

    public static BlockRayTraceResult func_216352_a(Vector3d hitVec, Direction face, BlockPos pos) {
        return new BlockRayTraceResult(true, hitVec, face, pos);
    }

    public BlockPos func_216350_a() { return pos; }

    public Direction func_216354_b() { return face; }

    @Override
    public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }

    @Override
    public String toString() { return "BlockRayTraceResult{" + func_216346_c() + " " + pos + " " + face + " at " + field_216356_a + "}"; }
}
