// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a piece of text with a style and following siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    Style func_150256_b();

    /** This component's own text, without its siblings. */
    String func_150261_e();

    List<ITextComponent> func_150253_a();

    /** The whole text: own text, then each sibling's. */
    default String getString() {
        StringBuilder text = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : func_150253_a()) text.append(sibling.getString());
        return text.toString();
    }
}
