/*
 * Holds a nine-slot inventory for a lootable container block, shown through the dispenser's
 * container with a translated title. The superclass reaches the items through the list getter and
 * setter. Load and save go through ItemStackHelper unless the superclass check on the tag returns
 * true, in which case the item list is neither read nor written.
 */
package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.DispenserContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class MineLootLockerTileEntity extends LockableLootTileEntity {

    private NonNullList<ItemStack> items = NonNullList.func_191197_a(9, ItemStack.field_190927_a);

    public MineLootLockerTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public MineLootLockerTileEntity() {
        this(TileInit.MINE_LOOT_LOCKER_TILE.get());
    }

    @Override
    public int func_70302_i_() {
        // Must match the list size above and the nine slots of DispenserContainer.
        return 9;
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.items;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
        this.items = itemsIn;
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new TranslationTextComponent("container.doors.mine_loot_locker");
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // The list is rebuilt empty before reading, so slots missing from the tag end up empty
        // instead of keeping old stacks.
        this.items = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        // When the superclass check returns true, the freshly emptied list stays empty here.
        if (!this.func_184283_b(nbt)) {
            ItemStackHelper.func_191283_b(nbt, this.items);
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        // Mirrors the load: items are written only when the superclass check returns false.
        if (!this.func_184282_c(compound)) {
            ItemStackHelper.func_191282_a(compound, this.items);
        }
        return compound;
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory player) {
        // The tile itself is the inventory, so the container's nine slots map straight onto items.
        return new DispenserContainer(id, player, this);
    }
}
