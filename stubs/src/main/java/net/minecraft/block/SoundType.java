// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the sound set of a block.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood");
    public static final SoundType field_185852_e = new SoundType("metal");
    public static final SoundType field_185850_c = new SoundType("plant");

    public SoundType(String name) { }
}
