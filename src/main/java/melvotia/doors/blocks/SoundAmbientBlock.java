/*
 * Provides a block whose SoundAmbientTileEntity switches mode when it is used with the
 * HOTEL_DOOR_MODIFIER item. The new mode is reported in chat on the side where field_72995_K is
 * true. The block renders as a model and has separate collision and outline shapes.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.SoundAmbientTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class SoundAmbientBlock extends ContainerBlock {

	
	public SoundAmbientBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader world) {
		// Each placed block gets its own new SoundAmbientTileEntity, which holds its mode.
		return new SoundAmbientTileEntity();
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		ItemStack heldItem = player.func_184586_b(hand);
		// Only the modifier item is handled; any other item returns PASS so other use handling can
		// run.
		if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof SoundAmbientTileEntity) {
				SoundAmbientTileEntity ambientTile = (SoundAmbientTileEntity) tile;
				// The toggle runs on whichever side calls this method. The message reads the mode
				// after the flip, so it names the new mode.
				ambientTile.toggleMode();
				
				if (world.field_72995_K) {
					String modeName = ambientTile.isAmbient() ? "ROOMS_DOOR_AMBIENT" : "NONE";
					player.func_145747_a(new StringTextComponent("Changed song to: " + modeName), player.func_110124_au());
				}
			}
			// The click counts as handled whenever the modifier is held, even if no matching tile
			// entity was found.
			return ActionResultType.func_233537_a_(world.field_72995_K);
		}

		return ActionResultType.PASS;
	}
	
	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
		// super is skipped when the new state belongs to this same block, so a state-only change
		// here does not run the base replacement handling.
		if (!state.func_203425_a(newState.func_177230_c())) {
				super.func_196243_a(state, world, pos, newState, isMoving);
		}
	}
	
	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
	    Entity entity = context.getEntity();
	    
	    if (entity == null) {
	        return VoxelShapes.func_197868_b();
	    }
	    
	    if (entity instanceof PlayerEntity) {
	        PlayerEntity player = (PlayerEntity) entity;
	        
	        if (player.func_184614_ca().func_77973_b() == BlockInit.SOUND_AMBIENT_BLOCK.get().func_199767_j() ||
	            player.func_184592_cb().func_77973_b() == BlockInit.SOUND_AMBIENT_BLOCK.get().func_199767_j()) {
	            return VoxelShapes.func_197868_b(); 
	        }
	    }
	    
	    return VoxelShapes.func_197868_b();
	}
}
