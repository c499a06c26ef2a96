// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a tag of named values; missing values read as 0, false, "" or an empty tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class CompoundNBT implements INBT {
    /** Numbers (booleans as bytes), strings, UUIDs and nested tags. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_82580_o(String key) { values.remove(key); }

    private Number number(String key) {
        return values.get(key) instanceof Number number ? number : 0;
    }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public void func_74776_a(String key, float value) { values.put(key, value); }

    public float func_74760_g(String key) { return number(key).floatValue(); }

    public void func_74780_a(String key, double value) { values.put(key, value); }

    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public String func_74779_i(String key) { return values.get(key) instanceof String text ? text : ""; }

    public void func_186854_a(String key, UUID value) { values.put(key, value); }

    public boolean func_186855_b(String key) { return values.get(key) instanceof UUID; }

    /** The UUID under key, or null. */
    @Nullable
    public UUID func_186857_a(String key) { return values.get(key) instanceof UUID uuid ? uuid : null; }

    /** Stores a nested tag; returns the one it replaced, if any. */
    @Nullable
    public INBT func_218657_a(String key, INBT tag) {
        Object old = values.put(key, tag);
        return old instanceof INBT oldTag ? oldTag : null;
    }

    /** The nested compound under key, or a new empty one (not stored). */
    public CompoundNBT func_74775_l(String key) {
        return values.get(key) instanceof CompoundNBT tag ? tag : new CompoundNBT();
    }

    /** The list under key, or a new empty one (not stored). The element type is not checked. */
    public ListNBT func_150295_c(String key, int type) {
        return values.get(key) instanceof ListNBT list ? list : new ListNBT();
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        values.forEach((key, value) -> copy.values.put(key, value instanceof INBT tag ? tag.func_74737_b() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundNBT other && values.equals(other.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
