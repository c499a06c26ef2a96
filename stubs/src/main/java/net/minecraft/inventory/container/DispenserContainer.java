// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a 3 × 3 menu over an inventory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class DispenserContainer extends Container {
    public DispenserContainer(int windowId, PlayerInventory playerInventory, IInventory inventory) {
        super(windowId, playerInventory);
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(inventory, i));
        }
    }
}
