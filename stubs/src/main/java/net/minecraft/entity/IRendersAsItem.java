// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an entity drawn as the item it shows.
package net.minecraft.entity;

public interface IRendersAsItem {
}
