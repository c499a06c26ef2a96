// Stand-in for the host (Minecraft 1.16.5 / Forge 36): who runs a command, with what permission, where its output goes.
package net.minecraft.command;

import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {

    private static final UUID NO_SENDER = new UUID(0L, 0L);

    private final ICommandSource output;
    @Nullable
    private final Entity entity;
    private final int permissionLevel;

    public CommandSource(ICommandSource output, @Nullable Entity entity, ServerWorld world, MinecraftServer server, int permissionLevel) {
        this.output = output;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    /** getEntity: the entity running the command, null for the console. */
    @Nullable
    public Entity func_197022_f() {
        return entity;
    }

    /** asPlayer: the player running the command, else a syntax error. */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** hasPermissionLevel */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** sendErrorMessage: the message in red. */
    public void func_197021_a(ITextComponent message) {
        output.func_145747_a(new StringTextComponent("").func_230529_a_(message).func_240699_a_(TextFormatting.RED), NO_SENDER);
    }
}
