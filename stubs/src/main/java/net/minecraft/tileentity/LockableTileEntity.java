// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a tile entity with an inventory and a named menu.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
    protected LockableTileEntity(TileEntityType<?> type) {
        super(type);
    }

    protected abstract ITextComponent func_213907_g();

    protected abstract Container func_213906_a(int windowId, PlayerInventory playerInventory);

    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // No lock check here; the game returns null instead of a menu when the player may not open
        // it.
        return func_213906_a(windowId, playerInventory);
    }
}
