// Stand-in for the host (Minecraft 1.16.5 / Forge 36): events about a living entity, posted on the Forge bus.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {

    private final LivingEntity entityLiving;

    public LivingEvent(LivingEntity entityLiving) {
        this.entityLiving = entityLiving;
    }

    public LivingEntity getEntityLiving() {
        return entityLiving;
    }

    /** Posted each tick of a living entity. */
    public static class LivingUpdateEvent extends LivingEvent {

        public LivingUpdateEvent(LivingEntity entityLiving) {
            super(entityLiving);
        }
    }

    /** Asks how visible the entity is to others; listeners multiply the modifier. */
    public static class LivingVisibilityEvent extends LivingEvent {

        private double visibilityModifier;

        public LivingVisibilityEvent(LivingEntity entityLiving, double visibilityModifier) {
            super(entityLiving);
            this.visibilityModifier = visibilityModifier;
        }

        public void modifyVisibility(double modifier) {
            visibilityModifier *= modifier;
        }

        public double getVisibilityModifier() {
            return visibilityModifier;
        }
    }
}
