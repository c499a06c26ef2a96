// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a player on the server, with its connection, game type and permission level.
package net.minecraft.entity.player;

import net.minecraft.command.CommandSource;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import standin.Host;

public class ServerPlayerEntity extends PlayerEntity {
    /** Records the packets the player is sent. */
    public final ServerPlayNetHandler field_71135_a;
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager();
    /** Permission level for commands: 0 a plain player, 2 and up an operator. */
    public int permissionLevel;

    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
        this.field_71135_a = new ServerPlayNetHandler(this);
    }

    @Override
    public void func_71033_a(GameType type) {
        super.func_71033_a(type);
        if (type != GameType.NOT_SET) field_71134_c.setGameType(type);
    }

    /** The source of the commands this player runs. */
    public CommandSource func_195051_bN() {
        return new CommandSource(this, this, (ServerWorld) field_70170_p, Host.server(), permissionLevel);
    }
}
