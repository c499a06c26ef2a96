// Stand-in for the host (Minecraft 1.16.5 / Forge 36): drawing helpers; each draw is recorded, not rasterised.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractGui {
    public static final ResourceLocation field_230665_h_ = new ResourceLocation("textures/gui/icons.png");

    /** A textured rectangle drawn with the bound texture; a null texture is a plain fill. */
    public record Draw(ResourceLocation texture, int x, int y, int width, int height) {}

    /** A line of text drawn at a place (x is the left edge, or the centre for centred text). */
    public record Text(String text, int x, int y, int color) {}

    /** Every rectangle drawn, in order. */
    public static final List<Draw> DRAWS = new ArrayList<>();
    /** Every text drawn, in order. */
    public static final List<Text> TEXTS = new ArrayList<>();

    /** Blit of a region scaled to width by height. */
    public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float u, float v,
                                      int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        DRAWS.add(new Draw(RenderSystem.boundTexture(), x, y, width, height));
    }

    /** Blit of a width by height region. */
    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height,
                                      int textureWidth, int textureHeight) {
        DRAWS.add(new Draw(RenderSystem.boundTexture(), x, y, width, height));
    }

    /** Text centred on x. */
    public static void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
        TEXTS.add(new Text(text.getString(), x, y, color));
    }
}
