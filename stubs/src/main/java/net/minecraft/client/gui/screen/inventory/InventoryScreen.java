// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the player's inventory screen.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

public class InventoryScreen extends Screen {
    public InventoryScreen(PlayerEntity player) {
        super(new TranslationTextComponent("container.crafting"));
    }
}
