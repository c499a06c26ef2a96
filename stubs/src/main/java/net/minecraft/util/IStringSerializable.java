// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a value with a lowercase name, used by enum properties.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
