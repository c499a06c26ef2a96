// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a tile entity's data sent to the client with its block.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket implements IPacket<Object> {
    private final CompoundNBT nbt;

    /** The position and type number go with the packet in the game; the stand-in hands it on directly. */
    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) {
        this.nbt = nbt;
    }

    public CompoundNBT func_148857_g() { return nbt; }
}
