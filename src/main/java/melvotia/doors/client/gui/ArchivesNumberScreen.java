/*
 * Client screen that lets the player type a short text value and send it to the server together
 * with the hand passed in at construction. The setup method builds a centred text field and an
 * apply button. The button sends an UpdateArchivesNumberPacket on DoorsNetwork.CHANNEL, and the
 * render method draws the background, title and field before the inherited widgets.
 */
package melvotia.doors.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import melvotia.doors.network.DoorsNetwork;
import melvotia.doors.network.UpdateArchivesNumberPacket;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.Hand;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Screen pour définir le numéro Archives d'une ampoule
 */
public class ArchivesNumberScreen extends Screen {
    /**
     * Sent unchanged in the packet, so the server can tell which hand's item the value belongs to.
     */
    private final Hand hand;
    private TextFieldWidget numberInput;

    public ArchivesNumberScreen(Hand hand) {
        super(new TranslationTextComponent("gui.doors.archives_number.title"));
        this.hand = hand;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        // Layout is relative to the screen centre: the field spans centerX-100 to centerX+100 at
        // centerY-10, and the button sits 25 pixels below centre.
        int centerX = this.field_230708_k_ / 2;
        int centerY = this.field_230709_l_ / 2;

        // Field de saisie pour le numéro
        this.numberInput = new TextFieldWidget(this.field_230712_o_, centerX - 100, centerY - 10, 200, 20, 
            new TranslationTextComponent("gui.doors.archives_number.placeholder"));
        this.numberInput.func_146203_f(32); // Limite à 32 caractères
        this.func_230481_d_(this.numberInput);
        this.func_212928_a(this.numberInput);

        // Bouton de validation
        this.func_230480_a_(new Button(centerX - 50, centerY + 25, 100, 20, 
            new TranslationTextComponent("gui.doors.archives_number.apply"), button -> {
                String number = numberInput.func_146179_b();
                // The trim is only used for this check; the untrimmed text is what gets sent, so "
                // 12 " travels with its spaces while "   " sends nothing.
                if (!number.trim().isEmpty()) {
                    DoorsNetwork.CHANNEL.sendToServer(new UpdateArchivesNumberPacket(number, hand));
                }
                // The screen closes whether or not a packet was sent, so blank input simply
                // dismisses it.
                this.func_231175_as__();
            }));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        
        // The title is drawn 50 pixels above centre, clear of the field at centerY-10.
        int centerY = this.field_230709_l_ / 2;
        
        // Titre
        this.func_238472_a_(matrixStack, this.field_230712_o_, this.field_230704_d_, 
            this.field_230708_k_ / 2, centerY - 50, 0xFFFFFF);
        
        // Champ de saisie
        this.numberInput.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        
        // Called last so the registered button is drawn over the background and title.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231177_au__() {
        return false; // Ne met pas le jeu en pause
    }
}
