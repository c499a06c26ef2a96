// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a title, subtitle or action bar line, or the title timings.
package net.minecraft.network.play.server;

import javax.annotation.Nullable;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public class STitlePacket implements IPacket<Object> {
    private final Type type;
    @Nullable private final ITextComponent message;
    private final int fadeIn;
    private final int stay;
    private final int fadeOut;

    public STitlePacket(Type type, ITextComponent message) {
        this(type, message, -1, -1, -1);
    }

    /** The timings of the titles that follow, in ticks. */
    public STitlePacket(int fadeIn, int stay, int fadeOut) {
        this(Type.TIMES, null, fadeIn, stay, fadeOut);
    }

    private STitlePacket(Type type, @Nullable ITextComponent message, int fadeIn, int stay, int fadeOut) {
        this.type = type;
        this.message = message;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public Type getType() { return type; }

    @Nullable
    public ITextComponent getMessage() { return message; }

    @Override
    public String toString() {
        return "STitlePacket{" + type + (message != null ? " " + message.getString() : " " + fadeIn + "/" + stay + "/" + fadeOut) + "}";
    }

    /**
     * Only four types exist here, while the game's enum also has CLEAR and RESET.
     */
    public enum Type {
        TITLE,
        SUBTITLE,
        ACTIONBAR,
        TIMES
    }
}
