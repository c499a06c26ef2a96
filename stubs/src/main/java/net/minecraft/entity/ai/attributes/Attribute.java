// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a kind of value a living entity has, with its default.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final String name;
    private final double defaultValue;

    protected Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double defaultValue() { return defaultValue; }

    /** Keeps a computed value within what the attribute allows. */
    public double clamp(double value) { return value; }

    @Override
    public String toString() { return name; }
}
