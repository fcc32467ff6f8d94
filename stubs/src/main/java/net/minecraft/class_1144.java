// Stand-in for Minecraft 1.21.1: SoundManager (class_1144). Resolves each id through the sounds.json of its namespace
// on the class path, prints what plays and stops, and keeps a looping or ticking sound playing until it is stopped or done.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class class_1144 {
    private final Map<String, JsonObject> soundsJson = new HashMap<>();
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        class_2960 id = sound.method_4775();
        if (!sounds(id.method_12836()).has(id.method_12832())) { System.out.println("[client] unknown sound " + id + ", not played"); return; }
        System.out.printf(Locale.ROOT, "[client] play %s [%s]%s volume %.2f pitch %.2f%n", id, sound.method_4774().name, sound.method_4786() ? " looping" : "", sound.method_4781(), sound.method_4782());
        // The stand-in knows no lengths: music streams, like loops, play until they are stopped.
        if (sound.method_4786() || sound instanceof class_1101 || sound.method_4774() == class_3419.field_15253) playing.add(sound);
    }

    public void method_4870(class_1113 sound) { if (playing.remove(sound)) System.out.println("[client] stop " + sound.method_4775()); }

    public void method_4875(class_2960 id, class_3419 category) {
        for (class_1113 s : List.copyOf(playing)) if ((id == null || id.equals(s.method_4775())) && (category == null || category == s.method_4774())) method_4870(s);
    }

    public boolean isPlaying(class_1113 sound) { return playing.contains(sound); }

    void tick() {
        for (class_1113 s : List.copyOf(playing)) if (s instanceof class_1101 m) { m.method_16896(); if (m.method_4793()) playing.remove(m); }
    }

    private JsonObject sounds(String namespace) {
        return soundsJson.computeIfAbsent(namespace, ns -> {
            try (InputStream in = class_1144.class.getResourceAsStream("/assets/" + ns + "/sounds.json")) {
                // A namespace without sounds.json caches as empty, so all its sounds count as
                // unknown; Minecraft reads every resource pack.
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
