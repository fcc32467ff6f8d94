/*
 * Menu screen with two modes. "participation" shows five buttons for choosing whom to play as, and
 * any other mode string shows four end-of-fight options. Every button sends its action string to
 * the server in a UiActionPayload and then closes the screen. render() draws its own panel and
 * title, then the buttons on top.
 */
package com.rensalor.velada.client;

import com.rensalor.velada.network.UiActionPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class VeladaMenuScreen extends class_437 {
    private final String mode;

    public VeladaMenuScreen(String mode) {
        // Any mode other than "participation" gets the end-of-fight title.
        super(class_2561.method_43470(mode.equals("participation") ? "Elige cómo participar" : "Fin del combate"));
        this.mode = mode;
    }

    @Override
    protected void method_25426() {
        int w = 210;
        int x = (this.field_22789 - w) / 2;
        // Buttons are spaced 25 px apart, so the start offset depends on their number: 82 for
        // five, 58 for four. With a height of 240, participation starts at y 38 and its last
        // button sits at 138.
        int y = this.field_22790 / 2 - (mode.equals("participation") ? 82 : 58);
        if (mode.equals("participation")) {
            add(x, y, w, "JUGAR COMO YO", "self");
            y += 25;
            add(x, y, w, "JUGAR COMO PLEX", "plex");
            y += 25;
            add(x, y, w, "JUGAR COMO FERNANFLOO", "fernanfloo");
            y += 25;
            add(x, y, w, "JUGAR COMO ILLOJUAN", "illojuan");
            y += 25;
            add(x, y, w, "JUGAR COMO THEGREFG", "thegrefg");
        } else {
            add(x, y, w, "REVANCHA", "revenge");
            y += 25;
            add(x, y, w, "CONTINUAR LA VELADA", "continue");
            y += 25;
            add(x, y, w, "REINICIAR VELADA", "restart");
            y += 25;
            add(x, y, w, "FINALIZAR", "finish");
        }
    }

    /**
     * The action string is the only thing sent, so it must match what the server's handler
     * expects.
     */
    private void add(int x, int y, int w, String label, String action) {
        method_37063(class_4185.method_46430(class_2561.method_43470(label), button -> {
            ClientPlayNetworking.send(new UiActionPayload(action));
            method_25419();
        }).method_46434(x, y, w, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super's render is not called, so the children are drawn by the loop at the end, after
        // the panel, which puts them on top of it.
        method_25420(context, mouseX, mouseY, delta);
        int panelW = 250;
        // 180 px for the five-button layout and 150 px for the four-button one.
        int panelH = mode.equals("participation") ? 180 : 150;
        int left = (this.field_22789 - panelW) / 2;
        int top = (this.field_22790 - panelH) / 2;
        context.method_25294(left, top, left + panelW, top + panelH, 0xE0101010);
        context.method_49601(left, top, panelW, panelH, 0xFFFF3030);
        context.method_27534(field_22793, field_22785, this.field_22789 / 2, top + 12, 0xFFFFFFFF);
        for (var child : method_25396()) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        // Returns true only in participation mode. The override above returns false for every
        // mode.
        return mode.equals("participation");
    }
}
