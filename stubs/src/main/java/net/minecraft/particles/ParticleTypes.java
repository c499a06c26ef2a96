// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the game's particles that the mod shows.
package net.minecraft.particles;

/**
 * Each entry is built here from a bare name, while the game's types are registered under their
 * names in the particle registry.
 */
public class ParticleTypes {
    public static final BasicParticleType field_197594_E = new BasicParticleType("crit");
    public static final BasicParticleType field_197601_L = new BasicParticleType("smoke");
    public static final BasicParticleType field_197623_p = new BasicParticleType("enchant");
    public static final BasicParticleType field_197624_q = new BasicParticleType("flame");
    public static final BasicParticleType field_197627_t = new BasicParticleType("flash");
    public static final BasicParticleType field_218419_B = new BasicParticleType("glow");
    public static final BasicParticleType field_239811_B_ = new BasicParticleType("soul");
}
