// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a property holding one of some directions.
package net.minecraft.state;

import java.util.Arrays;

import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Direction... values) {
        super(name, Direction.class, Arrays.asList(values));
    }

    public static DirectionProperty func_177714_a(String name, Direction... values) {
        return new DirectionProperty(name, values);
    }
}
