package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.DoorBlock;

/**
 * A plain door; everything it does comes from DoorBlock and the properties given in BlockInit.
 */
public class OutdoorDoorBlock extends DoorBlock {

    public OutdoorDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
