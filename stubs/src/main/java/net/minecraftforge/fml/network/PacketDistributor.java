// Stand-in for the host (Minecraft 1.16.5 / Forge 36): names who a message from the server goes to.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor {

    /** To one player's client. */
    public static final PacketDistributor PLAYER = new PacketDistributor();

    public PacketTarget with(Supplier<ServerPlayerEntity> player) {
        return new PacketTarget(player);
    }

    public record PacketTarget(Supplier<ServerPlayerEntity> player) {
    }
}
