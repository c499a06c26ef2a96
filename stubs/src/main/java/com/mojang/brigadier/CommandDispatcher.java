// Stand-in for Brigadier: holds the command tree, parses lines word by word and runs what they name.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {

    private final CommandNode<S> root = new CommandNode<>("", null, source -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /** Follows the space-separated words from the reader's cursor through nodes the source may use. */
    public ParseResults<S> parse(StringReader reader, S source) {
        CommandContextBuilder<S> context = new CommandContextBuilder<>(source);
        CommandNode<S> node = root;
        // Only literal children are matched here, by exact name and one word at a time; real
        // Brigadier also parses argument nodes.
        for (String word : reader.getRemaining().split(" ", -1)) {
            node = node.getChild(word);
            if (node == null || !node.canUse(source)) {
                return new ParseResults<>(context, reader);
            }
        }
        context.withCommand(node.getCommand());
        return new ParseResults<>(context, reader);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        Command<S> command = parse.getContext().getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + parse.getReader().getString());
        }
        return command.run(parse.getContext().build());
    }
}
