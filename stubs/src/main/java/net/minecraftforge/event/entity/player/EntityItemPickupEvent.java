// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted on the Forge bus when a player is about to pick up an item entity (canceled: not picked up).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class EntityItemPickupEvent extends Event {

    private final PlayerEntity player;

    public EntityItemPickupEvent(PlayerEntity player, ItemEntity item) {
        this.player = player;
    }

    public PlayerEntity getPlayer() {
        return player;
    }
}
