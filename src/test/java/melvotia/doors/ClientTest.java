/*
 * Runs client-side behaviour against the server in one process, through Host and the shared
 * Minecraft instance. The hiding tests go through the inventory key and the
 * /closet_action_internal command, then follow the stay timer through its sounds, title packets,
 * field of view, ejection and cooldown. Other tests press buttons and render frames to read what
 * the screens, hearts, held lights and arm poses drew. The ambient-sound test watches the sound
 * handler's lists. Small helpers place items, filter sent title packets by type, check the
 * player's exact position and mode, and render a frame before reading fov.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.client.gui.ArchivesNumberScreen;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.items.ShieldPotionItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.play.server.SStopSoundPacket;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Hiding in closets and the client-side jobs, through the client and the server. */
class ClientTest extends GameTest {
    /**
     * One Minecraft instance is shared by every test; rendering a frame updates its fov, frame
     * stack and heart state, which the tests read afterwards.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    private void place(RegistryObject<? extends Item> item, BlockPos floor) {
        Host.give(player, 0, stack(item));
        Host.select(player, 0);
        Host.useItemOn(player, Hand.MAIN_HAND, floor, Direction.UP);
    }

    /** The hiding flag as the client's own player reads it. */
    private boolean clientHidden() {
        return Host.clientPlayer().getPersistentData().func_74767_n("IsHidingInCloset");
    }

    private static List<String> sent(ServerPlayerEntity p, STitlePacket.Type type) {
        // Gathers the text of every title packet of one type sent to p, in send order, so
        // actionbar and title lines can be checked apart.
        return p.field_71135_a.sent.stream().filter(pk -> pk instanceof STitlePacket t && t.getType() == type)
                .map(pk -> ((STitlePacket) pk).getMessage().getString()).toList();
    }

    private static boolean played(Supplier<SoundEvent> sound) {
        // Lets registry suppliers such as SoundInit entries go straight into the played check.
        return played(sound.get());
    }

    private void assertAt(double x, double y, double z, GameType type) {
        // The coordinates must match exactly, and the mode is the one the server holds for the
        // player, not the client's copy.
        assertEquals(List.of(x, y, z), List.of(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
        assertEquals(type, player.field_71134_c.func_73081_b());
    }

    private float frameFov() {
        // Renders a frame first so that fov reflects the current hiding stage.
        mc.renderFrame();
        return mc.fov;
    }

    @Test
    void hidingInClosetsAndLockers() throws InterruptedException {
        place(ItemInit.HOTEL_CLOSET_ITEM, new BlockPos(0, 63, -2));  // cells x -1..1, y 64..66, facing south
        Host.moveTo(player, 1.5, 64, 0.5, 180.0F, 0.0F);              // looks at a side part, not the anchor
        // The inventory key opens no screen next to a closet. Instead it puts the player at the
        // closet's anchor, 0.5, 65, -1.5, in spectator mode.
        mc.pressInventoryKey();
        assertNull(mc.field_71462_r);
        assertAt(0.5, 65, -1.5, GameType.SPECTATOR);
        Host.tick(1);                                                   // each tick holds the look on the closet's way
        assertEquals(0.0F, player.field_70177_z);
        assertTrue(played(SoundEvents.field_219602_O) && clientHidden());

        mc.pressInventoryKey();                                         // inside the 500 ms window: nothing
        assertNull(mc.field_71462_r);
        assertTrue(clientHidden());

        // A second player asking for the same closet gets a single actionbar refusal and stays in
        // survival.
        ServerPlayerEntity other = Host.join("Other");
        Host.moveTo(other, 2.5, 64, 0.5, 180.0F, 0.0F);
        Host.chat(other, "/closet_action_internal 1 66 -2");
        assertEquals(List.of("Someone already hiding here!"), sent(other, STitlePacket.Type.ACTIONBAR));
        assertEquals(GameType.SURVIVAL, other.field_71134_c.func_73081_b());

        // While the player is hiding, post returns true for the first damage source (the event is
        // cancelled) and false for the second, and the visibility modifier drops to 0.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, DamageSource.field_76377_j, 4.0F)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, DamageSource.field_76380_i, 4.0F)));
        LivingEvent.LivingVisibilityEvent seen = new LivingEvent.LivingVisibilityEvent(player, 1.0D);
        MinecraftForge.EVENT_BUS.post(seen);
        assertEquals(0.0D, seen.getVisibilityModifier());

        // Once the 500 ms window has passed, the key leaves the closet: the player stands at z 0.0
        // in front of it, in survival, and the hiding flag is cleared.
        Thread.sleep(520);
        mc.pressInventoryKey();
        assertNull(mc.field_71462_r);
        assertAt(0.5, 65, 0.0, GameType.SURVIVAL);
        assertTrue(played(SoundEvents.field_219601_N));
        assertFalse(clientHidden());

        // A rooms locker seen by its upper half hides the player in the lower one.
        Host.moveTo(player, 5.5, 64, 0.5, 180.0F, 0.0F);
        place(ItemInit.ROOMS_LOCKER, new BlockPos(5, 63, -2));
        // Sleeping again clears the key's 500 ms window before the next press.
        Thread.sleep(520);
        mc.pressInventoryKey();
        assertAt(5.5, 64, -1.5, GameType.SPECTATOR);
        assertTrue(played(SoundEvents.field_187611_cI));
        // Sending the command with the locker's own coordinates while inside leaves it, stepping
        // out to z 0.0.
        Host.chat(player, "/closet_action_internal 5 64 -2");
        assertAt(5.5, 64, 0.0, GameType.SURVIVAL);
        assertTrue(played(SoundEvents.field_187608_cH));

        // A mine locker takes the locker sound and the closet's anchor.
        Host.moveTo(player, -4.5, 64, 0.5, 180.0F, 0.0F);
        place(ItemInit.MINE_LOCKER, new BlockPos(-5, 63, -2));
        // Clearing the server's sounds first lets the check below see only what this hide played.
        Host.serverWorld().sounds.clear();
        Host.chat(player, "/closet_action_internal -5 64 -2");
        // The mine locker hides the player at y 65, as the closet does, not at 64 as the rooms
        // locker does.
        assertAt(-4.5, 65, -1.5, GameType.SPECTATOR);
        assertTrue(played(SoundEvents.field_187611_cI) && !played(SoundEvents.field_219602_O));
    }

    @Test
    void stayingTooLong() {
        place(ItemInit.HOTEL_CLOSET_ITEM, new BlockPos(0, 63, -2));
        // A closet part placed ten blocks away at z -12 tests the reach check.
        Host.setBlock(new BlockPos(0, 65, -12), BlockInit.HOTEL_CLOSET.get().func_176223_P()
                .func_206870_a(HotelClosetBlock.PART, HotelClosetBlock.ClosetPart.PART_5));
        // Bad arguments or a closet out of reach: nothing happens and no dispatcher failure comes back.
        assertEquals(0, Host.chat(player, "/closet_action_internal 0 x -2"));
        // Out of reach: no message arrives and no hiding flag is set.
        Host.chat(player, "/closet_action_internal 0 65 -12");
        assertTrue(player.messages.isEmpty());
        assertFalse(player.getPersistentData().func_74767_n("IsHidingInCloset"));

        Host.chat(player, "/closet_action_internal 0 64 -2");
        assertTrue(clientHidden());
        // The field of view stays at 1.0 until the first stage of the stay timer.
        assertEquals(1.0F, frameFov());
        // Stages build on each other. At 215 ticks the heartbeat plays and a "Get Out" actionbar
        // is sent, but no title yet, and fov drops to 0.75.
        Host.tick(215);                                                  // 10 s
        assertTrue(played(SoundInit.HIDE_HEARTBEAT));
        assertTrue(sent(player, STitlePacket.Type.ACTIONBAR).contains("Get Out"));
        assertTrue(sent(player, STitlePacket.Type.TITLE).isEmpty());
        assertEquals(0.75F, frameFov());

        // At 335 ticks the whisper plays, a title arrives and fov narrows to 0.55.
        Host.tick(120);                                                  // 15 s
        assertTrue(played(SoundInit.HIDE_WHISPER));
        assertFalse(sent(player, STitlePacket.Type.TITLE).isEmpty());
        assertEquals(0.55F, frameFov());

        // Clearing the sent packets lets the stop-sound check see only this stage's packets.
        player.field_71135_a.sent.clear();
        // At 415 ticks static plays, the whisper is stopped by name and fov drops to 0.35.
        Host.tick(80);                                                   // 20 s
        assertTrue(played(SoundInit.HIDE_STATIC));
        assertTrue(player.field_71135_a.sent.stream().anyMatch(pk -> pk instanceof SStopSoundPacket s
                && s.getName().equals(SoundInit.HIDE_WHISPER.get().getRegistryName())));
        assertEquals(0.35F, frameFov());

        // At 500 ticks the player is thrown out to 0.5, 65, 0.0 in survival with health 8, the
        // hiding flag is cleared and fov is back to 1.0.
        Host.tick(85);                                                   // 25 s: thrown out
        assertAt(0.5, 65, 0.0, GameType.SURVIVAL);
        assertTrue(played(SoundInit.HIDE_FORCELEAVE));
        assertEquals(8.0F, player.func_110143_aJ());
        assertFalse(clientHidden());
        assertEquals(1.0F, frameFov());

        player.field_71135_a.sent.clear();
        // A cooldown follows: 1199 ticks later hiding is still refused with an actionbar line, and
        // one tick more lets it through.
        Host.tick(1199);
        Host.chat(player, "/closet_action_internal 0 64 -2");
        assertEquals(List.of("Something is stopping me from hiding..."), sent(player, STitlePacket.Type.ACTIONBAR));
        assertFalse(clientHidden());
        Host.tick(1);                                                    // 60 s later
        Host.chat(player, "/closet_action_internal 0 64 -2");
        assertTrue(clientHidden());
    }

    @Test
    void archivesNumberScreen() {
        Host.give(player, 0, stack(ItemInit.ARCHIVES_NUMBER));
        // The item's name before any rename is kept to compare against the blank entry.
        String unnamed = player.func_184614_ca().func_200301_q().getString();
        Host.useItem(player, Hand.MAIN_HAND);
        assertNull(mc.field_71462_r);                                   // survival: no screen

        // In survival the item opens nothing; after switching to creative and syncing, each use
        // opens ArchivesNumberScreen with its text field focused.
        player.func_71033_a(GameType.CREATIVE);
        Host.sync();
        // An entry of two spaces leaves the name unchanged, while "12" makes it the translation
        // key followed by 12; either way the screen closes.
        for (String typed : new String[] {"  ", "12"}) {
            Host.useItem(player, Hand.MAIN_HAND);
            ArchivesNumberScreen screen = assertInstanceOf(ArchivesNumberScreen.class, mc.field_71462_r);
            assertInstanceOf(TextFieldWidget.class, screen.getFocused());
            screen.typeText(typed);
            button(screen, "gui.doors.archives_number.apply").press();
            Host.sync();
            assertNull(mc.field_71462_r);
            assertEquals(typed.isBlank() ? unnamed : "item.doors.archives_number 12",
                    player.func_184614_ca().func_200301_q().getString());
        }
    }

    private static Button button(Screen screen, String message) {
        // Returns the first Button whose message text matches, and throws if there is none.
        return screen.func_231039_at__().stream().filter(l -> l instanceof Button b && b.message().getString().equals(message))
                .map(l -> (Button) l).findFirst().orElseThrow();
    }

    @Test
    void shieldHearts() {
        // With max health 35 and health 25, the frame skips the vanilla hearts: 20 draws use the
        // texture in AbstractGui.field_230665_h_, and three use doors textures, full first and
        // half last. The frame stack is back at depth 0 afterwards.
        ShieldPotionItem.updateMaxHealthAttribute(player, 35.0F);
        player.func_70606_j(25.0F);
        Host.sync();
        AbstractGui.DRAWS.clear();
        mc.renderFrame();
        assertFalse(mc.vanillaHearts);
        assertEquals(20, AbstractGui.DRAWS.stream().filter(d -> d.texture() == AbstractGui.field_230665_h_).count());
        List<String> shields = AbstractGui.DRAWS.stream().filter(d -> d.texture().func_110624_b().equals("doors"))
                .map(d -> d.texture().func_110623_a()).toList();
        assertEquals(3, shields.size());
        assertTrue(shields.get(0).endsWith("shield_full.png") && shields.get(2).endsWith("shield_half.png"));
        assertEquals(0, mc.frameStack.depth());

        // Each change starts from the same state of health 25, func_110149_m at 0 and survival,
        // and any one of them must bring the vanilla hearts back.
        List<Runnable> vanilla = List.of(() -> player.func_70606_j(20.0F), () -> player.func_110149_m(4.0F),
                () -> player.func_71033_a(GameType.CREATIVE), () -> player.func_71033_a(GameType.SPECTATOR));
        for (Runnable change : vanilla) {
            player.func_70606_j(25.0F);
            player.func_110149_m(0.0F);
            player.func_71033_a(GameType.SURVIVAL);
            change.run();
            Host.sync();
            mc.renderFrame();
            assertTrue(mc.vanillaHearts);
        }
    }

    @Test
    void straplightLayerAndArmPoses() {
        PlayerRenderer renderer = (PlayerRenderer) mc.func_175598_ae().getSkinMap().get("default");
        PlayerModel<?> model = renderer.func_217764_d();
        // With the straplight in unselected slot 5, one FIXED render at depth 1 is drawn for the
        // client player, pushes and pops on the frame stack balance, and the arm pose stays EMPTY.
        Host.give(player, 5, stack(ItemInit.STRAPLIGHT));
        ItemRenderer.RENDERS.clear();
        mc.renderFrame();
        ItemRenderer.Render render = ItemRenderer.RENDERS.get(0);
        assertEquals(1, ItemRenderer.RENDERS.size());
        assertSame(Host.clientPlayer(), render.entity());
        assertEquals(ItemInit.STRAPLIGHT.get(), render.stack().func_77973_b());
        assertEquals(ItemCameraTransforms.TransformType.FIXED, render.transform());
        assertEquals(1, render.depth());
        assertEquals(mc.frameStack.pushes(), mc.frameStack.pops());
        assertEquals(BipedModel.ArmPose.EMPTY, model.field_187076_m);

        Host.select(player, 5);                                          // in hand: not on the shoulder
        ItemRenderer.RENDERS.clear();
        mc.renderFrame();
        assertTrue(ItemRenderer.RENDERS.isEmpty());

        // Each light held in the selected slot sets BOW_AND_ARROW on field_187076_m and rotates
        // field_178723_h to -2.5.
        for (RegistryObject<Item> light : List.of(ItemInit.FLASHLIGHT, ItemInit.SHAKELIGHT, ItemInit.BULKLIGHT, ItemInit.STRAPLIGHT, ItemInit.LANTERN)) {
            Host.give(player, 5, stack(light));
            mc.renderFrame();
            assertEquals(BipedModel.ArmPose.BOW_AND_ARROW, model.field_187076_m, light.get().toString());
            assertEquals(-2.5F, model.field_178723_h.field_78795_f);
        }
        // With the archives number held and the lantern in slot 40, field_187076_m becomes ITEM
        // and field_187075_l takes BOW_AND_ARROW, raising field_178724_i to -2.5.
        Host.give(player, 5, stack(ItemInit.ARCHIVES_NUMBER));
        Host.give(player, 40, stack(ItemInit.LANTERN));
        mc.renderFrame();
        assertEquals(BipedModel.ArmPose.ITEM, model.field_187076_m);
        assertEquals(BipedModel.ArmPose.BOW_AND_ARROW, model.field_187075_l);
        assertEquals(-2.5F, model.field_178724_i.field_78795_f);
    }

    @Test
    void mainMenu() {
        mc.func_147108_a(new MainMenuScreen());
        Screen screen = mc.field_71462_r;
        int w = screen.field_230708_k_, h = screen.field_230709_l_;
        // The menu has a Website button at w / 2 - 100, h / 4 + 156, and pressing it opens one
        // URI.
        Button website = button(screen, "Website");
        assertEquals(List.of(w / 2 - 100, h / 4 + 156), List.of(website.x, website.y));
        Util.openedUris.clear();
        website.press();
        assertEquals(List.of("https://mod-site.example"), Util.openedUris);

        AbstractGui.DRAWS.clear();
        // A frame draws no panorama. It draws one or two numbered doors backgrounds, the first
        // filling the screen, and that count sets where the two title textures and the edition
        // texture start, followed by the button at 200 by 20.
        mc.renderFrame();
        List<String> textures = AbstractGui.DRAWS.stream().map(d -> String.valueOf(d.texture())).toList();
        assertFalse(textures.stream().anyMatch(t -> t.contains("panorama")));
        long backgrounds = textures.stream().filter(t -> t.matches("doors:textures/gui/[1-5]\\.png")).count();
        assertTrue(backgrounds == 1 || backgrounds == 2, textures.toString());
        assertTrue(textures.get(0).startsWith("doors:textures/gui/"));
        assertEquals(List.of(w, h), List.of(AbstractGui.DRAWS.get(0).width(), AbstractGui.DRAWS.get(0).height()));
        int logo = (int) backgrounds;
        assertEquals(List.of("minecraft:textures/gui/title/minecraft.png", "minecraft:textures/gui/title/minecraft.png",
                "minecraft:textures/gui/title/edition.png"), textures.subList(logo, logo + 3));
        AbstractGui.Draw widget = AbstractGui.DRAWS.get(logo + 3);
        assertEquals(List.of(website.x, website.y, 200, 20), List.of(widget.x(), widget.y(), widget.width(), widget.height()));
    }

    @Test
    void ambientSoundLoop() {
        SoundHandler sounds = mc.func_147118_V();
        // Both lists are cleared so the counts below start from zero.
        sounds.playing.clear();
        sounds.played.clear();
        BlockPos pos = new BlockPos(2, 64, -2);
        place(ItemInit.SOUND_AMBIENT_BLOCK_ITEM, pos.func_177977_b());
        Host.give(player, 0, stack(ItemInit.HOTEL_DOOR_MODIFIER));
        // The modifier use turns the song on. Two ticks later exactly one sound has played,
        // centred on the block at 2.5, 64.5, -1.5, and it is the only one playing.
        Host.useItemOn(player, Hand.MAIN_HAND, pos, Direction.SOUTH);
        Host.tick(2);
        assertEquals(1, sounds.played.size());
        SimpleSound sound = (SimpleSound) sounds.played.get(0);
        assertEquals(SoundInit.ROOMS_DOOR_SOUND.get().func_187503_a(), sound.location);
        assertEquals(List.of(2.5, 64.5, -1.5), List.of(sound.x, sound.y, sound.z));
        assertEquals(List.of(sound), sounds.playing);

        // When that sound finishes, the next tick starts a second copy, so the song loops while
        // the block stays on.
        sounds.finish(sound);
        Host.tick(1);
        assertEquals(2, sounds.played.size());
        assertEquals(List.of(sounds.played.get(1)), sounds.playing);

        Host.useItemOn(player, Hand.MAIN_HAND, pos, Direction.SOUTH);   // turned off
        Host.tick(1);
        assertTrue(sounds.playing.isEmpty());

        Host.useItemOn(player, Hand.MAIN_HAND, pos, Direction.SOUTH);   // on again, then removed
        Host.tick(1);
        assertEquals(1, sounds.playing.size());
        // Breaking the block also stops the sound that is playing.
        Host.breakBlock(player, pos);
        assertTrue(sounds.playing.isEmpty());
    }
}
