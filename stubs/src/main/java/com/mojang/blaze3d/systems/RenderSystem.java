// Stand-in for the host (Minecraft 1.16.5 / Forge 36): render state; only the bound texture is kept.
package com.mojang.blaze3d.systems;

import net.minecraft.util.ResourceLocation;

public class RenderSystem {
    private static ResourceLocation boundTexture;

    public static void enableTexture() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void color4f(float red, float green, float blue, float alpha) {
    }

    public static void bindTexture(ResourceLocation texture) { boundTexture = texture; }

    public static ResourceLocation boundTexture() { return boundTexture; }
}
