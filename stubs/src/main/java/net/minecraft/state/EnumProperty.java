// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a property holding one of an enum's constants.
package net.minecraft.state;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
    protected EnumProperty(String name, Class<T> type, List<T> values) {
        super(name, type, values);
    }

    /** Every constant of the enum. */
    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> type) {
        return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants()));
    }
}
