/*
 * A horizontally facing generator block whose state tracks inserted fuses from 0 to 3 and a
 * powered flag, and which emits full redstone power once powered. Right-clicks drive every change.
 * The HOTEL_DOOR_MODIFIER item records this position in the item's tag, a fuse raises the count by
 * one, and an empty hand at three fuses switches the generator on. State changes, messages and
 * sounds happen only on the server, while both sides return the same sided result. Every instance
 * gets a MineGeneratorTileEntity.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.tileentity.MineGeneratorTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class MineGeneratorBlock extends HorizontalBlock {
    /**
     * Fuse count is limited to 0 through 3; the fuse branch stops adding at 3, and the power
     * branch requires exactly 3.
     */
    public static final IntegerProperty FUSES = IntegerProperty.func_177719_a("fuses", 0, 3);
    public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;

    /**
     * Boxes are in sixteenths of a block and reach beyond the block's own cell, so the north
     * outline spans x from -6 to 21. Each facing has its own box.
     */
    protected static final VoxelShape SHAPE_NORTH = Block.func_208617_a(-6, 0, -1, 21, 21, 16);
    protected static final VoxelShape SHAPE_EAST = Block.func_208617_a(0, 0, -6, 17, 21, 21);
    protected static final VoxelShape SHAPE_SOUTH = Block.func_208617_a(-5, 0, 0, 22, 21, 17);
    protected static final VoxelShape SHAPE_WEST = Block.func_208617_a(-1, 0, -5, 16, 21, 22);

    public MineGeneratorBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Starts facing north with no fuses and unpowered; placement only overrides the facing.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(FUSES, 0).func_206870_a(POWERED, false));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        switch (state.func_177229_b(field_185512_D)) {
            case EAST: return SHAPE_EAST;
            case SOUTH: return SHAPE_SOUTH;
            case WEST: return SHAPE_WEST;
            case NORTH:
            default: return SHAPE_NORTH;
        }
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // Faces opposite to the placing player's horizontal direction, so the front points back at
        // them; fuses and power keep their defaults of 0 and false.
        return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or setting them in the constructor's
        // default state fails.
        builder.func_206894_a(field_185512_D, FUSES, POWERED);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new MineGeneratorTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        // Checked first, so holding this item never inserts a fuse or powers the generator.
        if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                // Remember this generator as the link source on the held item
                CompoundNBT nbt = heldItem.func_196082_o();
                // The coordinates are stored as three int tags on the held stack, replacing any
                // source picked earlier with the same stack.
                nbt.func_74768_a("LinkSourceX", pos.func_177958_n());
                nbt.func_74768_a("LinkSourceY", pos.func_177956_o());
                nbt.func_74768_a("LinkSourceZ", pos.func_177952_p());
                // The true flag shows the text in the action bar instead of chat.
                player.func_146105_b(new StringTextComponent("Source Generator selected! Now click a block to link it."), true);
            }
            // Sided success: the client reports success so the hand swings, and the server reports
            // the click as consumed.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        if (heldItem.func_77973_b() == ItemInit.FUSE.get()) {
            int currentFuses = state.func_177229_b(FUSES);
            // With 3 fuses already in place, the method returns FAIL without changing the state or
            // using up the item.
            if (currentFuses < 3) {
                if (!world.field_72995_K) {
                    int nextFuses = currentFuses + 1;
                    // Flag 3 notifies neighbours and sends the new state to clients.
                    world.func_180501_a(pos, state.func_206870_a(FUSES, nextFuses), 3);
                    // Creative players keep their fuse.
                    if (!player.func_184812_l_()) heldItem.func_190918_g(1);

                    // Each inserted fuse plays a slightly higher sound
                    float pitch = 1.0F;
                    // Worked pitches: the first fuse plays at 1.0, the second at 1.25 and the
                    // third at 1.5.
                    if (nextFuses == 2) pitch = 1.25F;
                    if (nextFuses == 3) pitch = 1.5F;

                    world.func_184133_a(null, pos, SoundInit.FUSE_PLACE.get(), SoundCategory.PLAYERS, 1.0F, pitch);
                }
                return ActionResultType.func_233537_a_(world.field_72995_K);
            }
            return ActionResultType.FAIL;
        }

        // Needs an empty hand, all three fuses and an unpowered state. Nothing here sets POWERED
        // back to false, so later empty-hand clicks fall through to PASS.
        if (heldItem.func_190926_b() && state.func_177229_b(FUSES) == 3 && !state.func_177229_b(POWERED)) {
            if (!world.field_72995_K) {
                // Flag 3 also updates neighbours, so adjacent redstone reads the new power level
                // right away.
                world.func_180501_a(pos, state.func_206870_a(POWERED, true), 3);
                world.func_184133_a(null, pos, SoundInit.GENERATOR_LEVEL_OPEN.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        return ActionResultType.PASS;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        // Marks the block as a power source so redstone wire connects to it and asks it for power.
        return true;
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        // Weak power is 15 on every side while powered and 0 otherwise; the side argument is
        // ignored.
        return state.func_177229_b(POWERED) ? 15 : 0;
    }
}
