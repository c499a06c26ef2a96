package melvotia.doors.tileentity;

import melvotia.doors.init.SoundInit;
import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundCategory;

/**
 * Each client tick while isAmbient is set, a finished sound is replaced by a new one, so the sound
 * keeps repeating.
 */
public class SoundAmbientTileEntity extends TileEntity implements ITickableTileEntity {

    private boolean isAmbient = false;

    // Sound currently playing on the client, typed as Object so no client class appears in the field type
    private Object clientSound = null;

    public SoundAmbientTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public SoundAmbientTileEntity() {
        super(TileInit.SOUND_AMBIENT_TILE.get());
    }

    @Override
    public void func_73660_a() {
        // Playback happens only on the client; returning early elsewhere keeps ClientHelper's
        // client classes from being reached.
        if (this.field_145850_b == null || !this.field_145850_b.field_72995_K) return;

        // This is called every tick, but stop does nothing once clientSound is null.
        if (isAmbient) {
            ClientHelper.play(this);
        } else {
            ClientHelper.stop(this);
        }
    }

    /**
     * Flips the mode and marks the tile for saving; the next tick acts on the new value. On the
     * server the block update sends the mode to the clients.
     */
    public void toggleMode() {
        this.isAmbient = !this.isAmbient;
        this.func_70296_d();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            this.field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 3);
        }
    }

    public boolean isAmbient() {
        return isAmbient;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        super.func_189515_b(tag);
        tag.func_74757_a("IsAmbient", isAmbient);
        return tag;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        // A tag without the key reads as false, so the block loads with ambient off.
        this.isAmbient = tag.func_74767_n("IsAmbient");
    }

    // The mode goes to the client with the chunk and with each block update, so its copy plays
    // what the server's holds.
    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        return new SUpdateTileEntityPacket(this.field_174879_c, -1, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        this.func_230337_a_(this.func_195044_w(), pkt.func_148857_g());
    }

    /**
     * Stops the sound on the client when the tile entity is removed.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Removal also happens when the world is not remote, and there is no client sound to stop
        // there.
        if (this.field_145850_b != null && this.field_145850_b.field_72995_K) {
            ClientHelper.stop(this);
        }
    }

    // Client-side sound handling, only called when the world is remote.
    private static class ClientHelper {

        private static void play(SoundAmbientTileEntity tile) {
            Minecraft mc = Minecraft.func_71410_x();
            // The stored sound is kept while func_215294_c reports true for it; otherwise a new
            // one replaces it.
            if (tile.clientSound == null || !mc.func_147118_V().func_215294_c((ISound) tile.clientSound)) {
                // The sound is centred on the block: a tile at (10, 64, -3) plays from (10.5,
                // 64.5, -2.5).
                SimpleSound sound = new SimpleSound(
                        SoundInit.ROOMS_DOOR_SOUND.get().func_187503_a(),
                        SoundCategory.AMBIENT,
                        1.0F, 1.0F, false, 0,
                        ISound.AttenuationType.LINEAR,
                        tile.func_174877_v().func_177958_n() + 0.5F,
                        tile.func_174877_v().func_177956_o() + 0.5F,
                        tile.func_174877_v().func_177952_p() + 0.5F,
                        false
                );
                tile.clientSound = sound;
                mc.func_147118_V().func_147682_a(sound);
            }
        }

        private static void stop(SoundAmbientTileEntity tile) {
            if (tile.clientSound != null) {
                Minecraft.func_71410_x().func_147118_V().func_147683_b((ISound) tile.clientSound);
                // Cleared so the next play call starts a new sound instead of checking the stopped
                // one.
                tile.clientSound = null;
            }
        }
    }
}
