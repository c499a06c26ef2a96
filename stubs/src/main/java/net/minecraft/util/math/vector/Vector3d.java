// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a point or motion in space.
package net.minecraft.util.math.vector;

public class Vector3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vector3d func_178787_e(Vector3d other) {
        return func_72441_c(other.field_72450_a, other.field_72448_b, other.field_72449_c);
    }

    public Vector3d func_178788_d(Vector3d other) {
        return func_72441_c(-other.field_72450_a, -other.field_72448_b, -other.field_72449_c);
    }

    public Vector3d func_186678_a(double factor) {
        return new Vector3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
    }

    public double func_72430_b(Vector3d other) {
        return field_72450_a * other.field_72450_a + field_72448_b * other.field_72448_b + field_72449_c * other.field_72449_c;
    }

    public double func_189985_c() { return func_72430_b(this); }

    public double func_72433_c() { return Math.sqrt(func_189985_c()); }

    public double func_72436_e(Vector3d other) { return other.func_178788_d(this).func_189985_c(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3d other && Double.compare(field_72450_a, other.field_72450_a) == 0
                && Double.compare(field_72448_b, other.field_72448_b) == 0 && Double.compare(field_72449_c, other.field_72449_c) == 0;
    }

    @Override
    public int hashCode() { return Double.hashCode(field_72450_a) * 961 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c); }

    @Override
    public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
