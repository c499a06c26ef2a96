// Stand-in for the host (Minecraft 1.16.5 / Forge 36): keeps a server player's game type.
package net.minecraft.server.management;

import net.minecraft.world.GameType;

public class PlayerInteractionManager {
    private GameType gameType = GameType.SURVIVAL;

    public GameType func_73081_b() { return gameType; }

    public void setGameType(GameType gameType) { this.gameType = gameType; }
}
