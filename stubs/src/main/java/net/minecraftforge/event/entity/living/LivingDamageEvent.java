// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted on the Forge bus when a living entity is hurt, after absorption, just before health is lowered (canceled: no damage).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDamageEvent extends LivingEvent {

    private float amount;

    public LivingDamageEvent(LivingEntity entityLiving, DamageSource source, float amount) {
        super(entityLiving);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
