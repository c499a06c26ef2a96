// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the statistics the mod counts.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    /** Times an item was used. */
    public static final StatType<Item> field_75929_E = new StatType<>("used");
}
