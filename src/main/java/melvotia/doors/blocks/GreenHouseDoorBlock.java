package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.DoorBlock;

/**
 * A plain door; everything it does comes from DoorBlock and the properties given in BlockInit.
 */
public class GreenHouseDoorBlock extends DoorBlock {

    public GreenHouseDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
