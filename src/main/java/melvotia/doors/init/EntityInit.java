/*
 * Registers the mod's two entity types in a DeferredRegister and supplies the snare's attribute
 * map through a mod-bus event.
 */
package melvotia.doors.init;

import melvotia.doors.entities.HolyHandGrenadeEntity;
import melvotia.doors.entities.SnareEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Bus MOD is required because EntityAttributeCreationEvent is posted on the mod bus; on the
 * default bus registerAttributes would never be called.
 */
@Mod.EventBusSubscriber(modid = "doors", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityInit {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "doors");

    /**
     * The string built from the ResourceLocation is "doors:snare", matching this entry's registry
     * name in the namespace above.
     */
    public static final RegistryObject<EntityType<SnareEntity>> SNARE = ENTITIES.register("snare",
            () -> EntityType.Builder.<SnareEntity>func_220322_a(SnareEntity::new, EntityClassification.MONSTER)
                    .func_220321_a(0.8f, 0.2f) // Hitbox small and flat (like a trap)
                    .func_206830_a(new ResourceLocation("doors", "snare").toString()));

    public static final RegistryObject<EntityType<HolyHandGrenadeEntity>> HOLY_HAND_GRENADE = ENTITIES.register("holy_hand_grenade",
            () -> EntityType.Builder.<HolyHandGrenadeEntity>func_220322_a(HolyHandGrenadeEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.25f, 0.25f)
                    .func_233606_a_(4) // Only sync to players within 4 chunks
                    .func_233608_b_(10) // Update every 10 ticks
                    .func_206830_a(new ResourceLocation("doors", "holy_hand_grenade").toString()));

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The snare is the only type given attributes here. SNARE.get() resolves because entity
        // types are registered before this event fires.
        event.put(SNARE.get(), SnareEntity.createAttributes().func_233813_a_());
        // Hand grenade has no attributes needed, it's just a projectile
    }
}
