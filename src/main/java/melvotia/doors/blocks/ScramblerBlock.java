/*
 * Runs a block that takes in item entities lying in its own cell and, after a wait, drops four
 * IRONSCRAP items in the cell it faces. The work is a chain of scheduled ticks started once in
 * func_220082_b. While ACTIVE is false, func_225534_a_ removes the first live item entity it
 * finds, sets ACTIVE and waits 60 ticks, or it re-checks after 10 ticks. With ACTIVE true it
 * clears the flag, spawns the output and goes back to polling, and the same flag drives the
 * effects in func_180655_c.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ScramblerBlock extends HorizontalBlock {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * True from the tick that consumes an item until the tick that drops its output;
     * func_225534_a_ picks its branch from this flag alone.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.func_177716_a("active");

    // Four legs, a middle slab and a hollow rim on top
    private static final VoxelShape SHAPE = VoxelShapes.func_216384_a(
            Block.func_208617_a(0, 0, 0, 2, 6, 2),
            Block.func_208617_a(14, 0, 0, 16, 6, 2),
            Block.func_208617_a(14, 0, 14, 16, 6, 16),
            Block.func_208617_a(0, 0, 14, 2, 6, 16),
            Block.func_208617_a(0, 6, 0, 16, 10, 16),
            Block.func_208617_a(0, 10, 0, 16, 14, 2),
            Block.func_208617_a(0, 10, 14, 16, 14, 16),
            Block.func_208617_a(0, 10, 2, 2, 14, 14),
            Block.func_208617_a(14, 10, 2, 16, 14, 14)
    );

    public ScramblerBlock(AbstractBlock.Properties properties) {
        // The lambda runs for each state, giving 12 while ACTIVE is true and 6 otherwise.
        super(properties.func_235838_a_(state -> state.func_177229_b(ACTIVE) ? 12 : 6));
        // The default is facing NORTH and idle, so a state built from it does not start as if an
        // item were being processed.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(ACTIVE, false));
    }

    /**
     * Placement starts idle, and facing is turned toward the placer, so the output lands on the
     * placer's side.
     */
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P()
                .func_206870_a(FACING, context.func_195992_f().func_176734_d()) // Opposite of player facing
                .func_206870_a(ACTIVE, false);
    }

    /**
     * FACING is ignored because the legs, slab and rim are symmetric on both horizontal axes, so
     * one shape fits every direction.
     */
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, ACTIVE);
    }

    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // Runs only while ACTIVE. Each call adds one dust particle over the middle of the top,
        // with x and z offsets from 0.3 to 0.7; for example, a nextDouble of 0.5 gives 0.3 + 0.2 =
        // 0.5, the centre.
        if (stateIn.func_177229_b(ACTIVE)) {
            // Green particles for active scrapping
            double x = pos.func_177958_n() + 0.3D + rand.nextDouble() * 0.4D;
            double y = pos.func_177956_o() + 1.1D; // Just above the block
            double z = pos.func_177952_p() + 0.3D + rand.nextDouble() * 0.4D;

            // Green dust particle (R=0, G=1, B=0, scale 1)
            worldIn.func_195594_a(new RedstoneParticleData(0.0F, 1.0F, 0.0F, 1.0F), x, y, z, 0.0D, 0.0D, 0.0D);

            // Roughly one call in 12 plays a sound from the block centre at volume 0.5 and pitch
            // 0.7.
            if (rand.nextInt(12) == 0) {
                worldIn.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 
                    SoundEvents.field_187712_dQ, SoundCategory.BLOCKS, 0.5F, 0.7F, false);
            }
            
            // This draw is independent of the one above, so a single call can play both sounds.
            if (rand.nextInt(20) == 0) {
                 worldIn.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 
                    SoundEvents.field_187689_f, SoundCategory.BLOCKS, 0.3F, 1.6F, false);
            }
        }
    }

    @Override
    public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, worldIn, pos, oldState, isMoving);
        // Scheduled only where field_72995_K is false, and only when the block is new, not when
        // ACTIVE flips. This first tick starts the self-rescheduling loop in func_225534_a_.
        if (!worldIn.field_72995_K && !oldState.func_203425_a(this)) {
             // Start polling for items after 5 ticks
             worldIn.func_205220_G_().func_205360_a(pos, this, 5);
        }
    }

    /**
     * Each path through this method schedules exactly one further tick, so the chain does not end
     * on its own.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        boolean isActive = state.func_177229_b(ACTIVE);
        
        if (!isActive) {
            // Check for items within the block space
            AxisAlignedBB checkArea = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 
                                                        pos.func_177958_n() + 1.0D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 1.0D);
            // The box is exactly the block's own cell, so items in neighbouring cells are not
            // taken. For example, a block at (5, 64, 5) checks from (5, 64, 5) to (6, 65, 6).
            List<ItemEntity> items = worldIn.func_217357_a(ItemEntity.class, checkArea);
            
            for (ItemEntity item : items) {
                // Entities that are already dead are skipped. The first live one is removed whole,
                // so one entity of any stack size yields one batch of output.
                if (item.func_70089_S()) {
                    item.func_70106_y();
                    
                    // Start processing
                    worldIn.func_180501_a(pos, state.func_206870_a(ACTIVE, true), 3);
                    worldIn.func_184133_a(null, pos, SoundEvents.field_187680_c, SoundCategory.BLOCKS, 0.5F, 1.2F);
                    
                    // Schedule next tick (Processing time: 3 seconds = 60 ticks)
                    worldIn.func_205220_G_().func_205360_a(pos, this, 60);
                    // Returning here skips the 10-tick reschedule below, so only one follow-up
                    // tick is queued.
                    return; // Handle one item at a time
                }
            }
            // If no items, check again shortly
            worldIn.func_205220_G_().func_205360_a(pos, this, 10);
        } else {
            // Processing complete
            worldIn.func_180501_a(pos, state.func_206870_a(ACTIVE, false), 3);
            worldIn.func_184133_a(null, pos, SoundEvents.field_187638_cR, SoundCategory.BLOCKS, 0.5F, 0.5F);
            
            // Drop item in front of the block
            Direction facing = state.func_177229_b(FACING);
            // The target is the neighbour on the FACING side: NORTH from (5, 64, 5) gives (5, 64,
            // 4), and the entity spawns at (5.5, 64.1, 4.5).
            BlockPos targetPos = pos.func_177972_a(facing);
            
            ItemEntity scrapEntity = new ItemEntity(worldIn, 
                targetPos.func_177958_n() + 0.5D, 
                targetPos.func_177956_o() + 0.1D, 
                targetPos.func_177952_p() + 0.5D, 
                new ItemStack(ItemInit.IRONSCRAP.get(), 4));
            
            worldIn.func_217376_c(scrapEntity);
            
            // Resume polling for more items
            worldIn.func_205220_G_().func_205360_a(pos, this, 10);
        }
    }
}
