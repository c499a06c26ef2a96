// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the client's own player, whose chat goes to the server.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import standin.Host;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(ClientWorld world, String name) {
        super(world, name);
    }

    /** Sends a chat line (a command when it starts with "/") to the server as this player. */
    public void func_71165_d(String message) {
        Host.chat(Host.serverPlayerOf(this), message);
    }
}
