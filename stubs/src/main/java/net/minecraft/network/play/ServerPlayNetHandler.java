// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the server's connection to one player; packets sent to it are recorded.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;

public class ServerPlayNetHandler {
    /** Every packet sent to the player, in order. */
    public final List<IPacket<?>> sent = new ArrayList<>();

    public ServerPlayNetHandler(ServerPlayerEntity player) {
    }

    public void func_147359_a(IPacket<?> packet) { sent.add(packet); }
}
