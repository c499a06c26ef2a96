/*
 * Carries a text and a hand from the client to the server, which renames the item held in that
 * hand with a translated label followed by the text. encode and decode must write and read the two
 * fields in the same order, and handle defers the rename to the main thread.
 */
package melvotia.doors.network;

import melvotia.doors.init.ItemInit;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateArchivesNumberPacket {
    private final String number;
    private final Hand hand;

    public UpdateArchivesNumberPacket(String number, Hand hand) {
        this.number = number;
        this.hand = hand;
    }

    public static void encode(UpdateArchivesNumberPacket msg, PacketBuffer buffer) {
        buffer.func_180714_a(msg.number);
        buffer.func_179249_a(msg.hand);
    }

    public static UpdateArchivesNumberPacket decode(PacketBuffer buffer) {
        return new UpdateArchivesNumberPacket(
                buffer.func_218666_n(), 
                buffer.func_179257_a(Hand.class)
        );
    }

    public static void handle(UpdateArchivesNumberPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The rename is queued instead of run on the network thread, since it changes the player's
        // held item.
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            // A null sender, or a player failing the func_184812_l_ check, leaves the item
            // unchanged.
            if (player != null && player.func_184812_l_()) {
                ItemStack stack = player.func_184586_b(msg.hand);
                // Only the archives number item is renamed; any other stack in that hand is left
                // as it is.
                if (stack.func_77973_b() == ItemInit.ARCHIVES_NUMBER.get()) {
                    // For number "12" the name reads as the translated label, a space, then "12",
                    // with the style applied to the whole name.
                    IFormattableTextComponent customName = new TranslationTextComponent("item.doors.archives_number")
                            .func_240702_b_(" ")
                            .func_230529_a_(new StringTextComponent(msg.number))
                            .func_230530_a_(Style.field_240709_b_.func_240722_b_(false));
                    
                    stack.func_200302_a(customName);
                }
            }
        });
        // Marked handled at once, while the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
