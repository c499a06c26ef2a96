package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

/**
 * Glass-material light that always emits level 15 and is non-solid. Its properties live here, not
 * in BlockInit, as with MinesBulbBlock.
 */
public class MinesLampBlock extends Block {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public MinesLampBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200943_b(0.5F)
                .func_226896_b_()
                .func_235838_a_(state -> 15));

        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Faces opposite the placing player's horizontal facing.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING);
    }
}
