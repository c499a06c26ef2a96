// Stand-in for the host (Minecraft 1.16.5 / Forge 36): text named by a translation key; no language file is loaded, so it reads as the key.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    @Override
    public String func_150261_e() { return key; }
}
