// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the attributes the mod reads.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    /** Max health. */
    public static final Attribute field_233818_a_ = new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D);
    /** Movement speed. */
    public static final Attribute field_233821_d_ = new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D);
}
