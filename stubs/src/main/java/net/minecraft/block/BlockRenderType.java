// Stand-in for the host (Minecraft 1.16.5 / Forge 36): how a block is drawn.
package net.minecraft.block;

public enum BlockRenderType {
    MODEL
}
