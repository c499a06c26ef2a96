package melvotia.doors.blocks;

import melvotia.doors.tileentity.LongTableTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/**
 * A long table that faces the placer, as ArchivesServerBlock does; every table carries a LongTableTileEntity.
 */
public class LongTableBlock extends ArchivesServerBlock {

    public LongTableBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new LongTableTileEntity();
    }
}
