// Stand-in for the host (Minecraft 1.16.5 / Forge 36): creates and keeps the mod's network channels.
package net.minecraftforge.fml.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {

    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    /** One server and one client run the same code, so the versions always agree. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel();
        CHANNELS.put(name, channel);
        return channel;
    }

    /** Host side: the channels made so far, by name. */
    public static Map<ResourceLocation, SimpleChannel> channels() {
        return Collections.unmodifiableMap(CHANNELS);
    }
}
