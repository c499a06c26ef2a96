// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a text component that can be styled and appended to.
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230530_a_(Style style);

    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    default IFormattableTextComponent func_240702_b_(String text) {
        return func_230529_a_(new StringTextComponent(text));
    }

    default IFormattableTextComponent func_240700_a_(UnaryOperator<Style> change) {
        return func_230530_a_(change.apply(func_150256_b()));
    }

    /** The given style's set values win over this component's. */
    default IFormattableTextComponent func_240703_c_(Style style) {
        return func_230530_a_(style.withParent(func_150256_b()));
    }

    default IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
        return func_230530_a_(func_150256_b().applyFormatting(formatting));
    }

    default IFormattableTextComponent func_240701_a_(TextFormatting... formattings) {
        Style style = func_150256_b();
        for (TextFormatting formatting : formattings) style = style.applyFormatting(formatting);
        return func_230530_a_(style);
    }
}
