// Stand-in for the host (Minecraft 1.16.5 / Forge 36): tick events, posted on the Forge bus.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {

    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** Posted at the start and the end of each player tick. */
    public static class PlayerTickEvent extends TickEvent {

        public final PlayerEntity player;

        public PlayerTickEvent(Phase phase, PlayerEntity player) {
            super(phase);
            this.player = player;
        }
    }
}
