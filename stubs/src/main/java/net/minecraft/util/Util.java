// Stand-in for the host (Minecraft 1.16.5 / Forge 36): small shared helpers.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public class Util {
    /** Every address the game asked the system to open, in order (nothing is opened). */
    public static final List<String> openedUris = new ArrayList<>();

    public static OS func_110647_a() { return OS.UNKNOWN; }

    public enum OS {
        UNKNOWN;

        public void func_195640_a(String uri) { openedUris.add(uri); }
    }
}
