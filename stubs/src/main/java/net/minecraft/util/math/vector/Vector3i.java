// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a whole-number point; equal by coordinates.
package net.minecraft.util.math.vector;

/**
 * Does not implement Comparable, unlike the game's Vector3i, which orders by y, then z, then x.
 */
public class Vector3i {
    protected int x;
    protected int y;
    protected int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    /** "x, y, z". */
    public String func_229422_x_() { return x + ", " + y + ", " + z; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3i other && x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
