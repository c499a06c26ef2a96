package melvotia.doors.blocks;

import melvotia.doors.tileentity.HotelChestTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Single-block chest of 27 slots that faces the placer, as ArchivesServerBlock does. The items
 * live in its HotelChestTileEntity and spill out when the chest is replaced by another block.
 */
public class HotelChestBlock extends ArchivesServerBlock {

    public HotelChestBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new HotelChestTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // The screen is opened from the server, which sends the position so the client opens the
        // same chest.
        if (!world.field_72995_K) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof HotelChestTileEntity) {
                NetworkHooks.openGui((ServerPlayerEntity) player, (HotelChestTileEntity) te, pos);
            }
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // A change of facing alone keeps the tile entity and its items.
        if (!state.func_203425_a(newState.func_177230_c())) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof HotelChestTileEntity) {
                InventoryHelper.func_180175_a(world, pos, (HotelChestTileEntity) te);
                world.func_175666_e(pos, this);
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }
}
