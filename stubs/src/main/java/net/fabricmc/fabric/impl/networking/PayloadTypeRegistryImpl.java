// Stand-in for Fabric API's payload type registry: keeps each payload type's codec and puts payloads through it.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistryImpl implements PayloadTypeRegistry<class_9129> {
    public static final PayloadTypeRegistryImpl PLAY_S2C = new PayloadTypeRegistryImpl(), PLAY_C2S = new PayloadTypeRegistryImpl();
    private final Map<class_2960, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    @Override
    public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) throw new IllegalArgumentException("Payload type already registered: " + id.comp_2242());
        return new class_8710.class_9155<>(id, codec);
    }

    /** A payload of the type {@code id} read from the bytes in {@code buf}. */
    @SuppressWarnings("unchecked")
    public class_8710 read(class_2960 id, class_9129 buf) { return ((class_9139<class_9129, class_8710>) codecs.get(id)).decode(buf); }

    public long count(String namespace) { return codecs.keySet().stream().filter(id -> id.method_12836().equals(namespace)).count(); }

    /** What the other side gets: the payload encoded with its codec and decoded again. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T send(T payload) {
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) codecs.get(payload.method_56479().comp_2242());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().comp_2242());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
