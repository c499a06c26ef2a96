package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;

/**
 * A bookshelf that faces the placer, as ArchivesServerBlock does.
 */
public class HotelBookshelfBlock extends ArchivesServerBlock {

    public HotelBookshelfBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
