// Stand-in for Brigadier: the source of a parsed line and the command it found (null if none).
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

public class CommandContextBuilder<S> {

    private final S source;
    private Command<S> command;

    public CommandContextBuilder(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public Command<S> getCommand() {
        return command;
    }

    public CommandContextBuilder<S> withCommand(Command<S> command) {
        this.command = command;
        return this;
    }

    public CommandContext<S> build() {
        return new CommandContext<>(source);
    }
}
