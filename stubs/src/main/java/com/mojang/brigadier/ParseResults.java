// Stand-in for Brigadier: what parsing a command line found.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;

/**
 * Unlike Brigadier's, it keeps no parse exceptions.
 */
public class ParseResults<S> {

    private final CommandContextBuilder<S> context;
    private final StringReader reader;

    public ParseResults(CommandContextBuilder<S> context, StringReader reader) {
        this.context = context;
        this.reader = reader;
    }

    public CommandContextBuilder<S> getContext() {
        return context;
    }

    public StringReader getReader() {
        return reader;
    }
}
