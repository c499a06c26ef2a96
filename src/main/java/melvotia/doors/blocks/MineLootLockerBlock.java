/*
 * A three-block-tall locker made from one block type, with PART 0, 1 and 2 marking the bottom,
 * middle and top. Placement is allowed only when the two spaces above are replaceable and within
 * world height; the bottom then fills in the upper two parts with the same facing. Only the bottom
 * holds a tile entity with the inventory, so a click on any part resolves to the bottom and opens
 * its screen on the server. Breaking any part removes the others without drops, and the bottom
 * spills its inventory when replaced by another block.
 */
package melvotia.doors.blocks;

import melvotia.doors.tileentity.MineLootLockerTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class MineLootLockerBlock extends Block {
    /**
     * Stepping down PART blocks from any part always reaches the bottom.
     */
    public static final IntegerProperty PART = IntegerProperty.func_177719_a("part", 0, 2);
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public MineLootLockerBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(PART, 0)
                .func_206870_a(FACING, Direction.NORTH));
    }

    /**
     * Drawn with a regular block model.
     */
    @Override public BlockRenderType func_149645_b(BlockState state) { return BlockRenderType.MODEL; }
    /**
     * Only the bottom gets a tile entity; createTileEntity returns null for the other parts to
     * match.
     */
    @Override public boolean hasTileEntity(BlockState state) { return state.func_177229_b(PART) == 0; }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return state.func_177229_b(PART) == 0 ? new MineLootLockerTileEntity() : null;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (!world.field_72995_K) {
            // For example, a click on the top part at y=66 resolves to the bottom at y=64.
            BlockPos bottomPos = getBottomPos(state, pos);
            TileEntity te = world.func_175625_s(bottomPos);

            // Opens nothing if the bottom is missing or holds a different tile entity.
            if (te instanceof MineLootLockerTileEntity) {
                // Passing bottomPos sends that position with the open request, so the client
                // builds its screen against the same tile entity.
                NetworkHooks.openGui((ServerPlayerEntity) player, (MineLootLockerTileEntity) te, bottomPos);
            }
        }
        // Returns sided success on both sides even when no screen was opened.
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    // The inventory lives only in the bottom part (PART 0)
    private BlockPos getBottomPos(BlockState state, BlockPos currentPos) {
        int part = state.func_177229_b(PART);
        // The middle is one block above the bottom and the top is two blocks above.
        if (part == 1) return currentPos.func_177977_b();
        if (part == 2) return currentPos.func_177979_c(2);
        return currentPos;
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();

        // The bottom's y must be below height minus 2; with a height of 256 the bottom can be at
        // y=253 at most, putting the top at 255.
        if (pos.func_177956_o() < world.func_217301_I() - 2 &&
                world.func_180495_p(pos.func_177984_a()).func_196953_a(context) &&
                world.func_180495_p(pos.func_177981_b(2)).func_196953_a(context)) {

            return this.func_176223_P()
                    .func_206870_a(PART, 0)
                    .func_206870_a(FACING, context.func_195992_f().func_176734_d());
        }
        // Returning null cancels the placement.
        return null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        Direction facing = state.func_177229_b(FACING);
        // The bottom's state is copied with only PART changed, so all three parts share a facing.
        // Flag 3 overwrites the replaceable blocks there and syncs the change to clients.
        world.func_180501_a(pos.func_177984_a(), state.func_206870_a(PART, 1).func_206870_a(FACING, facing), 3);
        world.func_180501_a(pos.func_177981_b(2), state.func_206870_a(PART, 2).func_206870_a(FACING, facing), 3);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!world.field_72995_K) {
            // Remove the other parts of the locker without drops
            BlockPos bottomPos = getBottomPos(state, pos);
            BlockPos checkMiddle = bottomPos.func_177984_a();
            BlockPos checkTop = bottomPos.func_177981_b(2);

            // Each position is checked to still hold this block and to differ from the part being
            // broken, which stays on the normal harvest path.
            if (world.func_180495_p(bottomPos).func_203425_a(this) && !bottomPos.equals(pos)) {
                // False means no drops, so only the broken part drops its own loot.
                world.func_175655_b(bottomPos, false);
            }
            if (world.func_180495_p(checkMiddle).func_203425_a(this) && !checkMiddle.equals(pos)) {
                world.func_175655_b(checkMiddle, false);
            }
            if (world.func_180495_p(checkTop).func_203425_a(this) && !checkTop.equals(pos)) {
                world.func_175655_b(checkTop, false);
            }
        }
        // The parent harvest logic still runs for the part that was actually broken.
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skipped when the new state is still this block, such as a property change, so the
        // inventory is not dumped on plain state updates.
        if (!state.func_203425_a(newState.func_177230_c())) {
            if (state.func_177229_b(PART) == 0) {
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof MineLootLockerTileEntity) {
                    // The bottom spills its items into the world, then refreshes comparators that
                    // read it.
                    InventoryHelper.func_180175_a(world, pos, (MineLootLockerTileEntity) te);
                    world.func_175666_e(pos, this);
                }
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Both properties must be registered for the constructor's default state to be valid.
        builder.func_206894_a(PART, FACING);
    }
}
