// Stand-in for the host (Minecraft 1.16.5 / Forge 36): number helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76141_d(float value) { return (int) Math.floor(value); }

    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    public static int func_76123_f(float value) { return (int) Math.ceil(value); }

    public static float func_76126_a(float radians) { return (float) Math.sin(radians); }

    public static float func_76134_b(float radians) { return (float) Math.cos(radians); }

    public static float func_76131_a(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
