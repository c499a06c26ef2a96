/*
 * Does client-only setup on the mod bus. Listed blocks get assigned render layers, and a
 * StraplightLayer is added to both player skin renderers. It registers item model properties that
 * read flags from a stack's NBT and the entity renderers for the snare and the holy hand grenade.
 * Everything except the entity renderers is queued through enqueueWork.
 */
package melvotia.doors;

import melvotia.doors.client.renderer.SnareRenderer;
import melvotia.doors.client.renderer.StraplightLayer;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.EntityInit;
import melvotia.doors.init.ItemInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = DoorsMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DoorsModClient {

    /**
     * The item properties set later turn stack NBT into 0.0 or 1.0 so model overrides can switch
     * textures. Each predicate checks func_77942_o before func_77978_p, so a stack with no tag
     * gives 0.0 and no null tag is read. A missing key reads as false or 0. The shakelight uses a
     * strict Charge > 1, so Charge 1 gives 0.0 and Charge 2 gives 1.0. The flashlight, bulklight
     * and straplight all use the key "on" and the flag IsOn, while the water cup reads the
     * lowercase key is_empty.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Render layers, player layers and model properties are changed inside enqueueWork because
        // client setup runs in parallel, and these lookups are changed only from the queued
        // main-thread task.
        event.enqueueWork(() -> {
            // The blocks from here through ARCHIVES_PLANT all share one render layer. A block not
            // listed anywhere keeps its default layer.
            RenderTypeLookup.setRenderLayer(BlockInit.WALL_LIGHT.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.GREEN_HOUSE_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.SKELETON_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.ELEVATOR_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.ROOMS_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.ROOMS_LOCKER.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.HOTEL_CHEST.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.BRAMBLE.get(), RenderType.func_228645_f_());

            RenderTypeLookup.setRenderLayer(BlockInit.OUTDOOR_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.HERB_OF_VIRIDIS.get(), RenderType.func_228645_f_());

            RenderTypeLookup.setRenderLayer(BlockInit.ARCHIVES_FLOWERS.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.ARCHIVES_PLANT.get(), RenderType.func_228645_f_());

            // The mine, ambient, lever, bulb, gateway and scrambler blocks use a different layer
            // from the group above.
            RenderTypeLookup.setRenderLayer(BlockInit.MINE_LOCKER.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(BlockInit.MINE_LOOT_LOCKER.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(BlockInit.MINE_GENERATOR.get(), RenderType.func_228643_e_());

            RenderTypeLookup.setRenderLayer(BlockInit.SOUND_AMBIENT_BLOCK.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(BlockInit.BACKDOOR_LEVER.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(BlockInit.MINES_BULB.get(), RenderType.func_228643_e_());

            RenderTypeLookup.setRenderLayer(BlockInit.STARLIGHT_GATEWAY.get(), RenderType.func_228643_e_());
            RenderTypeLookup.setRenderLayer(BlockInit.SCRAMBLER.get(), RenderType.func_228643_e_());

            // Add skin renderer layers
            PlayerRenderer playerrenderer;

            // default skin
            playerrenderer = Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default");
            // The skin map keys "default" and "slim" select the two player models. Each one gets
            // its own StraplightLayer instance, and a missing entry is skipped rather than
            // failing.
            if (playerrenderer != null) {
                playerrenderer.func_177094_a(new StraplightLayer(playerrenderer));
            }

            // alex skin
            playerrenderer = Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("slim");
            if (playerrenderer != null) {
                playerrenderer.func_177094_a(new StraplightLayer(playerrenderer));
            }

            // model properties

            // lighter
            ItemModelsProperties.func_239418_a_(ItemInit.LIGHTER.get(),
                    new ResourceLocation(DoorsMod.MOD_ID, "open"),
                    (itemStack, clientWorld, livingEntity) ->
                            itemStack.func_77942_o() && itemStack.func_77978_p().func_74767_n("IsOpen") ? 1.0f : 0.0f
            );

            // flashlight
            ItemModelsProperties.func_239418_a_(ItemInit.FLASHLIGHT.get(),
                    new ResourceLocation(DoorsMod.MOD_ID, "on"),
                    (itemStack, clientWorld, livingEntity) ->
                            itemStack.func_77942_o() && itemStack.func_77978_p().func_74767_n("IsOn") ? 1.0f : 0.0f
            );

            // shakelight
            ItemModelsProperties.func_239418_a_(ItemInit.SHAKELIGHT.get(),
                    new ResourceLocation(DoorsMod.MOD_ID, "charged"),
                    (itemStack, clientWorld, livingEntity) ->
                            itemStack.func_77942_o() && itemStack.func_77978_p().func_74762_e("Charge") > 1 ? 1.0f : 0.0f
            );

            // bulklight
            ItemModelsProperties.func_239418_a_(ItemInit.BULKLIGHT.get(),
                    new ResourceLocation(DoorsMod.MOD_ID, "on"),
                    (itemStack, clientWorld, livingEntity) ->
                            itemStack.func_77942_o() && itemStack.func_77978_p().func_74767_n("IsOn") ? 1.0f : 0.0f
            );

            // strap light
            ItemModelsProperties.func_239418_a_(ItemInit.STRAPLIGHT.get(),
                    new ResourceLocation(DoorsMod.MOD_ID, "on"),
                    (itemStack, clientWorld, livingEntity) ->
                            itemStack.func_77942_o() && itemStack.func_77978_p().func_74767_n("IsOn") ? 1.0f : 0.0f
            );

            // watercup
            ItemModelsProperties.func_239418_a_(ItemInit.WATER_CUP.get(),
                    new ResourceLocation(DoorsMod.MOD_ID, "empty"),
                    (itemStack, clientWorld, livingEntity) ->
                            itemStack.func_77942_o() && itemStack.func_77978_p().func_74767_n("is_empty") ? 1.0f : 0.0f
            );
        });

        // Entity renderers are registered directly on the setup thread, outside the queued work.
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.SNARE.get(), SnareRenderer::new);
        // The grenade entity is drawn as a flat sprite through the client's item renderer instead
        // of having its own model class.
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.HOLY_HAND_GRENADE.get(),
                (renderManager) -> new SpriteRenderer<>(renderManager, Minecraft.func_71410_x().func_175599_af())
        );
    }
}
