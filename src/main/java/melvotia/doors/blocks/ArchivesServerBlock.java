package melvotia.doors.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

/**
 * A single-block decoration with a horizontal FACING; unlike ArchivesFlowersBlock, placement never
 * fails here.
 */
public class ArchivesServerBlock extends Block {

    // Defines the FACING property for handling horizontal orientation.
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    // Constructor for the ArchivesServerBlock.
    public ArchivesServerBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Sets the default BlockState facing.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH));
    }

    // Determines the BlockState to use when the block is placed.
    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P()
                .func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    // Defines the BlockState properties for this block (the FACING property),
    // which is required for the block's orientation.
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // FACING must be registered here because both the constructor's default state and the
        // placement state set it, and setting a property the block does not declare fails.
        builder.func_206894_a(FACING);
    }
}
