// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an armour stand; a marker one has no size.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.Rotations;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    private boolean marker;

    public ArmorStandEntity(EntityType<? extends ArmorStandEntity> type, World world) {
        super(type, world);
    }

    public ArmorStandEntity(World world, double x, double y, double z) {
        this(EntityType.ARMOR_STAND, world);
        func_70107_b(x, y, z);
    }

    /** The head's pose only changes drawing. */
    public void func_175428_d(Rotations rotation) {
    }

    public boolean func_181026_s() { return marker; }

    @Override
    public float func_213311_cf() { return marker ? 0.0F : super.func_213311_cf(); }

    @Override
    public float func_213302_cg() { return marker ? 0.0F : super.func_213302_cg(); }

    @Override
    protected void saveExtra(CompoundNBT nbt) { nbt.func_74757_a("Marker", marker); }

    /**
     * Only Marker is read here, while the game also reads the stand's equipment, its other flags
     * and its pose.
     */
    @Override
    protected void loadExtra(CompoundNBT nbt) { marker = nbt.func_74767_n("Marker"); }
}
