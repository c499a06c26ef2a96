// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a kind of statistic; its stats are one instance per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    public Stat<T> func_199076_b(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override
    public String toString() { return name; }
}
