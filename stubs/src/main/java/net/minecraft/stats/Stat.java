// Stand-in for the host (Minecraft 1.16.5 / Forge 36): one counted statistic: a stat type and its value (such as an item used).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() { return type + ":" + value; }
}
