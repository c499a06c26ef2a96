// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a ray's hit on an entity.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class EntityRayTraceResult extends RayTraceResult {
    public EntityRayTraceResult(Entity entity, Vector3d hitVec) {
        super(hitVec);
    }

    @Override
    public Type func_216346_c() { return Type.ENTITY; }
}
