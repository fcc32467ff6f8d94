// Stand-in for Minecraft 1.21.1: RegistryByteBuf (class_9129), the bytes of one packet, written then read.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * A fixed 65536 bytes, so writing past it throws, where Netty's buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readIndex;

    public void writeByte(int b) { bytes.put((byte) b); }
    public byte readByte() { return bytes.get(readIndex++); }
    public void writeFloat(float f) { bytes.putFloat(f); }
    public float readFloat() { float f = bytes.getFloat(readIndex); readIndex += 4; return f; }
}
