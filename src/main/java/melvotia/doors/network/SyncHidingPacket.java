/*
 * Moves one player's hiding state, made of a flag, a timer and a closet position, from the server
 * to the client. A packet is built from the server player's persistent data, written as a boolean
 * and four varints, and read back in the same order. On the client it is written into the local
 * player's data under the same five keys it was read from.
 */
package melvotia.doors.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Hands the server player's hiding state to the client player's persistent data, which the game
 * never sends but ClosetClientEvents and onFOVUpdate read.
 */
public class SyncHidingPacket {
    private final boolean hiding;
    private final int hideTimer, x, y, z;

    public SyncHidingPacket(boolean hiding, int hideTimer, int x, int y, int z) {
        this.hiding = hiding;
        this.hideTimer = hideTimer;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * A key missing from data reads as false or 0, so a player who never hid sends a cleared
     * state.
     */
    public SyncHidingPacket(CompoundNBT data) {
        this(data.func_74767_n("IsHidingInCloset"), data.func_74762_e("HideTimer"),
                data.func_74762_e("ClosetX"), data.func_74762_e("ClosetY"), data.func_74762_e("ClosetZ"));
    }

    /**
     * The write order here must match the read order in decode.
     */
    public static void encode(SyncHidingPacket msg, PacketBuffer buffer) {
        buffer.writeBoolean(msg.hiding);
        buffer.func_150787_b(msg.hideTimer);
        buffer.func_150787_b(msg.x);
        buffer.func_150787_b(msg.y);
        buffer.func_150787_b(msg.z);
    }

    public static SyncHidingPacket decode(PacketBuffer buffer) {
        return new SyncHidingPacket(buffer.readBoolean(), buffer.func_150792_a(),
                buffer.func_150792_a(), buffer.func_150792_a(), buffer.func_150792_a());
    }

    public static void handle(SyncHidingPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work runs on the main thread, and only on a client; elsewhere the packet is marked
        // handled but does nothing.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientOnlyHandler.apply(msg)));
        ctx.get().setPacketHandled(true);
    }

    private static class ClientOnlyHandler {
        private static void apply(SyncHidingPacket msg) {
            // With no local player yet, the state is dropped, not kept.
            if (Minecraft.func_71410_x().field_71439_g == null) return;
            CompoundNBT data = Minecraft.func_71410_x().field_71439_g.getPersistentData();
            data.func_74757_a("IsHidingInCloset", msg.hiding);
            data.func_74768_a("HideTimer", msg.hideTimer);
            data.func_74768_a("ClosetX", msg.x);
            data.func_74768_a("ClosetY", msg.y);
            data.func_74768_a("ClosetZ", msg.z);
        }
    }
}
