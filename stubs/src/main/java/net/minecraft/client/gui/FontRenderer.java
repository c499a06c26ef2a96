// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the client's font (text draws are recorded by AbstractGui).
package net.minecraft.client.gui;

public class FontRenderer {
}
