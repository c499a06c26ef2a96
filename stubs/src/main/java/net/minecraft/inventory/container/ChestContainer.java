// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a chest menu of rows of nine slots.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {
    public ChestContainer(int windowId, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(windowId, playerInventory);
        for (int i = 0; i < rows * 9; i++) {
            addSlot(new Slot(inventory, i));
        }
    }

    /** Three rows: 27 slots. */
    public static ChestContainer func_216992_a(int windowId, PlayerInventory playerInventory, IInventory inventory) {
        return new ChestContainer(windowId, playerInventory, inventory, 3);
    }
}
