// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the logical sides, client world or server world.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
