// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what a player's game type allows.
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** Takes no damage (creative, spectator). */
    public boolean field_75102_a;
    /** Creative mode. */
    public boolean field_75098_d;
}
