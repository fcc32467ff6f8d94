package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.fail;

import com.rensalor.velada.entity.VeladaNpcEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import standin.Console;

/** Runs the mod in the stand-in console, as the README's start does, and reads what it prints. */
public abstract class ConsoleTestBase {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected Console console;

    @BeforeEach
    void start() {
        stdout = System.out;
        // Output is redirected before the console is built, so everything it prints is captured.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        console = new Console();
    }

    @AfterEach
    void stop() {
        // The console closes before System.out is given back.
        console.close();
        System.setOut(stdout);
    }

    /** Runs the lines and returns what they printed. */
    protected String run(String... lines) {
        // Each call returns only what its own lines printed.
        out.reset();
        for (String line : lines) console.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Does something outside the lines, lets the client catch up and returns what was printed. */
    protected String during(Runnable action) {
        out.reset();
        action.run();
        // Lets client-side effects print before the output is read.
        console.client.runTasks();
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Ticks until {@code text} is printed; returns all that was printed meanwhile. */
    protected String tickUntil(String text, int maxTicks) {
        StringBuilder seen = new StringBuilder();
        // The search runs over everything gathered so far, so text split across two ticks still
        // counts.
        for (int i = 0; i < maxTicks; i++) if (seen.append(run("tick")).indexOf(text) >= 0) return seen.toString();
        return fail("not printed within " + maxTicks + " ticks: " + text);
    }

    /** The attacker hits the target each tick until a knockout is announced. */
    protected String beat(String attacker, String target) {
        StringBuilder seen = new StringBuilder();
        // At most 300 hits. " GANA" is the knockout title.
        for (int i = 0; i < 300 && seen.indexOf(" GANA") < 0; i++) seen.append(run(attacker + " attack " + target, "tick"));
        return seen.toString();
    }

    /** Players at the ring and the five fighters at their homes around it. */
    protected void ringWithFighters(String... players) {
        // The players join at the ring, and the eggs put the fighters at fixed homes around it.
        for (String p : players) run("join " + p + " -10 2 40");
        // The final tick lets the spawned fighters settle.
        run("Steve egg plex -14 2 28", "Steve egg fernanfloo -6 2 28", "Steve egg illojuan -14 2 38", "Steve egg thegrefg -6 2 38", "Steve egg ibai -10 2 26", "tick");
    }

    protected VeladaNpcEntity npc(String name) { return (VeladaNpcEntity) console.entity(name); }
    protected class_3222 player(String name) { return console.player(name); }
}
