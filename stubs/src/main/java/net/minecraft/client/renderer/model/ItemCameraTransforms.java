// Stand-in for the host (Minecraft 1.16.5 / Forge 36): how an item is placed when drawn.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType { FIXED }
}
