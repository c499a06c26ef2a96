// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the position of a block; immutable, with a Mutable kind for loops.
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block holding the point. */
    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public BlockPos(Vector3d point) {
        this(point.field_72450_a, point.field_72448_b, point.field_72449_c);
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        // A zero offset still makes a new position here; the game returns this same one.
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177967_a(Direction direction, int n) {
        return func_177982_a(direction.func_82601_c() * n, direction.func_96559_d() * n, direction.func_82599_e() * n);
    }

    public BlockPos func_177972_a(Direction direction) { return func_177967_a(direction, 1); }

    public BlockPos func_177984_a() { return func_177981_b(1); }

    public BlockPos func_177981_b(int n) { return func_177967_a(Direction.UP, n); }

    public BlockPos func_177977_b() { return func_177979_c(1); }

    public BlockPos func_177979_c(int n) { return func_177967_a(Direction.DOWN, n); }

    public BlockPos func_177978_c() { return func_177964_d(1); }

    public BlockPos func_177964_d(int n) { return func_177967_a(Direction.NORTH, n); }

    public BlockPos func_177968_d() { return func_177970_e(1); }

    public BlockPos func_177970_e(int n) { return func_177967_a(Direction.SOUTH, n); }

    public BlockPos func_177976_e() { return func_177985_f(1); }

    public BlockPos func_177985_f(int n) { return func_177967_a(Direction.WEST, n); }

    public BlockPos func_177974_f() { return func_177965_g(1); }

    public BlockPos func_177965_g(int n) { return func_177967_a(Direction.EAST, n); }

    /** An immutable copy (itself when already immutable). */
    public BlockPos func_185334_h() { return this; }

    /**
     * Every position in the box between the two corners, x fastest, then y, then z. The iterator
     * hands out one Mutable that it moves, so keep a position with func_185334_h.
     */
    public static Iterable<BlockPos> func_218278_a(BlockPos first, BlockPos second) {
        int minX = Math.min(first.x, second.x), minY = Math.min(first.y, second.y), minZ = Math.min(first.z, second.z);
        int maxX = Math.max(first.x, second.x), maxY = Math.max(first.y, second.y), maxZ = Math.max(first.z, second.z);
        int sizeX = maxX - minX + 1, sizeY = maxY - minY + 1;
        int total = sizeX * sizeY * (maxZ - minZ + 1);
        return () -> new Iterator<>() {
            private final Mutable cursor = new Mutable();
            private int index;

            @Override
            public boolean hasNext() { return index < total; }

            @Override
            public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                int i = index++;
                return cursor.func_181079_c(minX + i % sizeX, minY + (i / sizeX) % sizeY, minZ + i / (sizeX * sizeY));
            }
        };
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public Mutable func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public BlockPos func_185334_h() { return new BlockPos(x, y, z); }
    }
}
