// Stand-in for the host (Minecraft 1.16.5 / Forge 36): something on a screen that takes input.
package net.minecraft.client.gui;

public interface IGuiEventListener {
}
