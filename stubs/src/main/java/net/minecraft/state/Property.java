// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a named block-state property and its allowed values; equal by kind, name and values.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, List<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = List.copyOf(values);
    }

    public String func_177701_a() { return name; }

    public Class<T> func_177699_b() { return valueClass; }

    /** The allowed values; the first one is the base state's. */
    public Collection<T> func_177700_c() { return values; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Property<?> other && getClass() == other.getClass() && name.equals(other.name)
                && valueClass == other.valueClass && values.equals(other.values);
    }

    @Override
    public int hashCode() { return 31 * name.hashCode() + values.hashCode(); }

    @Override
    public String toString() { return name; }
}
