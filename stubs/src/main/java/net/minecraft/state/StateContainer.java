// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the states of an owner (a block): built from its declared properties, interned lazily.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class StateContainer<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S baseState;

    private StateContainer(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.factory = factory;
        Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();
        for (Property<?> property : properties) firstValues.put(property, property.func_177700_c().iterator().next());
        this.baseState = stateOf(firstValues);
    }

    /** The state with each property at its first value. */
    public S func_177621_b() { return baseState; }

    /** The one state with these values, made on first use. */
    S stateOf(Map<Property<?>, Comparable<?>> values) {
        // States are made here on their first lookup, while the game builds every combination of
        // property values when the container is created.
        S state = states.get(values);
        if (state == null) {
            Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
            state = factory.apply(owner, key);
            state.container = this;
            states.put(key, state);
        }
        return state;
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** Declares properties; a name declared twice throws. */
        public Builder<O, S> func_206894_a(Property<?>... added) {
            for (Property<?> property : added) {
                for (Property<?> declared : properties) {
                    // Only repeated names are checked here, while the game's builder also throws
                    // for a badly formed name or a property with fewer than two values.
                    if (declared.func_177701_a().equals(property.func_177701_a())) {
                        throw new IllegalArgumentException(owner + " declares property " + property + " twice");
                    }
                }
                properties.add(property);
            }
            return this;
        }

        public StateContainer<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateContainer<>(owner, new ArrayList<>(properties), factory);
        }
    }
}
