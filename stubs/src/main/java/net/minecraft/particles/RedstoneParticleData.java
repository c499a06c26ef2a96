// Stand-in for the host (Minecraft 1.16.5 / Forge 36): coloured dust.
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    private final float red;
    private final float green;
    private final float blue;
    private final float scale;

    public RedstoneParticleData(float red, float green, float blue, float scale) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        // The scale is stored as given, while the game clamps it to the range 0.01 to 4.
        this.scale = scale;
    }

    @Override
    public String toString() { return "dust(" + red + ", " + green + ", " + blue + ", " + scale + ")"; }
}
