// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a byte buffer that grows as it is written and is read from the front.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketBuffer {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public PacketBuffer writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past the end of the buffer");
        return bytes[readerIndex++];
    }

    public int readableBytes() { return writerIndex - readerIndex; }

    public PacketBuffer writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    /** A variable-length int: 7 bits a byte, high bit set while more follow. */
    public PacketBuffer func_150787_b(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("variable-length int too big");
    }

    /** A string as its UTF-8 length, then its bytes. */
    public PacketBuffer func_180714_a(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        func_150787_b(utf8.length);
        for (byte b : utf8) writeByte(b);
        return this;
    }

    public String func_218666_n() {
        int length = func_150792_a();
        if (length > readableBytes()) throw new IndexOutOfBoundsException("string longer than the buffer");
        String text = new String(bytes, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return text;
    }

    /** An enum as its ordinal. */
    public PacketBuffer func_179249_a(Enum<?> value) { return func_150787_b(value.ordinal()); }

    public <T extends Enum<T>> T func_179257_a(Class<T> type) { return type.getEnumConstants()[func_150792_a()]; }
}
