// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiteralCommandNode<S> {
    private final String literal;
    private final Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();

    public LiteralCommandNode(String literal, Command<S> command) { this.literal = literal; this.command = command; }

    public String getLiteral() { return literal; }
    public Command<S> getCommand() { return command; }
    /**
     * Brigadier exposes no mutable child map; it adds children through addChild.
     */
    public Map<String, LiteralCommandNode<S>> children() { return children; }
}
