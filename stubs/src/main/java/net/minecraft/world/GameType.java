// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a player's game mode.
package net.minecraft.world;

public enum GameType {
    NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    private final int id;

    GameType(int id) { this.id = id; }

    public int func_77148_a() { return id; }

    public static GameType func_77146_a(int id) {
        for (GameType type : values()) {
            if (type.id == id) return type;
        }
        return SURVIVAL;
    }
}
