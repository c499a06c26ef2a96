/*
 * Draws every SnareEntity with a SnareModel and a 0.3 shadow, always using the single texture
 * doors:textures/entity/snare.png.
 */
package melvotia.doors.client.renderer;

import melvotia.doors.client.model.SnareModel;
import melvotia.doors.entities.SnareEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer pour l'entité Snare
 */
public class SnareRenderer extends MobRenderer<SnareEntity, SnareModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("doors", "textures/entity/snare.png");

    public SnareRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SnareModel(), 0.3F);
    }

    @Override
    public ResourceLocation func_110775_a(SnareEntity entity) {
        // The same texture is returned for every snare, whatever the entity's state.
        return TEXTURE;
    }
}
