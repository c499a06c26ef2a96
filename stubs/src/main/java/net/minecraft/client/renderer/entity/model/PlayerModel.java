// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the player model.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
}
