package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.tileentity.TileEntity;

/**
 * Marks a placed long table; it stores nothing.
 */
public class LongTableTileEntity extends TileEntity {

    public LongTableTileEntity() {
        super(TileInit.LONG_TABLE.get());
    }
}
