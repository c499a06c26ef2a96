/*
 * Runs the server side of hiding in closets and lockers, plus a few hooks that also act on the
 * client. onServerCommand intercepts the internal chat command, range-checks it and passes it to
 * handleClosetAction. That method either ejects a hidden player or validates the target, stores
 * the hiding state in the player's persistent data, switches them to spectator and pins them
 * inside. Each tick, onPlayerTick holds the hidden player in place, counts seconds, plays
 * escalating sounds and warnings, and at 25 seconds forces them out with damage and a cooldown.
 * ejectPlayer restores the saved game mode and sets the player in front of the closet. syncHiding
 * mirrors the data to the client, where onFOVUpdate narrows the view, while hidden players are
 * also dropped from mob targeting and shielded from most damage.
 */
package melvotia.doors.events;

import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.blocks.RoomsLockerBlock;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.network.DoorsNetwork;
import melvotia.doors.network.SyncHidingPacket;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SStopSoundPacket;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "doors", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClosetHidingHandler {

    // --- THE TELEPORT LOGIC ---
    public static void handleClosetAction(PlayerEntity player, BlockPos pos) {
        // Resolves the block at pos and exits a player who is already hiding. Otherwise it moves
        // pos to the hiding anchor (PART_5 for closets, the lower half for lockers), refuses if
        // the player is blocked or the spot is occupied, then writes the state and teleports.
        World world = player.field_70170_p;
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        // The mine locker reads PART like a closet but is kept out of isCloset so it gets the
        // locker sounds; isCloset and isMineLocker never both hold.
        boolean isCloset = block instanceof HotelClosetBlock && block != BlockInit.MINE_LOCKER.get();
        boolean isMineLocker = block == BlockInit.MINE_LOCKER.get();
        boolean isLocker = block instanceof RoomsLockerBlock;

        // Any other block ends the call, so a leave command only works while the stored
        // coordinates still hold a closet or locker.
        if (!isCloset && !isLocker && !isMineLocker) return;

        // --- EXITING HIDING ---
        if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
            // Any valid closet or locker position toggles the player out; the stored coordinates,
            // not pos, decide where they land.
            ejectPlayer(player);
            return;
        }

        // --- ENTERING HIDING (Teleport) ---
        if (player.getPersistentData().func_74767_n("cantHide")) {
            // cantHide is set by the forced eject and cleared after the cooldown in onPlayerTick;
            // until then entering is refused with an action-bar message.
            if (player instanceof ServerPlayerEntity) {
                IFormattableTextComponent msg = new StringTextComponent( "Something is stopping me from hiding...").func_240699_a_(TextFormatting.WHITE);

                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, msg));

            }
            return;
        }

        // --- HOTEL CLOSET CENTER ---
        if (isCloset || isMineLocker) {
            HotelClosetBlock.ClosetPart part = state.func_177229_b(HotelClosetBlock.PART);

            // Hiding always anchors on PART_5, searched in the 3x3x3 cube around the clicked block
            // and only among blocks of exactly the same type.
            if (part != HotelClosetBlock.ClosetPart.PART_5) {
                BlockPos foundPos = null;
                for (BlockPos checkPos : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
                    BlockState checkState = world.func_180495_p(checkPos);
                    if (checkState.func_177230_c() == block && checkState.func_177229_b(HotelClosetBlock.PART) == HotelClosetBlock.ClosetPart.PART_5) {
                        // An immutable copy is kept because the box iterator reuses one mutable
                        // position.
                        foundPos = checkPos.func_185334_h();
                        break;
                    }
                }

                // No PART_5 in range means the closet is incomplete, and nothing happens.
                if (foundPos == null) return;

                pos = foundPos;
                state = world.func_180495_p(pos);
            }
        }
        // -----------------------------------------

        // --- DOUBLE LOCKER ---
        if (!isCloset && !isMineLocker) {
            DoubleBlockHalf half = state.func_177229_b(RoomsLockerBlock.HALF);
            // Lockers anchor on the lower half; an upper half with no locker below is rejected.
            if (half == DoubleBlockHalf.UPPER) {
                BlockPos belowPos = pos.func_177977_b();
                BlockState belowState = world.func_180495_p(belowPos);
                if (belowState.func_177230_c() instanceof RoomsLockerBlock) {
                    pos = belowPos;
                    state = belowState;
                } else {
                    return;
                }
            }
        }
        // -----------------------------

        // Occupied Checks
        boolean alreadyOccupied = isCloset || isMineLocker
                ? HotelClosetBlock.isSomeoneInside(world, pos, state)
                : RoomsLockerBlock.isSomeoneInside(world, pos, state);

        // Occupancy is checked at the anchor, so players clicking different parts of one closet
        // are tested against the same spot.
        if (alreadyOccupied) {
            if (player instanceof ServerPlayerEntity) {
                StringTextComponent component = new StringTextComponent( "Someone already hiding here!");
                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, component));
            }
            return;
        }
        // ---------------------------------------------------------

        Direction facing = state.func_177229_b(BlockStateProperties.field_208157_J);

        // The anchor and the yaw of the block's facing are stored because ejectPlayer and
        // onPlayerTick work only from this data, never from the block.
        player.getPersistentData().func_74757_a("IsHidingInCloset", true);
        player.getPersistentData().func_74768_a("ClosetX", pos.func_177958_n());
        player.getPersistentData().func_74768_a("ClosetY", pos.func_177956_o());
        player.getPersistentData().func_74768_a("ClosetZ", pos.func_177952_p());
        player.getPersistentData().func_74776_a("ClosetYaw", facing.func_185119_l());

        // INITIALIZE TIMERS HERE
        player.getPersistentData().func_74768_a("HideTimer", 0);
        // The counters restart at zero so each new hide gets the full 25 seconds.
        player.getPersistentData().func_74768_a("HideTickCounter", 0);
        player.getPersistentData().func_74768_a("SoundTickCounter", 0);

        // Save original gamemode
        if (player instanceof ServerPlayerEntity serverPlayer) {
            // The mode is saved before the switch to spectator; ejectPlayer reads it back.
            player.getPersistentData().func_74768_a("PreClosetGameMode", serverPlayer.field_71134_c.func_73081_b().func_77148_a());
            // Switch to spectator while hiding
            serverPlayer.func_71033_a(GameType.SPECTATOR);
        }
        // Syncing after every key is written lets the client see the flag and the coordinates
        // together; ClosetClientEvents and onFOVUpdate read this copy.
        syncHiding(player);

        // Centres the player on the anchor block at its floor height; onPlayerTick snaps them back
        // to this same point each tick.
        player.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);

        // Lockers, including the mine locker, use one open sound and closets another.
        if (isLocker || isMineLocker) {
            world.func_184133_a(null, pos, SoundEvents.field_187611_cI, SoundCategory.BLOCKS, 0.8f, 1.1f);
        } else {
            world.func_184133_a(null, pos, SoundEvents.field_219602_O, SoundCategory.BLOCKS, 1.0f, 1.0f);
        }
    }

    // Helper to teleport player out
    private static void ejectPlayer(PlayerEntity player) {
        // Clear Persistent Data
        player.getPersistentData().func_74757_a("IsHidingInCloset", false);
        // The flag is set to false rather than removed; the coordinates and yaw stay and are
        // overwritten on the next hide.
        player.getPersistentData().func_82580_o("HideTimer");
        player.getPersistentData().func_82580_o("HideTickCounter");
        player.getPersistentData().func_82580_o("SoundTickCounter");
        // Syncing right away makes the client stop treating the inventory key as a leave key and
        // drop the FOV change.
        syncHiding(player);

        // Stop Sounds for player
        if (player instanceof ServerPlayerEntity serverPlayer) {
            // The three looping hide sounds are stopped on this player's client only.
            serverPlayer.field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_HEARTBEAT.get().getRegistryName(), SoundCategory.PLAYERS));
            serverPlayer.field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_WHISPER.get().getRegistryName(), SoundCategory.PLAYERS));
            serverPlayer.field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_STATIC.get().getRegistryName(), SoundCategory.PLAYERS));
        }

        // Try to Exit in front
        float yaw = player.getPersistentData().func_74760_g("ClosetYaw");
        // The stored yaw is turned back into a horizontal direction, and the exit point lies 1.5
        // blocks past the block centre along it. Example: a closet at (10, 64, 20) facing NORTH
        // puts the player at (10.5, 64, 18.5), one block clear of its north face.
        Direction facing = Direction.func_176733_a(yaw);
        double baseX = player.getPersistentData().func_74762_e("ClosetX");
        double targetY = player.getPersistentData().func_74762_e("ClosetY");
        double baseZ = player.getPersistentData().func_74762_e("ClosetZ");

        double targetX = baseX + 0.5;
        double targetZ = baseZ + 0.5;

        switch (facing) {
            case NORTH: targetZ -= 1.5; break;
            case SOUTH: targetZ += 1.5; break;
            case WEST: targetX -= 1.5; break;
            case EAST: targetX += 1.5; break;
            // A yaw only gives horizontal directions, so this branch is not reached in practice
            // and would leave the player at the block centre.
            default: break;
        }

        // --- RESTORE ORIGINAL GAMEMODE ---
        if (player instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
            // A missing key reads as the default int, and the check below sends SPECTATOR or an
            // unset mode to ADVENTURE, so a player is never left in spectator.
            int oldModeId = player.getPersistentData().func_74762_e("PreClosetGameMode");
            GameType oldMode = GameType.func_77146_a(oldModeId);

            // Restore the saved mode, or default to Adventure if none was saved
            if (oldMode == GameType.NOT_SET || oldMode == GameType.SPECTATOR) {
                serverPlayer.func_71033_a(GameType.ADVENTURE);
            } else {
                serverPlayer.func_71033_a(oldMode);
            }
        }
        // ---------------------------------

        // Teleport to target
        player.func_70634_a(targetX, targetY, targetZ);

        // The block still at the stored position chooses the closing sound; anything other than a
        // locker gets the closet sound.
        BlockState state = player.field_70170_p.func_180495_p(new BlockPos(baseX, targetY, baseZ));
        Block block = state.func_177230_c();
        if (block instanceof RoomsLockerBlock || block == BlockInit.MINE_LOCKER.get()) {
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187608_cH, SoundCategory.BLOCKS, 0.8f, 1.1f);
        } else {
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_219601_N, SoundCategory.BLOCKS, 1.0f, 1.0f);
        }
    }

    // The game never sends persistent data, so the client player's copy of the hiding state comes
    // from this message.
    private static void syncHiding(PlayerEntity player) {
        if (player instanceof ServerPlayerEntity serverPlayer) {
            DoorsNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncHidingPacket(player.getPersistentData()));
        }
    }

    // --- PERSISTENT LOCK & TIMER LOGIC ---
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the start phase and only on the server world, so every timer
        // below counts server ticks.
        if (event.phase == TickEvent.Phase.START && !event.player.field_70170_p.field_72995_K) {
            PlayerEntity player = event.player;

            // CantHide Cooldown
            if (player.getPersistentData().func_74767_n("cantHide") && !player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                // CantHideCooldown advances only while the player is not hiding. Starting from 0
                // after a forced eject, it reaches 1200 on the 1200th tick, about 60 seconds at 20
                // ticks per second, and then both keys are cleared.
                int cooldownTicks = player.getPersistentData().func_74762_e("CantHideCooldown") + 1;
                if (cooldownTicks >= 1200) {
                    player.getPersistentData().func_74757_a("cantHide", false);
                    player.getPersistentData().func_82580_o("CantHideCooldown");
                } else {
                    player.getPersistentData().func_74768_a("CantHideCooldown", cooldownTicks);
                }
            }

            // Hiding Logic
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                // The pinned point is the centre of the anchor block at floor height, the same
                // point handleClosetAction teleported to.
                double cx = player.getPersistentData().func_74762_e("ClosetX") + 0.5D;
                double cy = player.getPersistentData().func_74762_e("ClosetY");
                double cz = player.getPersistentData().func_74762_e("ClosetZ") + 0.5D;

                // Motion and fall distance are zeroed so nothing built up while hidden carries
                // over, and the teleport repeats every tick to hold the player still.
                player.func_213293_j(0, 0, 0);
                player.field_70143_R = 0.0F;

                player.func_70634_a(cx, cy, cz);
                // The centre is copied into the other position fields too, so every position the
                // entity keeps agrees with the pinned point.
                player.field_70169_q = cx; player.field_70167_r = cy; player.field_70166_s = cz;
                player.field_70142_S = cx; player.field_70137_T = cy; player.field_70136_U = cz;

                // The view is locked to the closet's facing with pitch 0 on every tick.
                float closetYaw = player.getPersistentData().func_74760_g("ClosetYaw");
                player.field_70177_z = closetYaw;
                player.field_70125_A = 0;
                player.field_70126_B = closetYaw;
                player.field_70127_C = 0;
                player.field_70759_as = closetYaw;
                player.field_70758_at = closetYaw;

                int secondsHidden = player.getPersistentData().func_74762_e("HideTimer");
                // SoundTickCounter advances every tick, separately from the seconds count, and
                // sets the rhythm of each sound phase.
                int soundTicks = player.getPersistentData().func_74762_e("SoundTickCounter") + 1;
                player.getPersistentData().func_74768_a("SoundTickCounter", soundTicks);

                // AUDIO
                if (secondsHidden >= 10) {
                    if (secondsHidden < 15) {
                        if (soundTicks % 14 == 0) {
                            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_HEARTBEAT.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
                        }
                    }
                    else if (secondsHidden >= 15 && secondsHidden < 20) {
                        if (soundTicks % 30 == 0) {
                            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_WHISPER.get(), SoundCategory.PLAYERS, 0.9f, 1.0f);
                        }
                        if (soundTicks % 12 == 0) {
                            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_HEARTBEAT.get(), SoundCategory.PLAYERS, 1.0f, 1.05f);
                        }
                    }
                    else if (secondsHidden >= 20 && secondsHidden < 25) {
                        // soundTicks is 1 on the first tick after the reset at second 20, so the
                        // whisper is stopped once as the static phase begins.
                        if (player instanceof ServerPlayerEntity && soundTicks == 1) {
                            ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_WHISPER.get().getRegistryName(), SoundCategory.PLAYERS));
                        }
                        if (soundTicks % 10 == 0) {
                            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_STATIC.get(), SoundCategory.PLAYERS, 0.8f, 1.0f);
                        }
                        if (soundTicks % 10 == 0) {
                            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_HEARTBEAT.get(), SoundCategory.PLAYERS, 1.1f, 1.1f);
                        }
                    }
                }

                // TIMER LOGIC
                int tickCounter = player.getPersistentData().func_74762_e("HideTickCounter") + 1;
                // Twenty ticks make one second: HideTickCounter wraps to 0 and HideTimer rises by
                // one, so HideTimer reaches 25 about 500 ticks after entering.
                if (tickCounter >= 20) {
                    tickCounter = 0;
                    secondsHidden++;
                    player.getPersistentData().func_74768_a("HideTimer", secondsHidden);
                    // Syncing each second keeps the client's HideTimer current for the FOV stages.
                    syncHiding(player);

                    if (player instanceof ServerPlayerEntity) {
                        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

                        IFormattableTextComponent getOutText = new StringTextComponent("Get Out")
                                .func_240703_c_(Style.field_240709_b_.func_240718_a_(Color.func_240743_a_(0xFF0000)).func_240713_a_(true));

                        // RESET SOUND COUNTER AT HORROR START
                        if (secondsHidden == 15 || secondsHidden == 20) {
                            // This reset runs after this tick's sound check, so the next tick
                            // counts from 1 at the start of the whisper and static phases.
                            player.getPersistentData().func_74768_a("SoundTickCounter", 0);
                        }

                        if (secondsHidden >= 10 && secondsHidden < 15) {
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, getOutText));

                        } else if (secondsHidden >= 15 && secondsHidden < 20) {
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, getOutText));
                            // Sets the title timings in ticks (fade in, stay, fade out) for the
                            // subtitle and title sent after it.
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(5, 10, 5));
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, getOutText));
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, new StringTextComponent("")));

                        } else if (secondsHidden >= 20 && secondsHidden < 25) {
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, getOutText));
                            // In the last phase the timings are shorter and the warning fills both
                            // the title and the subtitle.
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(2, 16, 2));
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, getOutText));
                            serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, getOutText));

                        } else if (secondsHidden >= 25) {
                            // The player is ejected first, so the damage below lands after the
                            // hiding flag is cleared; cantHide with a zeroed cooldown then blocks
                            // re-entry for 1200 ticks. The return keeps HideTickCounter, already
                            // removed by ejectPlayer, from being written back.
                            ejectPlayer(serverPlayer);
                            serverPlayer.field_70170_p.func_184133_a(null, serverPlayer.func_233580_cy_(), SoundInit.HIDE_FORCELEAVE.get(), SoundCategory.PLAYERS, 1.2f, 1.0f);
                            serverPlayer.func_70097_a(DamageSource.field_76380_i, 12.0f);
                            serverPlayer.getPersistentData().func_74757_a("cantHide", true);
                            serverPlayer.getPersistentData().func_74768_a("CantHideCooldown", 0);
                            return;
                        }
                    }
                }
                // Stored on every tick, including the wrap to 0.
                player.getPersistentData().func_74768_a("HideTickCounter", tickCounter);
            }
        }
    }

    @SubscribeEvent
    public static void onFOVUpdate(FOVUpdateEvent event) {
        // This is a client-side event, so it sees the hiding flag and timer only through the
        // synced copy.
        PlayerEntity player = event.getEntity();
        if (player != null && player.getPersistentData().func_74767_n("IsHidingInCloset")) {
            // The view narrows in steps that match the sound phases: 0.75 from 10 seconds, 0.55
            // from 15 and 0.35 from 20; before 10 seconds the normal value is kept.
            int secondsHidden = player.getPersistentData().func_74762_e("HideTimer");

            // SYNCED WITH TIMER: Starts at 10 seconds
            if (secondsHidden >= 10 && secondsHidden < 15) {
                event.setNewfov(0.75F);
            } else if (secondsHidden >= 15 && secondsHidden < 20) {
                event.setNewfov(0.55F);
            } else if (secondsHidden >= 20) {
                event.setNewfov(0.35F);
            }
        }
    }

    @SubscribeEvent
    public static void onVisibilityCheck(LivingEvent.LivingVisibilityEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                // Scaling visibility by 0 removes the hidden player from mob targeting that uses
                // this factor.
                event.modifyVisibility(0.0);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                // While the player is hidden, every damage source except this one is cancelled.
                if (event.getSource() != DamageSource.field_76380_i) {
                    event.setCanceled(true);
                }
            }
        }
    }

    // --- THE HIDDEN COMMAND HANDLER (SERVER SIDE ONLY) ---
    @SubscribeEvent
    public static void onServerCommand(CommandEvent event) {
        // The full command text is matched, so the prefix check needs the space that comes before
        // the coordinates.
        String command = event.getParseResults().getReader().getString();
        if (command.startsWith("/closet_action_internal ")) {
            event.setCanceled(true); // Handled here instead of by the dispatcher

            // Only a player can hide; the command from any other source is swallowed with no
            // effect.
            if (event.getParseResults().getContext().getSource().func_197022_f() instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) event.getParseResults().getContext().getSource().func_197022_f();

                try {
                    // Too few or non-numeric arguments throw, and the command is ignored; extra
                    // arguments are not looked at.
                    String[] args = command.split(" ");
                    int x = Integer.parseInt(args[1]);
                    int y = Integer.parseInt(args[2]);
                    int z = Integer.parseInt(args[3]);

                    // Only act on closets within the player's interaction reach
                    double reach = player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111126_e() + 3.0D;
                    // Example: a reach of 5 gives 8, so the block centre must be less than 8
                    // blocks away, compared as squared distance below 64.
                    if (player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) < reach * reach) {
                        handleClosetAction(player, new BlockPos(x, y, z));
                    }
                } catch (Exception e) {
                    // Ignore malformed arguments
                }
            }
        }
    }
}
