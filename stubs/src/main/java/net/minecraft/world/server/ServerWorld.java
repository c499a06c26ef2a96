// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the server's world.
package net.minecraft.world.server;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld() {
        super(false);
    }

    @Nullable
    public Entity func_217461_a(UUID uuid) {
        for (Entity entity : entities()) {
            if (entity.func_110124_au().equals(uuid)) return entity;
        }
        return null;
    }

    /**
     * Records the particle and returns count; Minecraft returns how many players it was sent to.
     */
    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new Particle(particle, x, y, z, count));
        return count;
    }
}
