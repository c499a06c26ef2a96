// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a living thing with an AI that can be turned off.
package net.minecraft.entity;

import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    private boolean noAI;

    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    public void func_94061_f(boolean noAI) { this.noAI = noAI; }

    public boolean func_175446_cd() { return noAI; }

    /** Without its AI a mob does not move at all, as in the game. */
    @Override
    protected boolean movesByMotion() { return !noAI; }
}
