// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a particle to show, with its settings.
package net.minecraft.particles;

public interface IParticleData {
}
