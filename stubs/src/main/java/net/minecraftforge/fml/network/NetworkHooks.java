// Stand-in for the host (Minecraft 1.16.5 / Forge 36): Forge's network helpers.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {

    /** Opens the provider's container for the player (window id 1). */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
        player.field_71070_bA = provider.createMenu(1, player.field_71071_by, player);
    }

    /** The stand-in has no network, so there is no spawn packet: the client world gets entities from the host. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return null;
    }
}
