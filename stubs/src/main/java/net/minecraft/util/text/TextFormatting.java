// Stand-in for the host (Minecraft 1.16.5 / Forge 36): text colours and formats.
package net.minecraft.util.text;

import javax.annotation.Nullable;

public enum TextFormatting {
    GREEN(0x55FF55),
    RED(0xFF5555),
    LIGHT_PURPLE(0xFF55FF),
    WHITE(0xFFFFFF),
    BOLD(null);

    @Nullable private final Integer color;

    TextFormatting(@Nullable Integer color) {
        this.color = color;
    }

    public boolean isColor() { return color != null; }

    /** The RGB of a colour, or null for a format. */
    @Nullable
    public Integer getColor() { return color; }
}
