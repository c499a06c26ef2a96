/*
 * Makes the item a creative-only trigger that opens ArchivesNumberScreen for the hand it was used
 * in. Survival players get a pass result, and nothing happens.
 */
package melvotia.doors.items;

import melvotia.doors.client.gui.ArchivesNumberScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class ArchivesNumberItem extends Item {

    public ArchivesNumberItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemStack = playerIn.func_184586_b(handIn);

        if (playerIn.func_184812_l_()) {
            if (worldIn.func_201670_d()) {

                // The double lambda and the nested holder class keep the client-only screen and
                // Minecraft classes from loading on a dedicated server. This body runs only on the
                // client distribution.
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientOnlyHandler.openArchivesScreen(handIn));
            }
            // The same use yields SUCCESS on the client side and CONSUME on the server side.
            return ActionResult.func_233538_a_(itemStack, worldIn.func_201670_d());
        }

        return ActionResult.func_226250_c_(itemStack);
    }
    private static class ClientOnlyHandler {
        private static void openArchivesScreen(Hand hand) {
            Minecraft.func_71410_x().func_147108_a(new ArchivesNumberScreen(hand));
        }
    }
}
