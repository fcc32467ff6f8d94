// Stand-in for Minecraft 1.21.1: BlockPos (class_2338).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_2338 method_10062() { return this; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }
    /**
     * Up and down leave y unchanged, unlike the game.
     */
    public class_2338 method_10093(class_2350 d) { return method_10069(d.dx, 0, d.dz); }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    /**
     * Empty for reversed corners, which the game sorts.
     */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        List<class_2338> all = new ArrayList<>();
        for (int x = a.method_10263(); x <= b.method_10263(); x++)
            for (int y = a.method_10264(); y <= b.method_10264(); y++)
                for (int z = a.method_10260(); z <= b.method_10260(); z++) all.add(new class_2338(x, y, z));
        return all;
    }
}
