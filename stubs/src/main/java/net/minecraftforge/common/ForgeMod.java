// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the attributes Forge adds; every player has them.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

public class ForgeMod {

    /** How far a player reaches, 5 blocks by default; present without any registry event. */
    public static final RegistryObject<Attribute> REACH_DISTANCE =
            present("reach_distance", new RangedAttribute("generic.reach_distance", 5.0D, 0.0D, 1024.0D));

    private static RegistryObject<Attribute> present(String name, Attribute attribute) {
        RegistryObject<Attribute> object = new RegistryObject<>(new ResourceLocation("forge", name));
        object.setValue(attribute);
        return object;
    }
}
