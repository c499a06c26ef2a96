// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the server's command dispatcher and how a typed line is run.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class Commands {

    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    /** literal */
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<CommandSource> getDispatcher() {
        return dispatcher;
    }

    /**
     * Runs a line as typed (a leading slash is skipped but stays in the parse results' reader):
     * posts {@link CommandEvent} (canceled: 0), runs the command, and sends a failure to the source
     * in red (0).
     */
    public int runCommand(CommandSource source, String line) {
        StringReader reader = new StringReader(line);
        if (line.startsWith("/")) {
            reader.setCursor(1);
        }
        ParseResults<CommandSource> parse = dispatcher.parse(reader, source);
        if (MinecraftForge.EVENT_BUS.post(new CommandEvent(parse))) {
            return 0;
        }
        try {
            return dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }
}
