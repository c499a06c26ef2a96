// Stand-in for the host (Minecraft 1.16.5 / Forge 36): plain text.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() { return text; }
}
