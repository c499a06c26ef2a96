/*
 * Makes drinkable shield potions that raise a player's health above the usual cap by way of a
 * max-health modifier. use refuses to start drinking when health is already at the large cap of
 * 40, or at the small cap of 35 for a small potion, and shows a message on the client; otherwise
 * drinking runs for 32 ticks. finishUsingItem, on the server, raises health by the size's amount
 * up to its cap, first setting the max-health attribute to that target through
 * updateMaxHealthAttribute.
 */
package melvotia.doors.items;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class ShieldPotionItem extends Item {

    // UUID estable para que la vida extra no se duplique
    public static final UUID BASE_HEALTH_MODIFIER_UUID = UUID.fromString("d8f31b41-3832-47ba-89d2-5b912384a2f8");

    /**
     * Heal amount and cap for each size, read by use and finishUsingItem. The large cap is also
     * the ceiling for every potion.
     */
    public enum Type {
        /**
         * Small adds 5 health up to 35; large adds 10 up to 40.
         */
        SMALL(5.0F, 35.0F),
        LARGE(10.0F, 40.0F);

        private final float healthAmount;
        private final float maxHealthThreshold;

        Type(float healthAmount, float maxHealthThreshold) {
            this.healthAmount = healthAmount;
            this.maxHealthThreshold = maxHealthThreshold;
        }
        public float getHealthAmount() { return healthAmount; }
        public float getMaxHealthThreshold() { return maxHealthThreshold; }
    }

    private final Type potionType;

    public ShieldPotionItem(Properties properties, Type potionType) {
        super(properties);
        this.potionType = potionType;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // use -> func_77659_a
        ItemStack itemStack = player.func_184586_b(hand); // getItemInHand -> func_184586_b
        float currentHealth = player.func_110143_aJ(); // getHealth -> func_110143_aJ
        
        // The large cap is checked first for both sizes, so at 40 or more either potion fails.
        if (currentHealth >= Type.LARGE.getMaxHealthThreshold()) {
            // The message is shown only on the client, while both sides return the same fail
            // result.
            if (world.field_72995_K) { // isClientSide -> field_72995_K
                player.func_146105_b(new StringTextComponent("ur shield is already maxed out bro stop taking shield rn"), true); // displayClientMessage -> func_146105_b
            }
            return ActionResult.func_226251_d_(itemStack); // fail -> func_226251_d_
        }
        
        // A small potion also fails from 35 up, while a large one can still be drunk between 35
        // and 40.
        if (potionType == Type.SMALL && currentHealth >= Type.SMALL.getMaxHealthThreshold()) {
            if (world.field_72995_K) {
                player.func_146105_b(new StringTextComponent("ur already at 75 shield u cant pop a mini rn"), true);
            }
            return ActionResult.func_226251_d_(itemStack);
        }
        
        // Starting use only begins the drink; finishUsingItem applies the effect once the 32-tick
        // duration runs out.
        player.func_184598_c(hand); // startUsingItem -> func_184598_c
        return ActionResult.func_226249_b_(itemStack); // consume -> func_226249_b_
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) { // finishUsingItem -> func_77654_b
        if (!world.field_72995_K && entity instanceof PlayerEntity) { // isClientSide -> field_72995_K
            PlayerEntity player = (PlayerEntity) entity;
            float currentHealth = player.func_110143_aJ(); // getHealth -> func_110143_aJ
            float targetHealth;

            // Example: at 32 health a small potion targets min(37, 35) = 35, adding 3; a large one
            // targets min(42, 40) = 40, adding 8.
            if (potionType == Type.SMALL) {
                targetHealth = Math.min(currentHealth + Type.SMALL.getHealthAmount(), Type.SMALL.getMaxHealthThreshold());
            } else {
                targetHealth = Math.min(currentHealth + Type.LARGE.getHealthAmount(), Type.LARGE.getMaxHealthThreshold());
            }

            // Zero or less means there is nothing to add, and the attribute is left as it was.
            float addedHealth = targetHealth - currentHealth;
            if (addedHealth > 0) {
                // The max is raised before healing so the heal fits under the new max. The max is
                // set to the target, not raised by the amount: at 12 health with an existing +20
                // modifier, a small potion targets 17, so the modifier is removed and max falls
                // back to its value without it.
                updateMaxHealthAttribute(player, targetHealth);
                player.func_70691_i(addedHealth); // heal -> func_70691_i
            }

            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                    SoundEvents.field_187664_bz, SoundCategory.PLAYERS, 1.0f, 1.0f); // playSound -> func_184148_a

            // Creative players keep the potion; others lose one, and the returned stack is that
            // same object, possibly now empty.
            if (!player.func_184812_l_()) { // isCreative -> func_184812_l_
                stack.func_190918_g(1); // shrink -> func_190918_g
            }
        }
        return stack;
    }

    public static void updateMaxHealthAttribute(PlayerEntity player, float targetMaxHealth) {
        ModifiableAttributeInstance maxHealthAttr = player.func_110148_a(Attributes.field_233818_a_); // getAttribute -> func_110148_a
        
        if (maxHealthAttr != null) {
            // The old modifier is removed first, so a repeat call replaces the bonus instead of
            // stacking it.
            maxHealthAttr.func_188479_b(BASE_HEALTH_MODIFIER_UUID); // removeModifier -> func_188479_b
            
            // The bonus is how far the target exceeds 20: a target of 35 gives +15, 40 gives +20,
            // and any target of 20 or less leaves no modifier at all.
            double bonusNeeded = Math.max(0.0, targetMaxHealth - 20.0F);
            
            if (bonusNeeded > 0) {
                maxHealthAttr.func_233769_c_(new AttributeModifier( // addPermanentModifier -> func_233769_c_
                    BASE_HEALTH_MODIFIER_UUID, 
                    "Doors Shield Potion Health", 
                    bonusNeeded, 
                    AttributeModifier.Operation.ADDITION
                ));
            }
        }
    }

    @Override
    public int func_77626_a(ItemStack stack) { return 32; } // getUseDuration -> func_77626_a

    @Override
    public UseAction func_77661_b(ItemStack stack) { return UseAction.DRINK; } // getUseAnimation -> func_77661_b
}
