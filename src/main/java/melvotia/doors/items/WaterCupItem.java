/*
 * A cup that can be drunk only when full; drinking costs one point of damage and shows a random
 * complaint on the action bar. Fullness lives in the stack tag's is_empty flag. isEmpty reads it,
 * setEmpty writes it, the right-click check consults it, and finishing the drink sets it again.
 * The stack itself is never consumed.
 */
package melvotia.doors.items;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class WaterCupItem extends Item {
    private static final Random RANDOM = new Random();
    private static final String[] MESSAGES = {
            "This is not good for my teeth",
            "This burned my tongue",
            "Tastes like battery acid...",
            "Why did I drink this?",
            "Ouch! That hurt..."
    };

    public WaterCupItem(Properties properties) {
        super(properties);
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        // The creative-tab stack is marked empty explicitly, though a stack with no tag already
        // counts as empty.
        if (this.func_194125_a(group)) {
            ItemStack stack = new ItemStack(this);
            setEmpty(stack, true);
            items.add(stack);
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // An empty cup passes, so the use falls through to other handling instead of starting the
        // drink animation.
        if (!isEmpty(stack)) {
            player.func_184598_c(hand);
            return ActionResult.func_226249_b_(stack);
        }
        return ActionResult.func_226250_c_(stack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Damage, message and emptying happen only on the server; on the client the stack is
        // returned unchanged.
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            player.func_70097_a(DamageSource.field_76376_m, 1.0F);

            // nextInt over the array length gives each of the five lines an equal chance. Passing
            // true sends the text to the action bar rather than to chat.
            String randomMessage = MESSAGES[RANDOM.nextInt(MESSAGES.length)];
            player.func_146105_b(new StringTextComponent(randomMessage), true);
            setEmpty(stack, true);
        }
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }

    public static boolean isEmpty(ItemStack stack) {
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("is_empty")) {
            return stack.func_77978_p().func_74767_n("is_empty");
        }
        // A stack with no tag, or with a tag that lacks the key, counts as empty, so only an
        // explicit false makes the cup drinkable.
        return true;
    }

    public static void setEmpty(ItemStack stack, boolean empty) {
        // The tag is created if the stack has none, so this works on a fresh stack.
        stack.func_196082_o().func_74757_a("is_empty", empty);
    }
}
