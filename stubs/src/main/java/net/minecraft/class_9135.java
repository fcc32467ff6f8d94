// Stand-in for Minecraft 1.21.1: PacketCodecs (class_9135): var-ints, floats and UTF-8 strings as the game writes them.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9135::writeVarInt, class_9135::readVarInt);
    public static final class_9139<class_9129, Float> field_48552 = class_9139.of(class_9129::writeFloat, class_9129::readFloat);
    /**
     * Unlike the game's string codec, no maximum length is enforced.
     */
    public static final class_9139<class_9129, String> field_48554 = class_9139.of((buf, s) -> {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, utf8.length);
        for (byte b : utf8) buf.writeByte(b);
    }, buf -> {
        byte[] utf8 = new byte[readVarInt(buf)];
        for (int i = 0; i < utf8.length; i++) utf8[i] = buf.readByte();
        return new String(utf8, StandardCharsets.UTF_8);
    });

    private class_9135() { }

    private static void writeVarInt(class_9129 buf, int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte(value & 0x7F | 0x80); value >>>= 7; }
        buf.writeByte(value);
    }

    /**
     * Unlike the game, no five-byte limit is enforced on var-ints.
     */
    private static int readVarInt(class_9129 buf) {
        int value = 0, shift = 0;
        byte b;
        do { b = buf.readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }
}
