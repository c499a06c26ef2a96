// Stand-in for the host (Minecraft 1.16.5 / Forge 36): marks the mod class and the classes whose static listeners the loader registers.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    /** The modId, as in mods.toml. */
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {

        /** The dists on which the class is registered. */
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        /** Empty means the mod whose classes hold it. */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** {@code MinecraftForge.EVENT_BUS}. */
            FORGE,
            /** The mod's own bus. */
            MOD
        }
    }
}
