package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;

/**
 * A wall light that faces the placer, as ArchivesServerBlock does.
 */
public class WallLightBlock extends ArchivesServerBlock {

    public WallLightBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
