// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a list that holds no null.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> items;
    private final E fill;

    protected NonNullList(List<E> items, E fill) {
        this.items = items;
        this.fill = fill;
    }

    /** An empty list that grows. */
    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    /** A fixed-size list, every slot holding fill. */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Objects.requireNonNull(fill);
        Object[] array = new Object[size];
        Arrays.fill(array, fill);
        return new NonNullList<>(Arrays.asList((E[]) array), fill);
    }

    @Override
    public E get(int index) { return items.get(index); }

    @Override
    public E set(int index, E element) { return items.set(index, Objects.requireNonNull(element)); }

    @Override
    public void add(int index, E element) { items.add(index, Objects.requireNonNull(element)); }

    @Override
    public E remove(int index) { return items.remove(index); }

    @Override
    public int size() { return items.size(); }

    /** A fixed-size list is refilled, a growing one emptied. */
    @Override
    public void clear() {
        if (fill == null) {
            items.clear();
        } else {
            for (int i = 0; i < size(); i++) set(i, fill);
        }
    }
}
