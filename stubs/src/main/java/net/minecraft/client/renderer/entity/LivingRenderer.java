// Stand-in for the host (Minecraft 1.16.5 / Forge 36): draws a living entity with its model and layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected final M model;
    private final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    protected LivingRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
        this.model = model;
    }

    @Override
    public M func_217764_d() { return model; }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return layers.add(layer);
    }

    public List<LayerRenderer<T, M>> layers() { return layers; }

    /** The overlay for an entity (no hurt tint in the stand-in). */
    public static int func_229117_c_(LivingEntity entity, float u) {
        return 0;
    }
}
