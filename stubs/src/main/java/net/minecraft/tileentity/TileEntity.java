// Stand-in for the host (Minecraft 1.16.5 / Forge 36): data kept by the world at one block.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    @Nullable
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    protected boolean field_145846_f;
    @Nullable
    private CompoundNBT tileData;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    /** Called by the world when it takes this tile entity at a position. */
    public void setWorldAndPos(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public BlockPos func_174877_v() { return field_174879_c; }

    /** The state at this tile entity's position in its world. */
    public BlockState func_195044_w() { return field_145850_b.func_180495_p(field_174879_c); }

    /** Marks the data changed; the stand-in saves nothing by itself. */
    public void func_70296_d() {
    }

    /** Forge's persistent data, saved under "ForgeData". */
    public CompoundNBT getTileData() {
        if (tileData == null) tileData = new CompoundNBT();
        return tileData;
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        if (nbt.func_74764_b("ForgeData")) tileData = nbt.func_74775_l("ForgeData");
    }

    /** Writes "id", "x", "y", "z" and "ForgeData". */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        writeIdAndPos(nbt);
        if (tileData != null) nbt.func_218657_a("ForgeData", tileData);
        return nbt;
    }

    /** The data sent with the chunk: by default only the id and the position. */
    public CompoundNBT func_189517_E_() {
        return writeIdAndPos(new CompoundNBT());
    }

    private CompoundNBT writeIdAndPos(CompoundNBT nbt) {
        if (type.getRegistryName() != null) nbt.func_74778_a("id", type.getRegistryName().toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    /** The packet sent to the client when the block changes or is updated; none by default. */
    @Nullable
    public SUpdateTileEntityPacket func_189518_D_() { return null; }

    /** Forge: the client takes that packet; by default nothing is read. */
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
    }

    public void func_145843_s() { this.field_145846_f = true; }

    public boolean func_145837_r() { return field_145846_f; }
}
