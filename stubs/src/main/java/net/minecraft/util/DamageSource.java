// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what dealt damage, and the entity behind it if any.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76367_g = new DamageSource("cactus", false);
    public static final DamageSource field_76376_m = new DamageSource("magic", false);
    public static final DamageSource field_76377_j = new DamageSource("generic", false);
    /** Out of the world: harms creative players and hidden ones too. */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld", true);

    private final String type;
    private final boolean bypassesInvulnerability;
    @Nullable private final Entity entity;

    public DamageSource(String type, boolean bypassesInvulnerability) {
        this(type, bypassesInvulnerability, null);
    }

    private DamageSource(String type, boolean bypassesInvulnerability, @Nullable Entity entity) {
        this.type = type;
        this.bypassesInvulnerability = bypassesInvulnerability;
        this.entity = entity;
    }

    /** Damage by a mob. */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new DamageSource("mob", false, mob);
    }

    /** Damage by a player's attack. */
    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", false, player);
    }

    /** Damage by an explosion, caused by the given entity if any. */
    public static DamageSource func_188405_b(@Nullable LivingEntity cause) {
        return new DamageSource("explosion", false, cause);
    }

    /** The entity that caused the damage. */
    @Nullable
    public Entity func_76346_g() { return entity; }

    /** True when the damage also harms creative players. */
    public boolean isBypassInvul() { return bypassesInvulnerability; }

    @Override
    public String toString() { return "DamageSource{" + type + "}"; }
}
