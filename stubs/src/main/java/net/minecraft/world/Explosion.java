// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a recorded explosion (nothing is destroyed).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class Explosion {
    public enum Mode { NONE }

    @Nullable public final Entity exploder;
    public final double x, y, z;
    public final float size;
    public final Mode mode;

    public Explosion(@Nullable Entity exploder, double x, double y, double z, float size, Mode mode) {
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
    }
}
