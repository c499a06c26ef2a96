/*
 * Links a generator block to one target position. On each server tick it reads the generator's
 * POWERED property and, when that differs from the value it last acted on, copies it into
 * whichever of two boolean properties the target's state has. setLinkedPos sets the target, and
 * the position is saved and loaded under "LinkedPos".
 */
package melvotia.doors.tileentity;

import melvotia.doors.blocks.MineGeneratorBlock;
import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class MineGeneratorTileEntity extends TileEntity implements ITickableTileEntity {

    /**
     * Null means unlinked: the tick then changes nothing and leaves the last state untouched.
     */
    private BlockPos linkedPos = null;
    /**
     * Not saved, so after a load with the generator powered the first tick sees true against false
     * and pushes true to the target again.
     */
    private boolean lastGeneratorState = false;

    public MineGeneratorTileEntity() {
        super(TileInit.MINE_GENERATOR_TILE.get());
    }

    public void setLinkedPos(BlockPos pos) {
        this.linkedPos = pos;
        // Marks the tile for saving so the new link is written.
        this.func_70296_d();
    }

    @Override
    public void func_73660_a() {
        // Only the server side acts; client copies never touch the target.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;

        boolean isGeneratorPowered = this.func_195044_w().func_177229_b(MineGeneratorBlock.POWERED);

        // Update only if state changed and target exists
        if (linkedPos != null && isGeneratorPowered != lastGeneratorState) {
            BlockState targetState = this.field_145850_b.func_180495_p(linkedPos);
            BlockState updatedState = targetState;

            if (targetState.func_235901_b_(BlockStateProperties.field_208194_u)) {
                updatedState = updatedState.func_206870_a(BlockStateProperties.field_208194_u, isGeneratorPowered);
            }
            if (targetState.func_235901_b_(BlockStateProperties.field_208193_t)) {
                updatedState = updatedState.func_206870_a(BlockStateProperties.field_208193_t, isGeneratorPowered);
            }

            // When the target has neither property, updatedState is still the same object and no
            // block change is made.
            if (updatedState != targetState) {
                // Flag 3 both notifies neighbours and sends the change to clients.
                this.field_145850_b.func_180501_a(linkedPos, updatedState, 3);
            }

            // Recorded even when nothing was written, so an unchanged power state is not retried
            // every tick.
            lastGeneratorState = isGeneratorPowered;
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // A tag without the key keeps the current link, which is null for a new tile.
        if (nbt.func_74764_b("LinkedPos")) {
            this.linkedPos = NBTUtil.func_186861_c(nbt.func_74775_l("LinkedPos"));
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        if (this.linkedPos != null) {
            nbt.func_218657_a("LinkedPos", NBTUtil.func_186859_a(this.linkedPos));
        }
        return nbt;
    }
}
