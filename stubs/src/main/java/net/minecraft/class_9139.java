// Stand-in for Minecraft 1.21.1: PacketCodec (class_9139), writes a value into a buffer and reads it back.
package net.minecraft;

import com.mojang.datafixers.util.Function3;

import java.util.function.Function;

/**
 * Unlike the game's of, whose encoder takes the value first, this encoder takes the buffer first.
 */
public interface class_9139<B, V> {
    V decode(B buf);
    void encode(B buf, V value);

    static <B, V> class_9139<B, V> of(java.util.function.BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
        return of((buf, c) -> codec1.encode(buf, from1.apply(c)), buf -> to.apply(codec1.decode(buf)));
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                            class_9139<? super B, T3> codec3, Function<C, T3> from3, Function3<T1, T2, T3, C> to) {
        return of((buf, c) -> { codec1.encode(buf, from1.apply(c)); codec2.encode(buf, from2.apply(c)); codec3.encode(buf, from3.apply(c)); },
            buf -> to.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf)));
    }
}
