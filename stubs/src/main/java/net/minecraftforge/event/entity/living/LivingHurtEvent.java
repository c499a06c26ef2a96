// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted on the Forge bus when a living entity is hurt, before the damage is reduced by absorption (canceled: no damage).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingHurtEvent extends LivingEvent {

    private final DamageSource source;
    private float amount;

    public LivingHurtEvent(LivingEntity entityLiving, DamageSource source, float amount) {
        super(entityLiving);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }
}
