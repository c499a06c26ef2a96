/*
 * Adds a lockable, self-opening hotel-room door on top of the vanilla door. The lower half drives
 * everything. Placement schedules a tick on it, and each tick schedules the next one 2 ticks
 * later. On each tick the door is shut while it is locked, and otherwise it opens only while a
 * player stands in a zone behind it. Right-clicks run a small lock cycle held in the block state,
 * written to the lower half and mirrored to the upper one: the modifier item locks with a counter
 * of 3, lockpicks lower it to 1, and a skeleton key then unlocks.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class RoomsDoorBlock extends DoorBlock {
	/**
	 * The tick and the click handler both read the lock state from the lower half; the upper half
	 * only gets a mirrored copy.
	 */
	public static final BooleanProperty LOCKED = BooleanProperty.func_177716_a("locked");
	public static final BooleanProperty DOOR_NUMEROTED = BooleanProperty.func_177716_a("door_numeroted");
	/**
	 * Lock progress is 0 when unlocked and 3 right after locking. Each lockpick use takes one off
	 * until it reaches 1, the only value at which the skeleton key opens the door.
	 */
	public static final IntegerProperty LOCKED_REMAIN = IntegerProperty.func_177719_a("locked_remain", 0, 3);

	/**
	 * These are closed-door slabs 4 sixteenths thick. The shape method picks the one on the side
	 * opposite the facing, so a north-facing door uses SOUTH_AABB.
	 */
	protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D);
	protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D);
	protected static final VoxelShape EAST_AABB = Block.func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
	protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D);

	public RoomsDoorBlock(AbstractBlock.Properties properties) {
		super(properties);
		// Each added property needs a default here and must also be registered in the builder
		// below, otherwise setting it on the state would fail.
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_206870_a(field_176520_a, Direction.NORTH)
				.func_206870_a(field_176519_b, false)
				.func_206870_a(field_176521_M, DoorHingeSide.LEFT)
				.func_206870_a(field_176522_N, false)
				.func_206870_a(field_176523_O, DoubleBlockHalf.LOWER)
				.func_206870_a(LOCKED, false)
				.func_206870_a(DOOR_NUMEROTED, false)
				.func_206870_a(LOCKED_REMAIN, 0));
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Appends the three custom properties after the door's own, which the superclass call
		// registers.
		builder.func_206894_a(LOCKED, DOOR_NUMEROTED, LOCKED_REMAIN);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Both halves report a tile entity, but the click handler only looks one up at the lower
		// position.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new HotelDoorTileEntity();
	}

	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// An open door has an empty shape, so players walk straight through the doorway; only a
		// closed door has the thin slab.
		if (state.func_177229_b(field_176519_b)) {
			return VoxelShapes.func_197880_a();
		} else {
			switch (state.func_177229_b(field_176520_a)) {
				case NORTH:
					return SOUTH_AABB;
				case SOUTH:
					return NORTH_AABB;
				case EAST:
					return WEST_AABB;
				case WEST:
					return EAST_AABB;
				default:
					return NORTH_AABB;
			}
		}
	}

	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		ItemStack heldItem = player.func_184586_b(hand);

		// A click can land on either half, so the lower position is used as the base and both
		// halves share one lock state.
		BlockPos basePos = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
		BlockState baseState = world.func_180495_p(basePos);
		BlockState topState = world.func_180495_p(basePos.func_177984_a());

		TileEntity tile = world.func_175625_s(basePos);
		HotelDoorTileEntity doorTile = tile instanceof HotelDoorTileEntity ? (HotelDoorTileEntity) tile : null;

		// The modifier locks even an already locked door, resetting the counter to 3 and forcing
		// it closed. The upper half is updated only if its state carries both lock properties.
		if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
			if (!world.field_72995_K) {
				world.func_180501_a(basePos,
						baseState
								.func_206870_a(LOCKED, true)
								.func_206870_a(LOCKED_REMAIN, 3)
								.func_206870_a(field_176519_b, false),
						3);

				if (topState.func_235901_b_(LOCKED) && topState.func_235901_b_(LOCKED_REMAIN)) {
					world.func_180501_a(basePos.func_177984_a(),
							topState
									.func_206870_a(LOCKED, true)
									.func_206870_a(LOCKED_REMAIN, 3)
									.func_206870_a(field_176519_b, false),
							3);
				}
			}

			// States change only on the server; the client still reports the click as handled.
			return ActionResultType.func_233537_a_(world.field_72995_K);
		} else if (baseState.func_177229_b(LOCKED)) {
			int remain = baseState.func_177229_b(LOCKED_REMAIN);

			if (heldItem.func_77973_b() == ItemInit.LOCKPICK.get()) {
				// Lockpicks work only at 3 or 2, so two uses take a fresh lock from 3 to 1. At 1 a
				// lockpick does nothing and is not used up.
				if (!world.field_72995_K && (remain == 3 || remain == 2)) {
					int nextRemain = remain - 1;
					world.func_180501_a(basePos, baseState.func_206870_a(LOCKED_REMAIN, nextRemain), 3);

					if (topState.func_235901_b_(LOCKED_REMAIN)) {
						world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED_REMAIN, nextRemain), 3);
					}

					// Only players outside creative mode lose one lockpick per successful step.
					if (!player.func_184812_l_()) {
						heldItem.func_190918_g(1);
					}

					return ActionResultType.SUCCESS;
				} else {
					return ActionResultType.func_233537_a_(world.field_72995_K);
				}
			} else if (heldItem.func_77973_b() == ItemInit.SKELETON_KEY.get()) {
				// The key opens the door only after both lockpick steps and has no effect at 3 or
				// 2. Unlocking resets the counter to 0 and costs 4 durability; the callback runs
				// if that breaks the key.
				if (!world.field_72995_K && remain == 1) {
					world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false).func_206870_a(LOCKED_REMAIN, 0), 3);

					if (topState.func_235901_b_(LOCKED) && topState.func_235901_b_(LOCKED_REMAIN)) {
						world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false).func_206870_a(LOCKED_REMAIN, 0), 3);
					}

					if (!player.func_184812_l_()) {
						heldItem.func_222118_a(4, player, (entity) -> {
							entity.func_213334_d(hand);
						});
					}

					return ActionResultType.SUCCESS;
				} else {
					return ActionResultType.func_233537_a_(world.field_72995_K);
				}
			} else {
				// Any other item, or an empty hand, is refused on a locked door.
				return ActionResultType.FAIL;
			}
		} else {
			// Unlocked doors keep the normal door click behaviour.
			return super.func_225533_a_(state, world, pos, player, hand, hit);
		}
	}

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.func_220082_b(state, world, pos, oldState, isMoving);

		// Starts the polling loop. Only the lower half gets this first tick, and only on the
		// server; the tick method then renews it.
		if (!world.field_72995_K && state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
			world.func_205220_G_().func_205360_a(pos, this, 2);
		}
	}

	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
		if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
			// A locked door skips player detection and is closed if found open. The tick is still
			// renewed, so detection resumes once the door is unlocked.
			if (state.func_177229_b(LOCKED)) {
				if (state.func_177229_b(field_176519_b)) {
					func_242663_a(world, state, pos, false);
				}

				world.func_205220_G_().func_205360_a(pos, this, 2);

				return;
			}

			Direction facing = state.func_177229_b(field_176520_a);
			boolean isOpen = state.func_177229_b(field_176519_b);
			double x = pos.func_177958_n();
			double y = pos.func_177956_o();
			double z = pos.func_177952_p();

			AxisAlignedBB detectionZone;

			// The zone is 2 blocks wide, 2 high and 1.5 deep, just beyond the block on the side
			// opposite the facing. For a north-facing door at (10, 64, 20) it spans x 9.5 to 11.5,
			// y 64 to 66 and z 21 to 22.5.
			switch (facing) {
				case NORTH:
					detectionZone = new AxisAlignedBB(x - 0.5D, y, z + 1D, x + 1.5D, y + 2.0D, z + 2.5D);
					break;
				case SOUTH:
					detectionZone = new AxisAlignedBB(x - 0.5D, y, z - 1.5D, x + 1.5D, y + 2.0D, z);
					break;
				case EAST:
					detectionZone = new AxisAlignedBB(x - 1.5D, y, z - 0.5D, x, y + 2.0D, z + 1.5D);
					break;
				case WEST:
					detectionZone = new AxisAlignedBB(x + 1D, y, z - 0.5D, x + 2.5D, y + 2.0D, z + 1.5D);
					break;
				default:
					// Any non-horizontal facing falls back to the door's own block space.
					detectionZone = new AxisAlignedBB(pos);
			}

			List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionZone);
			boolean shouldBeOpen = !players.isEmpty();

			// The door is toggled only when the wanted state differs. It opens while any player is
			// in the zone and closes on the first tick the zone is empty.
			if (shouldBeOpen != isOpen) {
				func_242663_a(world, state, pos, shouldBeOpen);
			}

			// Renewing the tick every time keeps the lower half polling every 2 ticks.
			world.func_205220_G_().func_205360_a(pos, this, 2);
		}
	}
}
