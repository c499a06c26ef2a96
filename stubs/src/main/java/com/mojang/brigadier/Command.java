// Stand-in for Brigadier: what a command runs; returns its result (0 when nothing was done).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {

    int run(CommandContext<S> context) throws CommandSyntaxException;
}
