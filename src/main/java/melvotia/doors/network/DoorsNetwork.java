/*
 * Sets up one network channel for the mod and registers its two message types, each with encode,
 * decode and handle functions. Ids come from a counter, so registration order fixes each message's
 * id, and register must run before either message is sent.
 */
package melvotia.doors.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class DoorsNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("doors", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, UpdateArchivesNumberPacket.class,
                UpdateArchivesNumberPacket::encode,
                UpdateArchivesNumberPacket::decode,
                UpdateArchivesNumberPacket::handle);
        CHANNEL.registerMessage(id++, SyncHidingPacket.class,
                SyncHidingPacket::encode,
                SyncHidingPacket::decode,
                SyncHidingPacket::handle);
    }
}
