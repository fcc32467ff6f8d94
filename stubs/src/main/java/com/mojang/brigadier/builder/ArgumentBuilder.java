// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    Command<S> command;

    /**
     * Only literal children work here, as other builders throw; Brigadier also accepts argument
     * builders.
     */
    public T then(ArgumentBuilder<S, ?> argument) { children.add((LiteralArgumentBuilder<S>) argument); return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }

    protected abstract T getThis();
}
