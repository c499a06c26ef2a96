// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the integrated server with one world, its commands and its work queue.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ICommandSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer implements ICommandSource {
    private final ServerWorld world = new ServerWorld();
    private final Commands commands = new Commands();
    private final Queue<Runnable> queue = new ArrayDeque<>();
    /** Messages sent to the console. */
    public final List<ITextComponent> consoleMessages = new ArrayList<>();

    /** Starting the server registers the commands. */
    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerWorld world() { return world; }

    public Commands getCommands() { return commands; }

    public CommandSource consoleSource() { return new CommandSource(this, null, world, this, 4); }

    /** Host side: queues the work of a packet from a client; it runs right after the action. */
    public void queue(Runnable work) { queue.add(work); }

    /** Runs the queued work, including work queued while it runs. */
    public void runQueued() {
        Runnable work;
        while ((work = queue.poll()) != null) work.run();
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        consoleMessages.add(message);
    }
}
