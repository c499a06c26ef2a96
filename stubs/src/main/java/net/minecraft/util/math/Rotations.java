// Stand-in for the host (Minecraft 1.16.5 / Forge 36): three rotation angles in degrees (an armor stand's head, for example).
package net.minecraft.util.math;

public class Rotations {
    private final float x;
    private final float y;
    private final float z;

    public Rotations(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getZ() { return z; }
}
