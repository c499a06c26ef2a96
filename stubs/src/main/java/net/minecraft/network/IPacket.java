// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a packet the game sends, handled by a handler of type T.
package net.minecraft.network;

public interface IPacket<T> {
}
