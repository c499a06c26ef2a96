// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a sound at a place, with its settings readable.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class SimpleSound implements ISound {
    /**
     * These fields are public here; the game keeps them protected and reads them through ISound
     * getters.
     */
    public final ResourceLocation location;
    public final SoundCategory category;
    public final float volume;
    public final float pitch;
    public final boolean repeat;
    public final int repeatDelay;
    public final ISound.AttenuationType attenuation;
    public final double x;
    public final double y;
    public final double z;
    public final boolean global;

    public SimpleSound(ResourceLocation location, SoundCategory category, float volume, float pitch, boolean repeat,
                       int repeatDelay, ISound.AttenuationType attenuation, double x, double y, double z, boolean global) {
        this.location = location;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
        this.repeat = repeat;
        this.repeatDelay = repeatDelay;
        this.attenuation = attenuation;
        this.x = x;
        this.y = y;
        this.z = z;
        this.global = global;
    }
}
