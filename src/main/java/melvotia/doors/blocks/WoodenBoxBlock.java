package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;

/**
 * A wooden box that faces the placer, as ArchivesServerBlock does.
 */
public class WoodenBoxBlock extends ArchivesServerBlock {

    public WoodenBoxBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
