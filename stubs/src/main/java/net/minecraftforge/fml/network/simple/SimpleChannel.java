// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a message channel; each message is encoded, decoded and handled on the other side.
package net.minecraftforge.fml.network.simple;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import standin.Host;

public class SimpleChannel {

    private record Message<MSG>(BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /** Host side: the registered message types, in registration order. */
    public List<Class<?>> messageTypes() {
        return List.copyOf(messages.keySet());
    }

    /** From the client's player to the server: handled there with that player as sender. */
    public <MSG> void sendToServer(MSG message) {
        ServerPlayerEntity sender = Host.serverPlayerOf(Minecraft.func_71410_x().field_71439_g);
        deliver(message, new NetworkEvent.Context(sender, work -> Host.server().queue(work)));
    }

    /** From the server to a player's client: handled there if that player is the client's. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g != null && Host.serverPlayerOf(minecraft.field_71439_g) == target.player().get()) {
            deliver(message, new NetworkEvent.Context(null, minecraft::execute));
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        Message<MSG> registered = (Message<MSG>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Message not registered: " + message.getClass().getName());
        }
        PacketBuffer buffer = new PacketBuffer();
        registered.encoder().accept(message, buffer);
        MSG received = registered.decoder().apply(buffer);
        registered.handler().accept(received, () -> context);
    }
}
