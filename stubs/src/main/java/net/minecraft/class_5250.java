// Stand-in for Minecraft 1.21.1: MutableText (class_5250), a literal with an optional colour.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;
    public class_124 color;

    class_5250(String string) { this.string = string; }

    public class_5250 method_27692(class_124 formatting) { color = formatting; return this; }
    @Override public String getString() { return string; }
    @Override public String toString() { return color == null ? string : "(" + color.colour + ") " + string; }
}
