// Stand-in for the host (Minecraft 1.16.5 / Forge 36): binds textures by name.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
        RenderSystem.bindTexture(texture);
    }
}
