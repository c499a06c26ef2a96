package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;

/**
 * Holds the door number shared by hotel, backdoor and rooms doors. The door's tick counters live
 * in getTileData(), not here.
 */
public class HotelDoorTileEntity extends TileEntity {

    // 0 means the door has no number. Backdoors count below zero.
    private int doorNumber = 0;

    public HotelDoorTileEntity() {
        super(TileInit.HOTEL_DOOR_TILE.get());
    }

    public int getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(int number) {
        this.doorNumber = number;
        this.func_70296_d();
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        if (nbt.func_74764_b("DoorNumber")) {
            this.doorNumber = nbt.func_74762_e("DoorNumber");
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // An unnumbered door leaves the key out, and reading then keeps the field's current value.
        super.func_189515_b(nbt);
        if (this.doorNumber != 0) {
            nbt.func_74768_a("DoorNumber", this.doorNumber);
        }
        return nbt;
    }
}
