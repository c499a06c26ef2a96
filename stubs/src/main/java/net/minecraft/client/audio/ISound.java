// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a sound the client plays.
package net.minecraft.client.audio;

public interface ISound {
    enum AttenuationType { LINEAR }
}
