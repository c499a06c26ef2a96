// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an attribute whose value stays between a minimum and a maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double min;
    private final double max;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        super(name, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double clamp(double value) { return Math.max(min, Math.min(max, value)); }
}
