/*
 * Implements a two-block door whose lower half holds the data that decides its behaviour. A
 * player's use is routed by the held item: a number plate cycles a stored number, a modifier
 * toggles between normal and vacuumed modes, and keys, lockpicks and skeleton keys lock or unlock
 * the door. Each change is written to the lower half and copied to the upper half when that block
 * has the same property. Placing the lower half starts a block tick that reschedules itself every
 * 2 game ticks. The tick opens the door for players standing behind it or, in vacuumed mode, pulls
 * them in, kills them and force-locks the door.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BackdoorDoor extends DoorBlock {
    // Définition des propriétés personnalisées de la porte
    public static final BooleanProperty LOCKED = BooleanProperty.func_177716_a("locked");
    /**
     * Set by the vacuum sequence in the tick. Once true, use returns FAIL before any held item is
     * checked, and the tick keeps the door shut.
     */
    public static final BooleanProperty LOCKED_FORCED = BooleanProperty.func_177716_a("locked_forced");
    /**
     * Records whether a number has been assigned with the number plate; the number itself is
     * stored in the tile entity.
     */
    public static final BooleanProperty DOOR_NUMEROTED = BooleanProperty.func_177716_a("door_numeroted");
    /**
     * Chooses between plain auto-opening and the vacuum sequence in the tick; the door modifier
     * item toggles it.
     */
    public static final EnumProperty<DoorMode> DOOR_MODE = EnumProperty.func_177709_a("door_mode", DoorMode.class);

    /**
     * Panels four pixels thick along one edge, in sixteenths of a block. The shape method picks
     * the panel on the side opposite the facing, so a north-facing door uses SOUTH_AABB.
     */
    protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D);
    protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D);

    public BackdoorDoor(AbstractBlock.Properties properties) {
        super(properties);
        // Initialisation de l'état par défaut : fermée, non verrouillée, mode normal
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_176520_a, Direction.NORTH)
                .func_206870_a(field_176519_b, false)
                .func_206870_a(field_176521_M, DoorHingeSide.LEFT)
                .func_206870_a(field_176522_N, false)
                .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER)
                .func_206870_a(LOCKED, false)
                .func_206870_a(LOCKED_FORCED, false)
                .func_206870_a(DOOR_NUMEROTED, false)
                .func_206870_a(DOOR_MODE, DoorMode.NORMAL));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder); // Appelle la méthode parent pour conserver DOOR_HINGE, POWERED, OPEN, etc.
        builder.func_206894_a(LOCKED, LOCKED_FORCED, DOOR_NUMEROTED, DOOR_MODE); // Ajoute nos propriétés personnalisées
    }

    /**
     * Both halves report a tile entity, so each half gets its own HotelDoorTileEntity, but this
     * class only reads and writes the one at the lower position.
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new HotelDoorTileEntity();
    }

    /**
     * An open door returns an empty shape. A closed door uses the thin panel on the side opposite
     * its facing; for example, facing east gives WEST_AABB, which spans x 0 to 4.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        if (state.func_177229_b(field_176519_b)) {
            return VoxelShapes.func_197880_a();
        }

        Direction direction = state.func_177229_b(field_176520_a);
        switch (direction) {
            case NORTH: return SOUTH_AABB;
            case SOUTH: return NORTH_AABB;
            case EAST: return WEST_AABB;
            case WEST: return EAST_AABB;
            default: return NORTH_AABB;
        }
    }

    /**
     * Checks run in a fixed order: the forced lock, then number plate, modifier, backdoor key,
     * lockpick and skeleton key, and only then the plain locked check before vanilla opening.
     * State changes happen only on the server; the client still gets a success result from
     * sidedSuccess.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack stack = player.func_184586_b(hand);
        
        // Trouver la position de la moitié basse (où est le TileEntity)
        BlockPos lowerPos = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
        // Both halves are read again from the world because the clicked block may be either half,
        // and every later write must start from the current lower and upper states.
        BlockState lowerState = world.func_180495_p(lowerPos);
        BlockState upperState = world.func_180495_p(lowerPos.func_177984_a());
        
        // Si la porte est verrouillée de force, on ne peut rien y faire
        if (lowerState.func_177229_b(LOCKED_FORCED)) {
            return ActionResultType.FAIL;
        }
        
        // The plate branch is skipped if there is no tile entity, and key naming falls back to the
        // plain name; the other branches work without it.
        TileEntity te = world.func_175625_s(lowerPos);
        HotelDoorTileEntity doorTe = te instanceof HotelDoorTileEntity ? (HotelDoorTileEntity) te : null;

        // --- Logique de changement de Numéro de Porte ---
        if (stack.func_77973_b() == ItemInit.HOTEL_NUMBER_PLATE.get() && doorTe != null) {
            if (!world.field_72995_K) {
                int currentNumber = doorTe.getDoorNumber();
                int nextNumber;
                
                // An unset door (0) starts at -50. A plain use counts up -50, -49 ... -1 and then
                // wraps to -50; sneaking counts down -1 ... -50 and then wraps to -1. Example: -1
                // plus 1 gives 0, which is above -1, so the number becomes -50.
                if (currentNumber == 0) {
                    nextNumber = -50;
                } else {
                    // Sneak pour décrémenter, Normal pour incrémenter
                    if (player.func_226563_dT_()) {
                        nextNumber = currentNumber - 1;
                        if (nextNumber < -50) nextNumber = -1; // Boucle de -50 à -1
                    } else {
                        nextNumber = currentNumber + 1;
                        if (nextNumber > -1) nextNumber = -50; // Boucle de -1 à -50
                    }
                }
                
                doorTe.setDoorNumber(nextNumber);
                // The flag follows the new number; any value from -50 to -1 counts as numbered.
                boolean isNumeroted = nextNumber <= -1;
                
                world.func_180501_a(lowerPos, lowerState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                // The upper half is written only if its block has this property, so a missing or
                // different block above is left untouched. The same check guards every upper-half
                // write in this class.
                if (upperState.func_235901_b_(DOOR_NUMEROTED)) {
                    world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                }
                
                player.func_146105_b(new StringTextComponent("Backdoor Number : " + nextNumber), true);
            }
            // Holding the plate always ends here, on the client too, so the door is not toggled
            // while the plate is used.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // --- Logique de changement de Mode (Door Modifier) ---
        if (stack.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                DoorMode currentMode = lowerState.func_177229_b(DOOR_MODE);
                // There are only two modes, so each use flips between them.
                DoorMode nextMode = currentMode == DoorMode.NORMAL ? DoorMode.VACUUMED : DoorMode.NORMAL;
                
                world.func_180501_a(lowerPos, lowerState.func_206870_a(DOOR_MODE, nextMode), 3);
                if (upperState.func_235901_b_(DOOR_MODE)) {
                    world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(DOOR_MODE, nextMode), 3);
                }
                
                // The mode's serialized name is upper-cased for the message, for example VACUUMED.
                player.func_146105_b(new StringTextComponent("Door Mode: " + nextMode.func_176610_l().toUpperCase()), true);
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // --- Logique de Verrouillage/Déverrouillage ---
        if (stack.func_77973_b() == ItemInit.BACKDOOR_KEY.get()) {
            // Only two cases act: a creative player locking an unlocked door, or a non-creative
            // player unlocking it with a key bound to this door. Any other key use, including a
            // creative player on a locked door, falls through to sidedSuccess and leaves the door
            // as it is.
            if (!world.field_72995_K) {
                boolean isLocked = lowerState.func_177229_b(LOCKED);
                // Si non verrouillé et en mode créatif -> Verrouille et ferme la porte
                if (player.func_184812_l_() && !isLocked) {
                    // Locking also closes the door in the same state write.
                    world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                    if (upperState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                    }

                    // Sauvegarder les coordonnées de la porte sur le NBT de la clé
                    CompoundNBT nbt = stack.func_196082_o();
                    // The key stores the lower-half position, and unlocking later compares all
                    // three coordinates with it.
                    nbt.func_74768_a("DoorX", lowerPos.func_177958_n());
                    nbt.func_74768_a("DoorY", lowerPos.func_177956_o());
                    nbt.func_74768_a("DoorZ", lowerPos.func_177952_p());

                    // A door numbered with the plate has a negative number, which is appended to
                    // the key name, for example the translated name followed by -12. The style
                    // change turns italics off.
                    if (doorTe != null && doorTe.getDoorNumber() < 0) {
                        stack.func_200302_a(new TranslationTextComponent("item.doors.backdoor_key")
                            .func_240702_b_(" " + doorTe.getDoorNumber())
                            .func_240700_a_(s -> s.func_240722_b_(false)));
                    } else {
                        stack.func_200302_a(new TranslationTextComponent("item.doors.backdoor_key")
                            .func_240700_a_(s -> s.func_240722_b_(false)));
                    }

                    return ActionResultType.SUCCESS;
                }
                // Si verrouillé, hors mode créatif et avec la clé de cette porte -> Déverrouille
                else if (!player.func_184812_l_() && isLocked && stack.func_77942_o()) {
                    CompoundNBT nbt = stack.func_77978_p();
                    int keyX = nbt.func_74762_e("DoorX");
                    int keyY = nbt.func_74762_e("DoorY");
                    int keyZ = nbt.func_74762_e("DoorZ");

                    if (keyX == lowerPos.func_177958_n() && keyY == lowerPos.func_177956_o() && keyZ == lowerPos.func_177952_p()) {
                        world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, false), 3);
                        if (upperState.func_235901_b_(LOCKED)) {
                            world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, false), 3);
                        }
                        // After a successful unlock, every backdoor key in the inventory is
                        // removed, including keys bound to other doors.
                        clearAllBackdoorKeys(player);
                        return ActionResultType.SUCCESS;
                    }
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // --- Logique de Lockpick (Crochetage) ---
        if (stack.func_77973_b() == ItemInit.LOCKPICK.get()) {
            // The lockpick unlocks without any position check. Outside creative, one lockpick is
            // used up per unlock; on an unlocked door nothing is used up.
            if (!world.field_72995_K) {
                boolean isLocked = lowerState.func_177229_b(LOCKED);
                if (isLocked) {
                    // Déverrouille sans forcer
                    world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, false), 3);
                    if (upperState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, false), 3);
                    }

                    if (!player.func_184812_l_()) {
                        stack.func_190918_g(1);
                    }
                    clearAllBackdoorKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // --- Logique de Skeleton Key ---
        if (stack.func_77973_b() == ItemInit.SKELETON_KEY.get()) {
            if (!world.field_72995_K) {
                boolean isLocked = lowerState.func_177229_b(LOCKED);
                if (isLocked) {
                    // Déverrouille
                    world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, false), 3);
                    if (upperState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, false), 3);
                    }

                    if (!player.func_184812_l_()) {
                        // Takes one point of durability; if that breaks the item, the callback
                        // broadcasts the break effect for this hand.
                        stack.func_222118_a(1, player, p -> p.func_213334_d(hand));
                    }
                    clearAllBackdoorKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // S'il est sécurisé (verrouillé) et qu'on n'a rien qui permet de l'ouvrir -> BLOQUÉ
        if (lowerState.func_177229_b(LOCKED)) {
            return ActionResultType.FAIL;
        }
        
        return super.func_225533_a_(state, world, pos, player, hand, hit);
    }

    /**
     * Skipped in creative, so a creative player keeps the keys used to lock doors. Every slot of
     * the player's inventory is scanned, and each backdoor key stack is removed whatever door it
     * is bound to.
     */
    private void clearAllBackdoorKeys(PlayerEntity player) {
        if (player.func_184812_l_()) return;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = player.field_71071_by.func_70301_a(i);
            if (s.func_77973_b() == ItemInit.BACKDOOR_KEY.get()) {
                player.field_71071_by.func_70304_b(i);
            }
        }
    }

    /**
     * Starts the tick loop. Only the lower half, and only on the server, schedules the first tick
     * 2 game ticks ahead; the tick then reschedules itself.
     */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        if (!world.field_72995_K && state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * Runs every 2 game ticks for the lower half. A locked door is kept shut and skips the player
     * checks.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            BlockState upperState = world.func_180495_p(pos.func_177984_a());

            if (state.func_177229_b(LOCKED_FORCED) || state.func_177229_b(LOCKED)) {
                // La porte est verrouillée, on la ferme si elle est ouverte
                if (state.func_177229_b(field_176519_b)) {
                    func_242663_a(world, state, pos, false);
                }
                // Rescheduling while locked keeps the loop alive, so the door reacts again once it
                // is unlocked.
                world.func_205220_G_().func_205360_a(pos, this, 2);
                return;
            }

            Direction facing = state.func_177229_b(field_176520_a);
            boolean isOpen = state.func_177229_b(field_176519_b);
            
            // Recherche des joueurs dans la zone située derrière la porte
            AxisAlignedBB aabb = createBehindZone(pos, facing);
            // The zone is a two-by-two area beside the block on the side opposite the facing; any
            // player whose box touches it counts.
            List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, aabb);
            boolean playerInBehindArea = !players.isEmpty();

            DoorMode mode = state.func_177229_b(DOOR_MODE);
            // VacuumTicks counts game ticks and goes up by 2 per call. Calls therefore see 2 to 12
            // (pull), 14 (kill), then 16, 18 and 20 (lock). The counter is kept in the tile
            // entity's persistent data between calls and goes up only while a player stays in the
            // zone.
            if (mode == DoorMode.VACUUMED && playerInBehindArea) {
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof HotelDoorTileEntity) {
                    HotelDoorTileEntity doorTe = (HotelDoorTileEntity) te;
                    CompoundNBT nbt = doorTe.getTileData();
                    int ticks = nbt.func_74762_e("VacuumTicks") + 2;
                    nbt.func_74768_a("VacuumTicks", ticks);

                    if (ticks < 14) {
                        // Appliquer l'aspiration (vélocité) aux joueurs pour les tirer vers la porte
                        // L'aspiration pousse le joueur dans la direction de facing
                        double pullX = -facing.func_176730_m().func_177958_n() * -2.0D; 
                        double pullZ = -facing.func_176730_m().func_177952_p() * -2.0D;
                        for (PlayerEntity p : players) {
                            p.func_213317_d(new Vector3d(pullX, -1.75, pullZ));
                            p.field_70133_I = true; // Force update
                        }
                    }

                    // Tuer le joueur vers la 14ème tick pour que la porte soit fermée à la 20ème
                    if (ticks >= 14 && !nbt.func_74767_n("KilledDone")) {
                        // Dégâts maximaux pour garantir la mort du joueur
                        for (PlayerEntity p : players) {
                            p.func_70097_a(DamageSource.field_76376_m, Float.MAX_VALUE);
                        }
                        // KilledDone limits the damage to once per sequence, even though later
                        // calls also see ticks of 14 or more.
                        nbt.func_74757_a("KilledDone", true);
                    }

                    // The forced lock is written from the state read at the start of this call.
                    // The early return skips the open/close logic below, so the door is not
                    // reopened in the same call.
                    if (ticks >= 20) {
                        // Après 1 seconde (20 ticks), la porte se ferme et se verrouille (forcé)
                        // On n'ouvre pas la porte, on la force fermée ET on appose le lock
                        world.func_180501_a(pos, state.func_206870_a(LOCKED_FORCED, true).func_206870_a(field_176519_b, false), 3);
                        if (upperState.func_235901_b_(LOCKED_FORCED)) {
                            world.func_180501_a(pos.func_177984_a(), upperState.func_206870_a(LOCKED_FORCED, true).func_206870_a(field_176519_b, false), 3);
                        }
                        nbt.func_82580_o("VacuumTicks");
                        nbt.func_82580_o("KilledDone");
                        
                        world.func_205220_G_().func_205360_a(pos, this, 2);
                        return;
                    }
                }
            } else {
                // Nettoyage du NBT si on n'est plus en mode aspiré ou s'il n'y a plus de joueur
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof HotelDoorTileEntity) {
                    CompoundNBT nbt = ((HotelDoorTileEntity) te).getTileData();
                    if (nbt.func_74764_b("VacuumTicks")) {
                        nbt.func_82580_o("VacuumTicks");
                        nbt.func_82580_o("KilledDone");
                    }
                }
            }

            // In normal mode the door tracks the zone: open while any player is behind it, closed
            // once it empties. Example: a player steps in while the door is closed, so
            // playerInBehindArea is true and isOpen false, and the door opens. In vacuumed mode
            // the door is only opened here, never closed; closing comes from the forced lock at
            // 20.
            if (mode != DoorMode.VACUUMED) {

                if (playerInBehindArea != isOpen) {
                    func_242663_a(world, state, pos, playerInBehindArea);
                }
            } else if (!state.func_177229_b(field_176519_b) && playerInBehindArea) {
                // En mode aspiré, si la porte est fermée et qu'un joueur est juste derrière, l'ouvrir pour l'aspirer
                func_242663_a(world, state, pos, true);
            }
            
            // Each unlocked path that does not return early ends here, keeping the 2-tick loop
            // running.
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * Each box is two blocks wide, two tall and 1.5 deep, and touches the block face opposite the
     * facing. Example: pos (10, 64, 20) facing north gives x 9.5 to 11.5, y 64 to 66, z 21 to
     * 22.5.
     */
    private AxisAlignedBB createBehindZone(BlockPos pos, Direction facing) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        
        switch (facing) {
            case NORTH: return new AxisAlignedBB(x - 0.5D, y, z + 1.0D, x + 1.5D, y + 2.0D, z + 2.5D);
            case SOUTH: return new AxisAlignedBB(x - 0.5D, y, z - 1.5D, x + 1.5D, y + 2.0D, z);
            case EAST: return new AxisAlignedBB(x - 1.5D, y, z - 0.5D, x, y + 2.0D, z + 1.5D);
            case WEST: return new AxisAlignedBB(x + 1.0D, y, z - 0.5D, x + 2.5D, y + 2.0D, z + 1.5D);
            default: return new AxisAlignedBB(pos);
        }
    }

    /**
     * The lower-case names are the values stored in the block state and shown, upper-cased, in the
     * mode message.
     */
    public enum DoorMode implements IStringSerializable {
        NORMAL("normal"),
        VACUUMED("vacuumed");

        private final String name;

        DoorMode(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return this.name;
        }
    }
}
