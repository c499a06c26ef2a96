/*
 * Keeps a 27-slot item list for the hotel chest block, shows it through a chest-style container,
 * and copies it into and out of NBT compounds. The items field is the only state: the list setter,
 * the tag reader and the menu all work on it, and the reader swaps in a fresh list each time
 * instead of clearing the old one. Writing and reading each skip the slot data when their own
 * check on the compound returns true.
 */
package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * The chest container lays out 9 columns by 3 rows, so the slot count here must stay at 27.
 */
public class HotelChestTileEntity extends LockableLootTileEntity {

    /**
     * Starts as 27 empty stacks; both the list setter and the tag reader replace the whole list,
     * so a reference taken earlier can go stale.
     */
    private NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

    public HotelChestTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public HotelChestTileEntity() {
        this(TileInit.HOTEL_CHEST.get());
    }

    @Override
    public int func_70302_i_() {
        // Fixed at 27 to match the field's list; the tag reader below sizes its fresh list from
        // this value too.
        return 27;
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
        return new TranslationTextComponent("container.doors.hotel_chest");
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Slots missing from the tag become empty instead of keeping old stacks.
        this.items = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        // ItemStackHelper fills the fresh list only when func_184283_b returns false for this
        // compound; otherwise every slot stays empty.
        if (!this.func_184283_b(nbt)) {
            ItemStackHelper.func_191283_b(nbt, this.items);
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        // The write side skips the slots whenever func_184282_c returns true, and it always hands
        // back the same compound it was given.
        if (!this.func_184282_c(compound)) {
            ItemStackHelper.func_191282_a(compound, this.items);
        }
        return compound;
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory player) {
        // Passes this tile entity itself to ChestContainer, so the menu works on the same object
        // the tag methods save.
        return ChestContainer.func_216992_a(id, player, this);
    }
}
