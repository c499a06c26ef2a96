/*
 * Declares the mod's sound events under the "doors" namespace through a Forge deferred register,
 * so no SoundEvent is built when the class loads. Each field is a handle that the register fills
 * during the sound registry event. Other code reads it with get(), as the flashlight and crucifix
 * items here do, and that call fails if it runs before registration.
 */
package melvotia.doors.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {
    /**
     * Each entry below joins this register as its static initializer runs. The register still has
     * to be attached to the mod event bus before any entry reaches the game registry.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "doors");

    /**
     * The registry name and the ResourceLocation path are the same string. That path is the key
     * the sound definitions in the mod's assets must use. If the two strings differ, one name is
     * registered and another is played.
     */
    public static final RegistryObject<SoundEvent> ROOMS_DOOR_SOUND = SOUNDS.register("rooms_door_sound", () -> new SoundEvent(new ResourceLocation("doors", "rooms_door_sound")));
    public static final RegistryObject<SoundEvent> SKELETON_DOOR_BREAK  = SOUNDS.register("skeleton_door_break", () -> new SoundEvent(new ResourceLocation("doors", "skeleton_door_break")));

    public static final RegistryObject<SoundEvent> FLASHLIGHT_CLOSE  = SOUNDS.register("flashlight_close", () -> new SoundEvent(new ResourceLocation("doors", "flashlight_close")));
    public static final RegistryObject<SoundEvent> LIGHTER_CLOSE  = SOUNDS.register("lighter_close", () -> new SoundEvent(new ResourceLocation("doors", "lighter_close")));
    public static final RegistryObject<SoundEvent> FLASHLIGHT_OPEN  = SOUNDS.register("flashlight_open", () -> new SoundEvent(new ResourceLocation("doors", "flashlight_open")));
    public static final RegistryObject<SoundEvent> LIGHTER_OPEN  = SOUNDS.register("lighter_open", () -> new SoundEvent(new ResourceLocation("doors", "lighter_open")));

    public static final RegistryObject<SoundEvent> SHAKELIGHT_SHAKE  = SOUNDS.register("shakelight_shake", () -> new SoundEvent(new ResourceLocation("doors", "shakelight_shake")));
    public static final RegistryObject<SoundEvent> SHEARS_USE  = SOUNDS.register("shears_use", () -> new SoundEvent(new ResourceLocation("doors", "shears_use")));
    public static final RegistryObject<SoundEvent> CRUCIFIX_SUCCESS  = SOUNDS.register("crucifix_success", () -> new SoundEvent(new ResourceLocation("doors", "crucifix_success")));
    public static final RegistryObject<SoundEvent> CRUCIFIX_FAIL  = SOUNDS.register("crucifix_fail", () -> new SoundEvent(new ResourceLocation("doors", "crucifix_fail")));

    public static final RegistryObject<SoundEvent> FUSE_PLACE  = SOUNDS.register("fuse_place", () -> new SoundEvent(new ResourceLocation("doors", "fuse_place")));

    public static final RegistryObject<SoundEvent> GENERATOR_LEVEL_OPEN = SOUNDS.register("generator_level_open", () -> new SoundEvent(new ResourceLocation("doors", "generator_level_open")));

    public static final RegistryObject<SoundEvent> HIDE_HEARTBEAT  = SOUNDS.register("hide_heartbeat", () -> new SoundEvent(new ResourceLocation("doors", "hide_heartbeat")));
    public static final RegistryObject<SoundEvent> HIDE_WHISPER  = SOUNDS.register("hide_whisper", () -> new SoundEvent(new ResourceLocation("doors", "hide_whisper")));
    public static final RegistryObject<SoundEvent> HIDE_STATIC  = SOUNDS.register("hide_static", () -> new SoundEvent(new ResourceLocation("doors", "hide_static")));
    /**
     * The field name and the id differ here. The id actually registered and played is hide_leave,
     * so renaming the field leaves the asset key unchanged.
     */
    public static final RegistryObject<SoundEvent> HIDE_FORCELEAVE  = SOUNDS.register("hide_leave", () -> new SoundEvent(new ResourceLocation("doors", "hide_leave")));

    /**
     * Resource paths may contain dots, so holy_grenade.chant is one flat id and not a nested key.
     * The asset definition has to spell it with the dot too.
     */
    public static final RegistryObject<SoundEvent> HOLY_GRENADE_CHANT  = SOUNDS.register("holy_grenade.chant", () -> new SoundEvent(new ResourceLocation("doors", "holy_grenade.chant")));

    public static final RegistryObject<SoundEvent> SUBSPACE_TRIPMINE  = SOUNDS.register("subspace_tripmine", () -> new SoundEvent(new ResourceLocation("doors", "subspace_tripmine")));
}
