// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the connection a packet came over; the stand-in has no real network.
package net.minecraft.network;

public class NetworkManager {
}
