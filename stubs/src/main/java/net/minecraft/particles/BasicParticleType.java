// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a particle with no settings, known by its name.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
    private final String name;

    public BasicParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
