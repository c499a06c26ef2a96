package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.material.Material;

/**
 * A ceiling lamp that faces the placer. Its properties live here, not in BlockInit, as with
 * MinesBulbBlock: glass, always light level 15, not solid.
 */
public class HotelCeilingLampBlock extends ArchivesServerBlock {

    public HotelCeilingLampBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200943_b(0.5F)
                .func_226896_b_()
                .func_235838_a_(state -> 15));
    }
}
