// Stand-in for Brigadier's CommandDispatcher: literal commands only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralCommandNode<S>> roots = new LinkedHashMap<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // A literal registered twice replaces the earlier node here; Brigadier merges the two.
        roots.put(node.getLiteral(), node);
        return node;
    }

    /** Walks the words of {@code input} down the literals and runs the command of the last one. */
    public int execute(String input, S source) {
        Map<String, LiteralCommandNode<S>> level = roots;
        LiteralCommandNode<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = level.get(word);
            if (node == null) break;
            level = node.children();
        }
        if (node == null || node.getCommand() == null) throw new IllegalArgumentException("Unknown or incomplete command: /" + input.trim());
        return node.getCommand().run(new CommandContext<>(source));
    }
}
