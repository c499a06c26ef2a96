// Stand-in for the host (Minecraft 1.16.5 / Forge 36): three rotation angles in degrees; nothing reads them, so none are kept.
package net.minecraft.util.math;

public class Rotations {
    public Rotations(float x, float y, float z) {
    }
}
