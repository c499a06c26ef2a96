// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a text colour (RGB), named when it comes from a TextFormatting.
package net.minecraft.util.text;

import javax.annotation.Nullable;

public final class Color {
    private final int value;
    @Nullable private final String name;

    private Color(int value, @Nullable String name) {
        this.value = value;
        this.name = name;
    }

    public static Color func_240743_a_(int rgb) { return new Color(rgb & 0xFFFFFF, null); }

    /** The colour of a colour formatting. */
    public static Color fromFormatting(TextFormatting formatting) {
        return new Color(formatting.getColor(), formatting.name().toLowerCase());
    }

    @Override
    public boolean equals(Object o) { return o instanceof Color other && value == other.value; }

    @Override
    public int hashCode() { return value; }

    @Override
    public String toString() { return name != null ? name : String.format("#%06X", value); }
}
