// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a lockable inventory kept as a list of stacks.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;

public abstract class LockableLootTileEntity extends LockableTileEntity {
    protected LockableLootTileEntity(TileEntityType<?> type) {
        super(type);
    }

    protected abstract NonNullList<ItemStack> func_190576_q();

    protected abstract void func_199721_a(NonNullList<ItemStack> items);

    /** True when a loot table was read instead of items; the stand-in has no loot tables. */
    protected boolean func_184283_b(CompoundNBT nbt) { return false; }

    /** True when a loot table was written instead of items; the stand-in has no loot tables. */
    protected boolean func_184282_c(CompoundNBT nbt) { return false; }

    @Override
    public ItemStack func_70301_a(int index) { return func_190576_q().get(index); }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_190576_q().set(index, stack);
        func_70296_d();
    }
}
