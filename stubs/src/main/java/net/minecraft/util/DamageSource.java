// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what dealt damage, and the entity behind it if any.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76367_g = new DamageSource("cactus", null);
    public static final DamageSource field_76376_m = new DamageSource("magic", null);
    public static final DamageSource field_76377_j = new DamageSource("generic", null);
    /** Out of the world: the one damage that harms creative players (checked by identity). */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld", null);

    private final String type;
    @Nullable private final Entity entity;

    private DamageSource(String type, @Nullable Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    /** Damage by a mob. */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    /** Damage by a player's attack. */
    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", player);
    }

    /** Damage by an explosion, caused by the given entity if any. */
    public static DamageSource func_188405_b(@Nullable LivingEntity cause) {
        return new DamageSource("explosion", cause);
    }

    /** The entity that caused the damage. */
    @Nullable
    public Entity func_76346_g() { return entity; }

    @Override
    public String toString() { return "DamageSource{" + type + "}"; }
}
