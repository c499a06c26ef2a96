// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an open menu of slots.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerInventory;

public abstract class Container {
    public final List<Slot> slots = new ArrayList<>();

    protected Container(int windowId, PlayerInventory playerInventory) {
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
}
