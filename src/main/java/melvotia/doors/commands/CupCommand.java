/*
 * Registers the "/cup fill" command for sources with permission level 2. It marks the WaterCupItem
 * held in the player's main hand as full, then reports success or failure to that player in chat.
 */
package melvotia.doors.commands;

import com.mojang.brigadier.CommandDispatcher;

import melvotia.doors.items.WaterCupItem;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class CupCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("cup")
                .requires(source -> source.func_197034_c(2)) // Permission opérateur niveau 2
                .then(Commands.func_197057_a("fill")
                        .executes(context -> {
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            ItemStack itemInHand = player.func_184586_b(Hand.MAIN_HAND);

                            // Only the main hand is checked, so a cup held in the off hand still
                            // gets the red failure message.
                            if (itemInHand.func_77973_b() instanceof WaterCupItem) {
                                // Changes the held stack in place, so no item is given or
                                // replaced.
                                WaterCupItem.setEmpty(itemInHand, false);
                                player.func_145747_a(new StringTextComponent("Gobelet rempli avec succ\u00e8s !")
                                    .func_240699_a_(TextFormatting.GREEN), player.func_110124_au());
                                // Returning 1 counts as one success; the failure branch returns 0,
                                // so the command reports nothing done.
                                return 1;
                            } else {
                                player.func_145747_a(new StringTextComponent("Vous devez tenir un gobelet en main principale !")
                                    .func_240699_a_(TextFormatting.RED), player.func_110124_au());
                                return 0;
                            }
                        })
                )
        );
    }
}
