// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a named render layer.
package net.minecraft.client.renderer;

/**
 * Only the two cutout layers exist in this stub.
 */
public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType func_228645_f_() { return CUTOUT; }

    public static RenderType func_228643_e_() { return CUTOUT_MIPPED; }

    @Override
    public String toString() { return name; }
}
