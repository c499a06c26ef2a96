// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a rotation.
package net.minecraft.util.math.vector;

/**
 * Lacks the game's equals, so equal rotations compare only by identity.
 */
public class Quaternion {
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2.0F;
        float sin = (float) Math.sin(half);
        this.x = axis.func_195899_a() * sin;
        this.y = axis.func_195900_b() * sin;
        this.z = axis.func_195902_c() * sin;
        this.w = (float) Math.cos(half);
    }

    @Override
    public String toString() { return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]"; }
}
