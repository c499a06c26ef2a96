// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a status effect, known by its name.
package net.minecraft.potion;

public class Effect {
    private final String name;

    public Effect(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
