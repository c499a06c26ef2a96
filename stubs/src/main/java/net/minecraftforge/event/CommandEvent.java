// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted on the Forge bus after a command line is parsed and before it runs.
package net.minecraftforge.event;

import com.mojang.brigadier.ParseResults;

import net.minecraft.command.CommandSource;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Canceled: the command does not run. */
@Cancelable
public class CommandEvent extends Event {

    private final ParseResults<CommandSource> parseResults;

    public CommandEvent(ParseResults<CommandSource> parseResults) {
        this.parseResults = parseResults;
    }

    public ParseResults<CommandSource> getParseResults() {
        return parseResults;
    }
}
