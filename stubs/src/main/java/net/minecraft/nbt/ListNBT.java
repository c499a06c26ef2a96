// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tags = new ArrayList<>();

    @Override
    public INBT get(int index) { return tags.get(index); }

    @Override
    public INBT set(int index, INBT tag) { return tags.set(index, tag); }

    /**
     * Any tag is accepted at any index here, whereas the game's list keeps one element type and
     * throws UnsupportedOperationException when a tag of another type is added.
     */
    @Override
    public void add(int index, INBT tag) { tags.add(index, tag); }

    @Override
    public INBT remove(int index) { return tags.remove(index); }

    @Override
    public int size() { return tags.size(); }

    /** The compound at index, or a new empty one. */
    public CompoundNBT func_150305_b(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof CompoundNBT tag ? tag : new CompoundNBT();
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : tags) copy.add(tag.func_74737_b());
        return copy;
    }
}
