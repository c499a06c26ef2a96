// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a tag that holds other values (a compound or a list).
package net.minecraft.nbt;

public interface INBT {
    /** A deep copy. */
    INBT func_74737_b();
}
