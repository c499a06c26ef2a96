// Stand-in for the host (Minecraft 1.16.5 / Forge 36): number helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76141_d(float value) { return (int) Math.floor(value); }

    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    public static int func_76123_f(float value) { return (int) Math.ceil(value); }
}
