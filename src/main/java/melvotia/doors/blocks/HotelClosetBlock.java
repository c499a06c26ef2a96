package melvotia.doors.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Closet three blocks wide across its facing and three high. Parts are numbered row by row from
 * the top left as seen from the front, so PART_5 is the centre, the anchor a hiding player is held
 * at, and PART_8, the bottom centre, is the cell the item places.
 */
public class HotelClosetBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final EnumProperty<ClosetPart> PART = EnumProperty.func_177709_a("part", ClosetPart.class);

    public HotelClosetBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(PART, ClosetPart.PART_8));
    }

    /**
     * The side on the right of a player standing in front and looking at the closet. For NORTH
     * the player looks south, so the right is WEST.
     */
    private static Direction rightOf(Direction facing) {
        switch (facing) {
            case SOUTH: return Direction.EAST;
            case EAST: return Direction.NORTH;
            case WEST: return Direction.SOUTH;
            case NORTH:
            default: return Direction.WEST;
        }
    }

    // Moves one row up (+1) or down (-1) and one column right (+1) or left (-1) as seen from the
    // front.
    private static BlockPos shift(BlockPos pos, Direction facing, int up, int right) {
        BlockPos shifted = up > 0 ? pos.func_177984_a() : up < 0 ? pos.func_177977_b() : pos;
        if (right > 0) return shifted.func_177972_a(rightOf(facing));
        if (right < 0) return shifted.func_177972_a(rightOf(facing).func_176734_d());
        return shifted;
    }

    // Centre (PART_5) of the closet holding this part. From PART_1 it is one down and one right.
    private static BlockPos getCenterPos(BlockPos pos, BlockState state) {
        int index = state.func_177229_b(PART).ordinal();
        return shift(pos, state.func_177229_b(FACING), index / 3 - 1, 1 - index % 3);
    }

    // Cell of a part, given the centre. For PART_1 facing NORTH that is one up and one east.
    private static BlockPos getPartPos(BlockPos center, Direction facing, ClosetPart part) {
        int index = part.ordinal();
        return shift(center, facing, 1 - index / 3, index % 3 - 1);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();
        Direction facing = context.func_195992_f().func_176734_d();
        BlockPos center = pos.func_177984_a();

        // The top row must stay under build height: with height 256 the placed cell can be at
        // most y 253. Otherwise, or when any of the other eight cells is taken, null cancels
        // placement.
        if (pos.func_177956_o() >= world.func_217301_I() - 2) return null;
        for (ClosetPart part : ClosetPart.values()) {
            if (part == ClosetPart.PART_8) continue;
            if (!world.func_180495_p(getPartPos(center, facing, part)).func_196953_a(context)) return null;
        }

        return this.func_176223_P()
                .func_206870_a(FACING, facing)
                .func_206870_a(PART, ClosetPart.PART_8);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The other eight parts copy the placed state and facing into the cells checked during
        // placement.
        Direction facing = state.func_177229_b(FACING);
        BlockPos center = pos.func_177984_a();
        for (ClosetPart part : ClosetPart.values()) {
            if (part == ClosetPart.PART_8) continue;
            world.func_180501_a(getPartPos(center, facing, part), state.func_206870_a(PART, part), 3);
        }
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!world.field_72995_K) {
            // Remove the other parts of the closet without drops. A cell is cleared only if it
            // still holds this block with the part expected there, skipping the one being broken.
            Direction facing = state.func_177229_b(FACING);
            BlockPos center = getCenterPos(pos, state);
            for (ClosetPart part : ClosetPart.values()) {
                BlockPos partPos = getPartPos(center, facing, part);
                BlockState partState = world.func_180495_p(partPos);
                if (!partPos.equals(pos) && partState.func_203425_a(this) && partState.func_177229_b(PART) == part) {
                    world.func_175655_b(partPos, false);
                }
            }
        }
        super.func_176208_a(world, pos, state, player);
    }

    public static boolean isSomeoneInside(World world, BlockPos pos, BlockState state) {
        // Grows the block 1.5 on every side. For pos (0,0,0) that gives -1.5..2.5, a 4x4x4 box.
        AxisAlignedBB detectionBox = new AxisAlignedBB(pos).func_186662_g(1.5D);
        List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionBox);

        for (PlayerEntity player : players) {
            // A player without the IsHidingInCloset key reads as false.
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, PART);
    }

    /**
     * Row by row from the top left as seen from the front: 1 2 3 on top, 4 5 6 in the middle, 7 8
     * 9 at the bottom.
     */
    public enum ClosetPart implements IStringSerializable {
        PART_1("part_1"),
        PART_2("part_2"),
        PART_3("part_3"),
        PART_4("part_4"),
        PART_5("part_5"),
        PART_6("part_6"),
        PART_7("part_7"),
        PART_8("part_8"),
        PART_9("part_9");

        private final String name;

        ClosetPart(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
