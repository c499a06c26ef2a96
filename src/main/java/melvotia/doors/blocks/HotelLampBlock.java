package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;

/**
 * A lamp that faces the placer, as ArchivesServerBlock does.
 */
public class HotelLampBlock extends ArchivesServerBlock {

    public HotelLampBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
