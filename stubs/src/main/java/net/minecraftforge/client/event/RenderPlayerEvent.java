// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted around the drawing of a player.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
    private final PlayerEntity player;
    private final PlayerRenderer renderer;

    public RenderPlayerEvent(PlayerEntity player, PlayerRenderer renderer, MatrixStack matrixStack) {
        this.player = player;
        this.renderer = renderer;
    }

    public PlayerEntity getPlayer() { return player; }

    public PlayerRenderer getRenderer() { return renderer; }

    /** Posted before the player draws; canceled, the player is not drawn. */
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(PlayerEntity player, PlayerRenderer renderer, MatrixStack matrixStack) {
            super(player, renderer, matrixStack);
        }
    }
}
