// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a property holding a whole number from min to max.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name, List<Integer> values) {
        super(name, Integer.class, values);
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("bad range for " + name + ": " + min + ".." + max);
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(i);
        return new IntegerProperty(name, values);
    }
}
