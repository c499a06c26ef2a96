// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a world as block updates see it.
package net.minecraft.world;

public interface IWorld extends IBlockReader {
    boolean func_201670_d();
}
