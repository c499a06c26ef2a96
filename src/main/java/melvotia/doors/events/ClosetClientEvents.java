/*
 * Turns the inventory key into the hide and leave control for closets and lockers on the client.
 * Each time a screen is about to open, onOpenGui first applies a 500 ms lockout. If the synced
 * hiding flag is set, it swallows the inventory screen and asks the server to leave through the
 * internal closet command. Otherwise, when the crosshair rests on a closet or locker, it swallows
 * the screen, resolves the anchor block and sends the same command to enter. The static
 * lastInteractTime is the only state carried between calls.
 */
package melvotia.doors.events;

import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.blocks.RoomsLockerBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClosetClientEvents {

    /**
     * Wall-clock milliseconds of the last time an inventory open was turned into a closet action.
     * Being static, it is shared by every event on this client; the initial 0 keeps the first
     * event outside the window.
     */
    private static long lastInteractTime = 0;

    @SubscribeEvent
    public static void onOpenGui(GuiOpenEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // With no player or no world there is nothing to hide in or look at, so every screen opens
        // normally.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // DEBOUNCE LOGIC (Prevents "Spam" reopening)
        // If we interacted in the last 500ms, we kill any InventoryScreen open attempt
        long currentTime = System.currentTimeMillis();
        // Example: a command sent at t=1000 makes an inventory open at t=1400 get cancelled, while
        // one at t=1500 is handled normally. Any other screen opened inside the window is let
        // through, but it also skips all closet logic.
        if ((currentTime - lastInteractTime) < 500) {
            if (event.getGui() instanceof InventoryScreen) {
                event.setCanceled(true);
            }
            return;
        }

        // --- PLAYER IS HIDING (Exit Mechanic) ---
        ClientPlayerEntity player = mc.field_71439_g;
        // This flag is the client's copy of the server's hiding state, kept current by the sync
        // message from ClosetHidingHandler. While it is set, screens other than the inventory pass
        // untouched.
        if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {

            // If they pressed the inventory key to exit
            if (event.getGui() instanceof InventoryScreen) {
                event.setCanceled(true); // Block GUI
                lastInteractTime = currentTime; // Start Debounce Timer

                // Send Leave Command
                int x = player.getPersistentData().func_74762_e("ClosetX");
                int y = player.getPersistentData().func_74762_e("ClosetY");
                int z = player.getPersistentData().func_74762_e("ClosetZ");
                // The stored coordinates are sent, not the block under the crosshair, so leaving
                // works wherever the camera points; the server treats the command as an exit
                // because the player's flag is set.
                player.func_71165_d("/closet_action_internal " + x + " " + y + " " + z);
            }
            return;
        }

        // --- PLAYER IS APPROACHING (Enter Mechanic) ---
        if (event.getGui() instanceof InventoryScreen) {
            // The block the crosshair rests on; only a block hit can be a closet or locker.
            RayTraceResult hit = mc.field_71476_x;

            if (hit != null && hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
                BlockRayTraceResult blockHit = (BlockRayTraceResult) hit;
                BlockPos pos = blockHit.func_216350_a();
                BlockState state = mc.field_71441_e.func_180495_p(pos);
                Block block = state.func_177230_c();

                boolean isCloset = block instanceof HotelClosetBlock;
                boolean isLocker = block instanceof RoomsLockerBlock;

                if (isCloset || isLocker) {
                    // IT IS A CLOSET: KILL THE GUI
                    event.setCanceled(true);
                    lastInteractTime = currentTime; // Start Debounce Timer

                    // Find the center block of the closet
                    if (isCloset) {
                        // The server anchors a closet on its PART_5 block and a locker on its
                        // lower half, so both are resolved here before the occupancy check and the
                        // command.
                        HotelClosetBlock.ClosetPart part = state.func_177229_b(HotelClosetBlock.PART);
                        if(part != HotelClosetBlock.ClosetPart.PART_5) {
                            BlockPos foundPos = null;
                            // Scan locally to find center
                            for(BlockPos checkPos : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
                                BlockState checkState = mc.field_71441_e.func_180495_p(checkPos);
                                if(checkState.func_177230_c() instanceof HotelClosetBlock
                                        && checkState.func_177229_b(HotelClosetBlock.PART) == HotelClosetBlock.ClosetPart.PART_5) {
                                    foundPos = checkPos.func_185334_h();
                                    break;
                                }
                            }
                            // By now the screen is already cancelled and the debounce started, so
                            // a closet with no PART_5 nearby makes the key press do nothing.
                            if(foundPos == null) return; // Didn't find center, abort
                            pos = foundPos;
                            state = mc.field_71441_e.func_180495_p(pos);
                        }
                    } else { // Locker
                        DoubleBlockHalf half = state.func_177229_b(RoomsLockerBlock.HALF);
                        // An upper locker half is moved one block down; if that block is not a
                        // locker, the press is dropped.
                        if(half == DoubleBlockHalf.UPPER) {
                            BlockPos belowPos = pos.func_177977_b();
                            BlockState belowState = mc.field_71441_e.func_180495_p(belowPos);
                            if(belowState.func_177230_c() instanceof RoomsLockerBlock) {
                                pos = belowPos;
                                state = belowState;
                            } else {
                                return;
                            }
                        }
                    }

                    // Check Occupied (Client Side)
                    boolean alreadyOccupied = isCloset
                            ? HotelClosetBlock.isSomeoneInside(mc.field_71441_e, pos, state)
                            : RoomsLockerBlock.isSomeoneInside(mc.field_71441_e, pos, state);

                    // This client-side result only decides whether to show the action-bar message
                    // instead of sending; the server repeats every check before acting.
                    if (alreadyOccupied) {
                        player.func_146105_b(new StringTextComponent("Someone already hiding here!"), true);
                    } else {
                        // Send Enter Command
                        player.func_71165_d("/closet_action_internal " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
                    }
                }
            }
        }
    }
}
