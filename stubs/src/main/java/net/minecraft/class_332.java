// Stand-in for Minecraft 1.21.1: DrawContext (class_332). Paints into an image and keeps the text it draws.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_332 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;

    public class_332(BufferedImage image) {
        this.image = image;
        g = image.createGraphics();
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 9));
    }

    /** The menu background's blur: each pixel becomes the mean of the 5x5 square around it. */
    public void blur() {
        float[] box = new float[25];
        Arrays.fill(box, 1 / 25F);
        image.setData(new ConvolveOp(new Kernel(5, 5, box), ConvolveOp.EDGE_NO_OP, null).filter(image, null).getRaster());
    }

    public int method_51421() { return image.getWidth(); }
    public int method_51443() { return image.getHeight(); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /**
     * Text is drawn with an AWT monospaced font, not the game's glyphs, and every drawn string is
     * also kept in texts.
     */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        texts.add(text);
        g.setColor(new Color(0x3F000000 | (color & 0xFCFCFC) >> 2, true));
        g.drawString(text, x + 1, y + 8);
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 7);
        return x + renderer.method_1727(text);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_25303(renderer, text.getString(), centerX - renderer.method_1727(text.getString()) / 2, y, color);
    }
}
