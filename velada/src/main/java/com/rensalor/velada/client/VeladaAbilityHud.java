/*
 * Client-side HUD for the special ability, driven by shared static state. update() stores the
 * fighter and cooldown it is given, clientTick() counts the cooldown down between updates, and
 * render() draws a centered panel with the fighter name, power name and a cooldown bar. A blank
 * fighter id hides the panel completely.
 */
package com.rensalor.velada.client;

import com.rensalor.velada.VeladaDelCraft;

import java.util.Locale;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class VeladaAbilityHud {
    private static int cooldown;
    private static int maxCooldown;
    private static String fighter = "";

    private VeladaAbilityHud() {
    }

    /**
     * Negative cooldowns become 0 and the maximum is kept at least 1, so the division in render()
     * never divides by zero. A null id becomes empty, which hides the HUD.
     */
    public static void update(int cooldownTicks, int maxCooldownTicks, String fighterId) {
        cooldown = Math.max(0, cooldownTicks);
        maxCooldown = Math.max(1, maxCooldownTicks);
        fighter = fighterId == null ? "" : fighterId;
    }

    /**
     * The countdown runs locally, so the bar keeps moving between updates, and it stops at 0.
     */
    public static void clientTick() {
        if (cooldown > 0) {
            cooldown--;
        }
    }

    public static String currentFighterId() {
        return fighter;
    }

    /**
     * Only four fighter ids have a skin texture. "self" and unknown ids return null.
     */
    public static class_2960 selectedSkinTexture() {
        return switch (fighter) {
            case "plex", "fernanfloo", "illojuan", "thegrefg" -> VeladaDelCraft.id("textures/entity/" + fighter + ".png");
            default -> null;
        };
    }

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || fighter.isBlank()) {
            return;
        }
        String fighterName = switch (fighter) {
            case "plex" -> "PLEX";
            case "fernanfloo" -> "FERNANFLOO";
            case "illojuan" -> "ILLOJUAN";
            case "thegrefg" -> "THEGREFG";
            case "self" -> "TÚ";
            default -> fighter.toUpperCase(Locale.ROOT);
        };
        String powerName = switch (fighter) {
            case "plex" -> "FLASH DEVASTADOR · elimina a Curly";
            case "fernanfloo" -> "INVOCAR A CURLY";
            case "illojuan" -> "GOLPE DEMOLEDOR";
            case "thegrefg" -> "RÁFAGA DE VELOCIDAD";
            case "self" -> "EXPLOSIÓN CREEPER · no te daña";
            default -> "PODER ESPECIAL";
        };
        int width = 250;
        int height = 42;
        // The 250x42 panel is centered horizontally and its top sits 84 px above the bottom of the
        // screen.
        int x = (context.method_51421() - width) / 2;
        int y = context.method_51443() - 84;
        context.method_25294(x, y, x + width, y + height, 0xD0101010);
        context.method_49601(x, y, width, height, 0xFFFF3030);
        context.method_25303(client.field_1772, fighterName + "  ·  X", x + 7, y + 5, 0xFFFFFFFF);
        context.method_25303(client.field_1772, powerName, x + 7, y + 17, 0xFFFFD35A);
        // Gives the filled fraction. With cooldown 30 and max 60 this is 1 - 0.5 = 0.5, so 118 of
        // the 236 px bar is filled. The min() keeps the fraction from going negative when the
        // cooldown exceeds the max.
        float ready = 1.0F - Math.min(1.0F, cooldown / (float) maxCooldown);
        int barLeft = x + 7;
        int barTop = y + 31;
        int barWidth = width - 14;
        context.method_25294(barLeft, barTop, barLeft + barWidth, barTop + 6, 0xFF292929);
        context.method_25294(barLeft, barTop, barLeft + Math.round(barWidth * ready), barTop + 6, cooldown <= 0 ? 0xFF42D66B : 0xFFE0A52B);
        // Converts ticks to seconds at 20 ticks per second, e.g. 30 ticks shows "1.5s".
        String status = cooldown <= 0 ? "LISTO" : String.format(Locale.ROOT, "%.1fs", cooldown / 20.0F);
        context.method_25303(client.field_1772, status, x + width - 42, y + 5, cooldown <= 0 ? 0xFF72F18E : 0xFFFFC857);
    }
}
