/*
 * Applies one randomly chosen outcome to a player. A uniform roll from 0 to 37 selects one branch
 * of an if-else chain. Each branch calls func_70691_i, func_195064_c, func_70097_a or func_70024_g
 * on the player, using fixed amounts or new EffectInstance objects. Nothing is kept between calls,
 * so callers only pass the player.
 */
package melvotia.doors.candy;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class HalloweenCandyEffects {

    /**
     * Each call rolls on its own. The numbered branches cover rolls 0 to 32 one each, and rolls 33
     * to 37 all fall through to the last else.
     */
    public static void triggerRandomEffect(PlayerEntity player) {
        Random rand = new Random();
        // nextInt(38) yields 0 to 37 inclusive. A new branch must either raise this bound or take
        // one of the values that now reach the else.
        int eventRoll = rand.nextInt(38);

        if (eventRoll == 0) {
            player.func_70691_i(12.5f);
        } else if (eventRoll == 1) {
            player.func_70691_i(25f);
        } else if (eventRoll == 2) {
            player.func_70691_i(5f);
        } else if (eventRoll == 3) {
            player.func_70691_i(10f);
        } else if (eventRoll == 4) {
            player.func_70691_i(20f);
        } else if (eventRoll == 5) {
            player.func_70691_i(40f);
        } else if (eventRoll == 6) {
            // The EffectInstance arguments are effect, duration in ticks, amplifier and two false
            // flags. At 20 ticks per second, 600 lasts 30 seconds, and amplifier 0 is the first
            // level.
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 0, false, false));
        } else if (eventRoll == 7) {
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 1200, 2, false, false));
        } else if (eventRoll == 8) {
            player.func_195064_c(new EffectInstance(Effects.field_188423_x, 600, 0, false, false));
        } else if (eventRoll == 9) {
            player.func_70691_i(50f);
            player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
        } else if (eventRoll == 10) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 1, false, false));
        } else if (eventRoll == 11) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 160, 2, false, false));
        } else if (eventRoll == 12) {
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 4, false, false));
            // Both effects here last only 40 ticks, two seconds. Amplifier 255 is far above the
            // levels used by every other branch.
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 255, false, false));
        } else if (eventRoll == 13) {
            // Sets health through func_70606_j to half of func_110138_aP whatever the current
            // value, so this can raise or lower it. With 20 the target is 10.
            float targetHealth = player.func_110138_aP() * 0.5f;
            player.func_70606_j(targetHealth);
        } else if (eventRoll == 14) {
            player.func_70097_a(DamageSource.field_76376_m, 4.0f);
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 800, 0, false, false));
        } else if (eventRoll == 15) {
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 800, 2, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, 0, false, false));
        } else if (eventRoll == 16) {
            player.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 0, false, false));
        } else if (eventRoll == 17) {
            player.func_195064_c(new EffectInstance(Effects.field_76431_k, 300, 0, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 1, false, false));
        } else if (eventRoll == 18) {
            // Adds to motion using the outer two components of func_70040_Z, each scaled by 1.5,
            // with a fixed 0.4 in the middle. func_70040_Z is called once per component.
            player.func_70024_g(player.func_70040_Z().field_72450_a * 1.5, 0.4, player.func_70040_Z().field_72449_c * 1.5);
        } else if (eventRoll == 19) {
            player.func_70015_d(5); 
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1, false, false));
        } else if (eventRoll == 20) {
            // The amount scales with current func_110143_aJ: at 20 it deals 6, at 5 it deals 1.5,
            // so this branch weakens as that value drops.
            player.func_70097_a(DamageSource.field_76376_m, player.func_110143_aJ() * 0.3f);
        } else if (eventRoll == 21) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 60, 4, false, false));
        } else if (eventRoll == 22) {
            player.func_70097_a(DamageSource.func_188405_b((LivingEntity) null), 20.0F);
        } else if (eventRoll == 23) {
            player.func_70097_a(DamageSource.field_76376_m, 5.0F);
        } else if (eventRoll == 24) {
            player.func_70097_a(DamageSource.field_76376_m, 8.0F);
        } else if (eventRoll == 25) {
            player.func_195064_c(new EffectInstance(Effects.field_76440_q, 200, 0, false, false));
        } else if (eventRoll == 26) {
            player.func_70097_a(DamageSource.field_76376_m, 20.0F);
        } else if (eventRoll == 27) {
            player.func_195064_c(new EffectInstance(Effects.field_76440_q, 300, 0, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 300, 0, false, false));
        } else if (eventRoll == 28) {
            player.func_70097_a(DamageSource.field_76377_j, 4.0F);
            player.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0, false, false));
        } else if (eventRoll == 29) {
            player.func_195064_c(new EffectInstance(Effects.field_82731_v, 100, 0, false, false));
        } else if (eventRoll == 30) {
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 0, false, false));
        } else if (eventRoll == 31) {
            player.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 1, false, false));
        } else if (eventRoll == 32) {
            player.func_195064_c(new EffectInstance(Effects.field_188424_y, 40, 0, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 0, false, false));
        } else {
            // Rolls 33 to 37 all land here, so this 2-point damage has five chances in 38 against
            // one for each numbered outcome.
            player.func_70097_a(DamageSource.field_76376_m, 2.0f);
        }
    }
}
