package melvotia.doors.events;

import melvotia.doors.items.ShieldPotionItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This uses the Forge event bus by default, which is the bus LivingDamageEvent fires on.
 */
@Mod.EventBusSubscriber(modid = "doors")
public class ShieldDamageHandler {

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        // Check if the entity taking damage is a Player
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();

            // LivingDamageEvent fires just before health is lowered by the event's amount, so the
            // health left after the damage is the current health less that amount.
            float remainingHealth = player.func_110143_aJ() - event.getAmount();

            // Max health follows the remaining health but never drops below 20.
            float newMaxHealth = Math.max(20.0f, remainingHealth);

            // For example, 7 health left gives a max of 20, and 26 left gives 26. Above 20,
            // the max always equals the health that remains.
            ShieldPotionItem.updateMaxHealthAttribute(player, newMaxHealth);
        }
    }
}
