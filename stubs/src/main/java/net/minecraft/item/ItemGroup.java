// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a creative tab.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    /** Every tab made, in order. */
    public static final List<ItemGroup> GROUPS = new ArrayList<>();

    private final String label;

    public ItemGroup(String label) {
        this.label = label;
        GROUPS.add(this);
    }

    public String getLabel() { return label; }

    /** The icon, made when the tab is drawn. */
    public abstract ItemStack func_78016_d();

    /** Fills the list with the entries of every registered item in this tab. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            item.func_150895_a(this, items);
        }
    }

    @Override
    public String toString() { return "ItemGroup{" + label + "}"; }
}
