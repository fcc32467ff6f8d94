// Stand-in for Minecraft 1.21.1: Screen (class_437). Sized and built by init, draws its background, then its children; Escape
// closes it if it allows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    protected final class_2561 field_22785;
    protected final List<class_364> field_22786 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22786.clear();
        method_25426();
    }

    protected void method_25426() { }
    protected <T extends class_364> T method_37063(T child) { field_22786.add(child); return child; }
    public List<class_364> method_25396() { return field_22786; }
    List<String> labels() { return field_22786.stream().filter(c -> c instanceof class_4185).map(c -> ((class_4185) c).method_25369().getString()).toList(); }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : field_22786) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }
    /** The background blurs what is drawn so far, then darkens it. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
        context.method_25294(0, 0, field_22789, field_22790, 0x90101010);
    }

    public void method_25419() { field_22787.method_1507(null); }
    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }

    /** Escape (256) closes the screen when it allows. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256 || !method_25422()) return false;
        method_25419();
        return true;
    }
}
