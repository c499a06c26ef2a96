// Stand-in for the host (Minecraft 1.16.5 / Forge 36): who a block shape is asked for.
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    /** The entity asking, or null when none is. */
    @Nullable
    Entity getEntity();

    static ISelectionContext func_216377_a() {
        return () -> null;
    }
}
