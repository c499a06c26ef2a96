package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.tileentity.TileEntity;

/**
 * Marks a placed little table; it stores nothing.
 */
public class LittleTableTileEntity extends TileEntity {

    public LittleTableTileEntity() {
        super(TileInit.LITTLE_TABLE.get());
    }
}
