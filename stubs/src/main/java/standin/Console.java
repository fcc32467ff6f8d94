// The start: a console that plays the host's part. It loads the mods from their fabric.mod.json as Fabric Loader does,
// starts the stand-in server and client, then reads lines, each what a player or the host would do. Not part of the game.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4970;
import net.minecraft.class_5135;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private static final List<String> MODS = new ArrayList<>();
    public final class_310 client;
    public final MinecraftServer server;

    public Console() {
        loadMods();
        client = new class_310();
        server = new MinecraftServer();
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
        console.close();
    }

    /** Loads every mod whose fabric.mod.json is on the class path: first all "main" entrypoints, then all "client" ones. */
    private static synchronized void loadMods() {
        if (!MODS.isEmpty()) return;
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(Console.class.getClassLoader().getResources("fabric.mod.json")))
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mods.add(JsonParser.parseReader(reader).getAsJsonObject()); }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // Both sides always run, main before client, as on a client; each fabric.mod.json's
        // depends and environment go unread, whereas Fabric Loader resolves dependencies and
        // honours the environment before any entrypoint runs.
        for (String side : List.of("main", "client"))
            for (JsonObject mod : mods)
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    // Each entrypoint must be a plain class name string; Fabric Loader also
                    // accepts an object with value and adapter, and Class::member references,
                    // which fail here.
                    Object initializer = instantiate(entrypoint.getAsString());
                    if (initializer instanceof ModInitializer m) m.onInitialize();
                    else ((ClientModInitializer) initializer).onInitializeClient();
                }
        for (JsonObject mod : mods) {
            String id = mod.get("id").getAsString();
            MODS.add(id);
            System.out.println("Loaded " + id + " " + mod.get("version").getAsString() + ": " + registrations(id) + " (mixins " + mod.get("mixins") + " ship but are not woven: the stand-in has no Mixin)");
        }
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** What a mod put in the registries, the spawn-egg tab and the payload types. */
    public static String registrations(String namespace) {
        FabricItemGroupEntries spawnEggs = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).invoker().modifyEntries(spawnEggs);
        @SuppressWarnings({"unchecked", "rawtypes"})
        long withAttributes = ids(class_7923.field_41177, namespace).stream().filter(id -> class_5135.method_26873((class_1299) class_7923.field_41177.method_10223(id)) != null).count();
        return ids(class_7923.field_41172, namespace).size() + " sound events, " + ids(class_7923.field_41177, namespace).size() + " entity types (" + withAttributes + " with default attributes), "
            + ids(class_7923.field_41178, namespace).size() + " items, " + ids(class_7923.field_41175, namespace).size() + " blocks, "
            + (PayloadTypeRegistryImpl.PLAY_S2C.count(namespace) + PayloadTypeRegistryImpl.PLAY_C2S.count(namespace)) + " payload types; "
            + spawnEggs.items.stream().filter(item -> class_7923.field_41178.method_10221(item).method_12836().equals(namespace)).count() + " in the spawn-egg tab";
    }

    private static <T> List<class_2960> ids(class_2378<T> registry, String namespace) {
        return StreamSupport.stream(registry.spliterator(), false).map(registry::method_10221).filter(id -> id.method_12836().equals(namespace)).toList();
    }

    /** Runs one typed line; then the client catches up with what it was sent. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try { runLine(line, w); } finally { client.runTasks(); }
    }

    private void runLine(String line, String[] w) {
        switch (w[0]) {
            case "join" -> join(w[1], w.length > 4 ? Double.parseDouble(w[2]) : 0.5, w.length > 4 ? Double.parseDouble(w[3]) : 2, w.length > 4 ? Double.parseDouble(w[4]) : 0.5);
            case "tick" -> { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) { server.method_3748(); client.method_1574(); } }
            case "block" -> setBlock(class_2960.method_60654(w[1]), pos(w, 2));
            case "reload" -> { server.method_30002().reload(); System.out.println("world saved and loaded"); }
            case "entities" -> server.method_30002().method_27909().forEach(System.out::println);
            case "key" -> KeyBindingHelper.KEYS.stream().filter(k -> k.code == Character.toUpperCase(w[1].charAt(0))).forEach(class_304::press);
            case "click" -> click(line.trim().substring(6));
            case "esc" -> { if (client.field_1755 != null) client.field_1755.method_25404(256, 0, 0); }
            case "screenshot" -> screenshot(new File(w[1]));
            case "render" -> render(entity(line.trim().substring(7)));
            default -> playerLine(player(w[0]), w, line.trim().substring(w[0].length()).trim());
        }
    }

    private void join(String name, double x, double y, double z) {
        class_3222 player = new class_3222(server, server.method_30002(), name);
        player.method_5814(x, y, z);
        if (client.connection == null) client.join(player);
        server.method_3760().connect(player);
    }

    private void playerLine(class_3222 p, String[] w, String rest) {
        switch (w[1]) {
            case "sneak" -> p.method_5660(w[2].equals("on"));
            case "egg" -> spawnEgg(w[2], pos(w, 3));
            case "attack" -> p.method_7324(entity(rest.substring(7)));
            case "choose" -> sendFromClientOf(p, "ui_action", buf -> class_9135.field_48554.encode(buf, w[2]));
            case "ability" -> sendFromClientOf(p, "ability", buf -> class_9135.field_48550.encode(buf, 0));
            default -> {
                if (!w[1].startsWith("/")) throw new IllegalArgumentException("unknown line: " + String.join(" ", w));
                server.method_3734().method_44252(p.method_5671(), rest);
            }
        }
    }

    /** What the client of {@code p} sends: a Velada payload, written as its bytes on the wire. */
    private void sendFromClientOf(class_3222 p, String type, java.util.function.Consumer<class_9129> write) {
        class_9129 buf = new class_9129();
        write.accept(buf);
        ServerPlayNetworking.receive(p, PayloadTypeRegistryImpl.PLAY_C2S.read(class_2960.method_60655("velada-del-craft", type), buf));
    }

    private void spawnEgg(String variant, class_2338 pos) {
        class_1826 egg = (class_1826) StreamSupport.stream(class_7923.field_41178.spliterator(), false)
            .filter(item -> class_7923.field_41178.method_10221(item).method_12832().equals(variant + "_spawn_egg")).findFirst().orElseThrow(() -> new IllegalArgumentException("no spawn egg " + variant));
        class_1297 entity = egg.method_8015(null).method_5883(server.method_30002());
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        server.method_30002().method_8649(entity);
    }

    /** Another mod's block, such as the gaming chair, stands in as a plain block under its id. */
    private void setBlock(class_2960 id, class_2338 pos) {
        class_2248 block = class_7923.field_41175.method_10223(id);
        // An unknown id is registered on the spot, whereas the game freezes its block registry
        // after loading and would refuse a late registration.
        if (block == null) block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(class_4970.class_2251.method_9637()));
        server.method_30002().method_8501(pos, block.method_9564());
    }

    private void click(String label) {
        if (client.field_1755 == null) throw new IllegalArgumentException("no screen is open");
        client.field_1755.method_25396().stream().filter(c -> c instanceof class_4185 b && b.method_25369().getString().equalsIgnoreCase(label)).findFirst()
            .map(c -> (class_4185) c).orElseThrow(() -> new IllegalArgumentException("no button " + label)).method_25306();
    }

    private void screenshot(File file) {
        class_332 frame = client.frame();
        try {
            ImageIO.write(frame.image, "png", file);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.out.println("[client] frame saved to " + file + ", text drawn: " + frame.texts);
    }

    /** Draws {@code e}: its renderer tells the texture, which is looked up on the class path as the game's resources. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String render(class_1297 e) {
        class_5617 factory = EntityRendererRegistry.FACTORIES.get(e.method_5864());
        if (factory == null) throw new IllegalArgumentException("no renderer for " + e.method_5477().getString());
        class_2960 texture = ((class_897) factory.create(new class_5617.class_5618())).method_3931(e);
        boolean found = Console.class.getResource("/assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
        String drawn = e.method_5477().getString() + " drawn with " + (found ? texture : "the missing texture (no " + texture + ")");
        System.out.println("[client] " + drawn);
        return drawn;
    }

    public class_3222 player(String name) {
        class_3222 p = server.method_3760().method_14566(name);
        if (p == null) throw new IllegalArgumentException("unknown line or player: " + name);
        return p;
    }

    public class_1297 entity(String name) {
        for (class_1297 e : server.method_30002().method_27909()) if (e.method_5805() && e.method_5477().getString().equalsIgnoreCase(name)) return e;
        throw new IllegalArgumentException("no entity " + name);
    }

    private static class_2338 pos(String[] w, int from) { return new class_2338(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2])); }

    public void close() {
        server.method_3747(true);
        client.runTasks();
    }
}
