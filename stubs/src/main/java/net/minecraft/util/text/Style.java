// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the look of a text component; unset values are null.
package net.minecraft.util.text;

import java.util.Objects;

import javax.annotation.Nullable;

public final class Style {
    public static final Style field_240709_b_ = new Style(null, null, null);

    @Nullable private final Color color;
    @Nullable private final Boolean bold;
    @Nullable private final Boolean italic;

    private Style(@Nullable Color color, @Nullable Boolean bold, @Nullable Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public Style func_240718_a_(@Nullable Color color) { return new Style(color, bold, italic); }

    public Style func_240713_a_(@Nullable Boolean bold) { return new Style(color, bold, italic); }

    public Style func_240722_b_(@Nullable Boolean italic) { return new Style(color, bold, italic); }

    /** This style with a colour or format applied. */
    public Style applyFormatting(TextFormatting formatting) {
        if (formatting.isColor()) return func_240718_a_(Color.fromFormatting(formatting));
        return func_240713_a_(true);
    }

    /** This style's set values, with the unset ones taken from parent. */
    public Style withParent(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold, italic != null ? italic : parent.italic);
    }

    @Nullable
    public Color getColor() { return color; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style other && Objects.equals(color, other.color)
                && Objects.equals(bold, other.bold) && Objects.equals(italic, other.italic);
    }

    @Override
    public int hashCode() { return Objects.hash(color, bold, italic); }

    @Override
    public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}"; }
}
