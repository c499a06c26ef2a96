// Stand-in for the host (Minecraft 1.16.5 / Forge 36): tells the client to stop a sound.
package net.minecraft.network.play.server;

import javax.annotation.Nullable;

import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

/**
 * The handler type is Object here, while the game's packet is handled by IClientPlayNetHandler.
 */
public class SStopSoundPacket implements IPacket<Object> {
    @Nullable private final ResourceLocation name;
    @Nullable private final SoundCategory category;

    public SStopSoundPacket(@Nullable ResourceLocation name, @Nullable SoundCategory category) {
        this.name = name;
        this.category = category;
    }

    @Nullable
    public ResourceLocation getName() { return name; }

    @Override
    public String toString() { return "SStopSoundPacket{" + name + " " + category + "}"; }
}
