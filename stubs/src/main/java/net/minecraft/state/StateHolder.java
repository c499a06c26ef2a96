// Stand-in for the host (Minecraft 1.16.5 / Forge 36): one state of an owner (a block): its property values; states are interned by the container.
package net.minecraft.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StateHolder<O, S extends StateHolder<O, S>> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    /** Set by the container that interns this state. */
    StateContainer<O, S> container;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public boolean func_235901_b_(Property<?> property) { return values.containsKey(property); }

    /** The value of a declared property; an undeclared one throws. */
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.func_177699_b().cast(value);
    }

    /**
     * This state with one value changed: itself when the value is unchanged, else the interned
     * state. An undeclared property or a value it does not allow throws.
     */
    public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
        Comparable<?> current = values.get(property);
        if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        if (current.equals(value)) return self();
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return container.stateOf(changed);
    }

    /** The property values, in declaration order. */
    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    @SuppressWarnings("unchecked")
    private S self() { return (S) this; }
}
