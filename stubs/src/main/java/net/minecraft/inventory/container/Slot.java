// Stand-in for the host (Minecraft 1.16.5 / Forge 36): one slot of a menu, over a slot of an inventory.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    public final int index;

    public Slot(IInventory inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public void set(ItemStack stack) { inventory.func_70299_a(index, stack); }
}
