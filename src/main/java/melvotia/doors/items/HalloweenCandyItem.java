/*
 * Defines a single-stack candy that is eaten like food with no hunger value; when eating finishes,
 * it applies one of three effects chosen by the CandyType given at construction.
 */
package melvotia.doors.items;

import melvotia.doors.candy.HalloweenCandyEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class HalloweenCandyItem extends Item {
    
    public enum CandyType {
        MISCHEVIOUS, // Uccide il player
        MOON,        // Night Vision (10s) + Glowing (10s)
        OTHER        // Random effect
    }

    /**
     * Fixed at construction; it picks the branch taken in applyCandyEffect.
     */
    private final CandyType type;

    public HalloweenCandyItem(Properties properties, CandyType type) {
        // Stack size 1 and a food with zero hunger that can be eaten even when full, so the candy
        // is usable at any time.
        super(properties.func_200917_a(1).func_221540_a(new Food.Builder().func_221456_a(0).func_221455_b().func_221453_d()));
        this.type = type;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.EAT;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32; // Come una mela
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        // Only players are handled; any other entity that finishes eating keeps the stack and gets
        // no effect.
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;

            // Creative players keep the candy.
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }

            // Effects are applied on the server only, after the stack was shrunk on both sides.
            if (!worldIn.func_201670_d()) {
                applyCandyEffect(player, type);
            }
        }
        return stack;
    }

    private void applyCandyEffect(PlayerEntity player, CandyType candyType) {
        switch (candyType) {
            case MISCHEVIOUS:
                player.field_71075_bZ.field_75102_a = false; // Toglie l'invulnerabilità per permettere la morte
                player.func_70606_j(0.0F); // Uccide il player
                player.func_174812_G(); // Assicura che sia rimosso
                break;
            case MOON:
                // 200 ticks is 10 seconds at 20 ticks per second, at amplifier 0 with the ambient
                // and particle flags off.
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 200, 0, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_188423_x, 200, 0, false, false));
                break;
            case OTHER:
                HalloweenCandyEffects.triggerRandomEffect(player);
                break;
            default:
                break;
        }
    }
}
