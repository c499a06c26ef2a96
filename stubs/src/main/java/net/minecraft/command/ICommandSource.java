// Stand-in for the host (Minecraft 1.16.5 / Forge 36): something that receives command output (a player, the server console).
package net.minecraft.command;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSource {

    /** sendMessage */
    void func_145747_a(ITextComponent message, UUID sender);
}
