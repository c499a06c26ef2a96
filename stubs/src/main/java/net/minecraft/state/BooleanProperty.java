// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a property that is true or false.
package net.minecraft.state;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class, List.of(false, true));
    }

    public static BooleanProperty func_177716_a(String name) { return new BooleanProperty(name); }
}
