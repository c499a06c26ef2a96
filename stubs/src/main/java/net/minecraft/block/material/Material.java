// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, true);  // air
    public static final Material field_151575_d = new Material(true, false);  // wood
    public static final Material field_151576_e = new Material(true, false);  // rock
    public static final Material field_151573_f = new Material(true, false);  // iron
    public static final Material field_151592_s = new Material(true, false);  // glass
    public static final Material field_151585_k = new Material(false, false); // plants

    private final boolean blocksMovement;
    private final boolean replaceable;

    /**
     * Only two traits exist here; the game's materials also have liquid, solid, opaque and
     * flammable flags.
     */
    public Material(boolean blocksMovement, boolean replaceable) {
        this.blocksMovement = blocksMovement;
        this.replaceable = replaceable;
    }

    public boolean blocksMovement() { return blocksMovement; }

    public boolean isReplaceable() { return replaceable; }
}
