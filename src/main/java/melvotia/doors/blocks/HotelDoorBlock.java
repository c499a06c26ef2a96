/*
 * Hotel door block that adds lock, number and mode state to the vanilla door, and drives it
 * through two paths that share the lower half's block state and tile entity. Right-clicks with
 * specific items change the door number, cycle the mode, lock the door with a creative-bound key,
 * or unlock it with a matching key, a lockpick or a skeleton key. Any other use falls through to
 * the vanilla toggle unless the door is locked. Placing the lower half starts a server tick loop
 * that reschedules itself every 2 ticks and opens the door when a player stands in the zone on its
 * back side. In the DUPED and SUBSPACE_TRIPMINE modes, that loop also runs timed counters kept in
 * the tile entity's data. Each change is written to the lower half and copied to the upper half
 * when that half has the property.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.RedstoneParticleData;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class HotelDoorBlock extends DoorBlock {
    /**
     * Set by a creative player's hotel key and cleared by a matching key, lockpick or skeleton
     * key; while true, the tick loop closes the door and plain right-clicks fail.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.func_177716_a("locked"); // locked state
    /**
     * Set when the DUPED countdown reaches 20 ticks; it is checked before every item branch, so a
     * forced-locked door refuses all interaction, and this class only ever sets it to true.
     */
    public static final BooleanProperty LOCKED_FORCED = BooleanProperty.func_177716_a("locked_forced"); // locked state (forced by the duped mode)
    /**
     * Set whenever the number plate changes the number; the number itself lives in the tile
     * entity.
     */
    public static final BooleanProperty DOOR_NUMEROTED = BooleanProperty.func_177716_a("door_numeroted"); // door numeroted
    /**
     * Read from the lower half for both interaction and ticking; the upper half gets a copy.
     */
    public static final EnumProperty<DoorMode> DOOR_MODE = EnumProperty.func_177709_a("door_mode", DoorMode.class); // door mode state
    /**
     * Each of the four shapes is a 4-pixel-thick slab along one block face, picked by the shape
     * method for a closed door.
     */
    protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D);
    protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D);

    public HotelDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Default state: closed, facing north, left hinge, unpowered, lower half, unlocked,
        // unnumbered, NORMAL mode.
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
        super.func_206840_a(builder);
        // The four extra properties must be registered here, or the default state above could not
        // set them.
        builder.func_206894_a(LOCKED, LOCKED_FORCED, DOOR_NUMEROTED, DOOR_MODE);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Both halves report a tile entity, but this class only reads or writes the one in the
        // lower half.
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new HotelDoorTileEntity();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // An open door has no shape at all, so it neither collides nor can be targeted. A closed
        // door uses the slab on the side opposite its facing: facing NORTH gives SOUTH_AABB,
        // spanning z 12 to 16.
        if (state.func_177229_b(field_176519_b)) {
            return VoxelShapes.func_197880_a();
        } else {
            switch (state.func_177229_b(field_176520_a)) {
                case NORTH:
                    return SOUTH_AABB;
                case SOUTH:
                    return NORTH_AABB;
                case EAST:
                    return WEST_AABB;
                case WEST:
                    return EAST_AABB;
                default:
                    return NORTH_AABB;
            }
        }
    }

    @Override
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Full ambient-occlusion light value, so the block does not darken neighbouring faces.
        return 1.0f;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Lets skylight pass through the block.
        return true;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        // Everything below acts on the lower half, so a click on the upper half is redirected one
        // block down; topState is the block above the base, which is the upper door half in a
        // whole door.
        BlockPos basePos = (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) ? pos : pos.func_177977_b();
        BlockState baseState = world.func_180495_p(basePos);
        BlockState topState = world.func_180495_p(basePos.func_177984_a());

        // A forced lock overrides every tool, including the skeleton key and the lockpick.
        if (baseState.func_177229_b(LOCKED_FORCED)) {
            return ActionResultType.FAIL;
        }

        TileEntity tile = world.func_175625_s(basePos);
        // Null when the base has no hotel door tile entity; only the number plate branch and the
        // key naming depend on it.
        HotelDoorTileEntity doorTile = (tile instanceof HotelDoorTileEntity) ? (HotelDoorTileEntity) tile : null;

        // Modificador de número da porta (Hotel Number Plate)
        if (heldItem.func_77973_b() == ItemInit.HOTEL_NUMBER_PLATE.get() && doorTile != null) {
            // State changes run only on the server; the client just returns a sided success, so
            // the hand swings without the change being applied twice.
            if (!world.field_72995_K) {
                int currentNumber = doorTile.getDoorNumber();

                // Sneaking counts down, otherwise up, wrapping within 1..9999: 9999 plus one
                // becomes 1, 1 minus one becomes 9999, and an unset number of 0 goes to 1 upward
                // or 9999 downward.
                if (player.func_226563_dT_()) {
                    currentNumber--;
                    if (currentNumber < 1) {
                        currentNumber = 9999;
                    }
                } else {
                    currentNumber++;
                    if (currentNumber > 9999) {
                        currentNumber = 1;
                    }
                }

                doorTile.setDoorNumber(currentNumber);
                boolean isNumeroted = (currentNumber >= 1);

                // Flag 3 notifies neighbours and sends the change to clients.
                world.func_180501_a(basePos, baseState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                if (topState.func_235901_b_(DOOR_NUMEROTED)) {
                    world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                }

                // Zero-padded to four digits, so 7 shows as 0007; the true flag shows the message
                // above the hotbar rather than in chat.
                String formattedNumber = String.format("%04d", currentNumber);
                player.func_146105_b(new StringTextComponent("Door Number : " + formattedNumber), true);
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Mudar o Modo da porta (Hotel Door Modifier)
        else if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                // Cycles NORMAL to DARKNESS to DUPED to NORMAL; SUBSPACE_TRIPMINE falls to the
                // NORMAL default, so this tool is the only way out of that mode.
                DoorMode currentMode = baseState.func_177229_b(DOOR_MODE);
                DoorMode nextMode = DoorMode.NORMAL;
                if (currentMode == DoorMode.NORMAL) nextMode = DoorMode.DARKNESS;
                else if (currentMode == DoorMode.DARKNESS) nextMode = DoorMode.DUPED;
                world.func_180501_a(basePos, baseState.func_206870_a(DOOR_MODE, nextMode), 3);
                if (topState.func_235901_b_(DOOR_MODE)) {
                    world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(DOOR_MODE, nextMode), 3);
                }
                player.func_146105_b(new StringTextComponent("Door Mode: " + nextMode.func_176610_l().toUpperCase()), true);
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        else if (heldItem.func_77973_b() == ItemInit.SUPER_HARD_MODE_MODIFIER.get()) {
            if (!world.field_72995_K) {
                DoorMode currentMode = baseState.func_177229_b(DOOR_MODE);
                // Only toggles between DUPED and SUBSPACE_TRIPMINE; in NORMAL or DARKNESS the
                // click is consumed with no change and no message.
                if (currentMode == DoorMode.DUPED || currentMode == DoorMode.SUBSPACE_TRIPMINE) {
                    DoorMode nextMode = (currentMode == DoorMode.DUPED) ? DoorMode.SUBSPACE_TRIPMINE : DoorMode.DUPED;
                    world.func_180501_a(basePos, baseState.func_206870_a(DOOR_MODE, nextMode), 3);
                    if (topState.func_235901_b_(DOOR_MODE)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(DOOR_MODE, nextMode), 3);
                    }
                    if (nextMode == DoorMode.SUBSPACE_TRIPMINE) {
                        player.func_146105_b(new StringTextComponent("Door Mode: SUBSPACE TRIPMINE").func_240701_a_(new TextFormatting[]{TextFormatting.LIGHT_PURPLE, TextFormatting.BOLD}), true);
                    } else {
                        player.func_146105_b(new StringTextComponent("Door Mode: DUPED").func_240699_a_(TextFormatting.RED), true);
                    }
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Chave do Hóspede (Hotel Key)
        else if (heldItem.func_77973_b() == ItemInit.HOTEL_KEY.get()) {
            if (!world.field_72995_K) {
                boolean isLocked = baseState.func_177229_b(LOCKED);

                // Only a creative player can bind a key, and only to an unlocked door; locking
                // also forces both halves closed.
                if (player.func_184812_l_() && !isLocked) {
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                    if (topState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                    }

                    // The key stores the base position in its tag, and the unlock branch below
                    // compares that position against the clicked door.
                    CompoundNBT nbt = heldItem.func_196082_o();
                    nbt.func_74768_a("DoorX", basePos.func_177958_n());
                    nbt.func_74768_a("DoorY", basePos.func_177956_o());
                    nbt.func_74768_a("DoorZ", basePos.func_177952_p());

                    // A number of 0 means none was set, so the key gets the plain name; italics
                    // are switched off because custom item names are italic by default.
                    if (doorTile != null && doorTile.getDoorNumber() > 0) {
                        String formattedNumber = String.format("%04d", doorTile.getDoorNumber());

                        // BASE NAME + NUMBER (cleared italic style)
                        ITextComponent name = new TranslationTextComponent("item.doors.hotel_key")
                                .func_240702_b_(" " + formattedNumber)
                                .func_240700_a_(style -> style.func_240722_b_(false));

                        heldItem.func_200302_a(name);
                    } else {
                        heldItem.func_200302_a(new TranslationTextComponent("item.doors.hotel_key")
                                .func_240700_a_(style -> style.func_240722_b_(false)));
                    }
                    return ActionResultType.SUCCESS;
                }

                else if (!player.func_184812_l_() && isLocked && heldItem.func_77942_o()) {
                    CompoundNBT nbt = heldItem.func_77978_p();
                    int targetX = nbt.func_74762_e("DoorX");
                    int targetY = nbt.func_74762_e("DoorY");
                    int targetZ = nbt.func_74762_e("DoorZ");

                    if (targetX == basePos.func_177958_n() && targetY == basePos.func_177956_o() && targetZ == basePos.func_177952_p()) {
                        world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false), 3);
                        if (topState.func_235901_b_(LOCKED)) {
                            world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false), 3);
                        }
                        // Removes every hotel key from the inventory, including the one just used.
                        clearAllPlayerKeys(player);
                        return ActionResultType.SUCCESS;
                    }
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Gazua (Lockpick)
        else if (heldItem.func_77973_b() == ItemInit.LOCKPICK.get()) {
            if (!world.field_72995_K) {
                boolean isLocked = baseState.func_177229_b(LOCKED);

                // Unlocks any locked door, whichever door the keys were bound to, and costs one
                // lockpick in survival.
                if (isLocked) {
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false), 3);
                    if (topState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false), 3);
                    }

                    if (!player.func_184812_l_()) heldItem.func_190918_g(1);
                    clearAllPlayerKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Chave Mestra (Skeleton Key)
        else if (heldItem.func_77973_b() == ItemInit.SKELETON_KEY.get()) {
            if (!world.field_72995_K) {
                boolean isLocked = baseState.func_177229_b(LOCKED);

                if (isLocked) {
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false), 3);
                    if (topState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false), 3);
                    }

                    if (!player.func_184812_l_()) {
                        // Loses one durability point in survival, playing the break animation for
                        // the used hand if that breaks it.
                        heldItem.func_222118_a(1, player, p -> p.func_213334_d(hand));
                    }
                    clearAllPlayerKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Reached with an empty hand or any other item; a locked door refuses the vanilla toggle.
        if (baseState.func_177229_b(LOCKED)) {
            return ActionResultType.FAIL;
        }

        // Falls back to the vanilla door behaviour, which toggles both halves open or closed.
        return super.func_225533_a_(state, world, pos, player, hand, hit);
    }

    /**
     * Empties every inventory slot holding a hotel key; creative players keep theirs.
     */
    private void clearAllPlayerKeys(PlayerEntity player) {
        if (player.func_184812_l_()) return;

        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stackInSlot = player.field_71071_by.func_70301_a(i);
            if (stackInSlot.func_77973_b() == ItemInit.HOTEL_KEY.get()) {
                player.field_71071_by.func_70304_b(i);
            }
        }
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        // Starts the tick loop once, on the server and for the lower half only; each tick
        // reschedules itself 2 ticks later, so the loop runs as long as the block exists.
        if (!world.field_72995_K && state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // The upper half never enters this branch and never reschedules.
        if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            BlockState topState = world.func_180495_p(pos.func_177984_a());

            // Forced and normal locks both shut an open door and keep polling without checking for
            // players.
            if (state.func_177229_b(LOCKED_FORCED)) {
                if (state.func_177229_b(field_176519_b)) func_242663_a(world, state, pos, false);
                world.func_205220_G_().func_205360_a(pos, this, 2);
                return;
            }

            if (state.func_177229_b(LOCKED)) {
                if (state.func_177229_b(field_176519_b)) func_242663_a(world, state, pos, false);
                world.func_205220_G_().func_205360_a(pos, this, 2);
                return;
            }

            Direction facing = state.func_177229_b(field_176520_a);
            boolean isOpen = state.func_177229_b(field_176519_b);
            // Players inside the zone behind the door are the only trigger; an empty list means
            // the door should be closed.
            AxisAlignedBB detectionZone = createBehindZone(pos, facing);

            List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionZone);
            boolean shouldBeOpen = !players.isEmpty();

            DoorMode currentMode = state.func_177229_b(DOOR_MODE);

            // DUPED countdown: the counter grows by 2 per call to match the 2-tick schedule, so
            // damage lands at 14 game ticks (the seventh call) and the forced lock at 20.
            if (currentMode == DoorMode.DUPED && shouldBeOpen) {
                TileEntity tile = world.func_175625_s(pos);
                if (tile instanceof HotelDoorTileEntity) {
                    HotelDoorTileEntity doorTile = (HotelDoorTileEntity) tile;
                    CompoundNBT nbt = doorTile.getTileData();

                    int dupedTicks = nbt.func_74762_e("DupedTicks") + 2;
                    nbt.func_74768_a("DupedTicks", dupedTicks);

                    // DamageDone makes the 7 magic damage and the push happen once per countdown.
                    if (dupedTicks >= 14 && !nbt.func_74767_n("DamageDone")) {
                        // The push is opposite the facing vector. Facing NORTH (0,0,-1) gives
                        // pushX 0 and pushZ 1, plus -1 downward, which moves players away from the
                        // door through the zone.
                        double pushX = facing.func_176730_m().func_177958_n() * -1.0;
                        double pushZ = facing.func_176730_m().func_177952_p() * -1.0;

                        for (PlayerEntity player : players) {
                            player.func_70097_a(DamageSource.field_76376_m, 7.0F);

                            // Push the player back and down
                            player.func_213317_d(new Vector3d(pushX, -1.0, pushZ));

                            // Forces the client to apply the physics instantly
                            player.field_70133_I = true;
                        }
                        nbt.func_74757_a("DamageDone", true);
                    }

                    if (dupedTicks >= 20) {
                        // Closes and force-locks both halves, then clears the counters so the lock
                        // stands on its own; the early return skips the opening logic below.
                        world.func_180501_a(pos, state.func_206870_a(LOCKED_FORCED, true).func_206870_a(field_176519_b, false), 3);
                        if (topState.func_235901_b_(LOCKED_FORCED)) {
                            world.func_180501_a(pos.func_177984_a(), topState.func_206870_a(LOCKED_FORCED, true).func_206870_a(field_176519_b, false), 3);
                        }
                        nbt.func_82580_o("DupedTicks");
                        nbt.func_82580_o("DamageDone");
                        world.func_205220_G_().func_205360_a(pos, this, 2);
                        return;
                    }
                }
            } else if (currentMode == DoorMode.SUBSPACE_TRIPMINE && shouldBeOpen) {
                TileEntity tile = world.func_175625_s(pos);
                if (tile instanceof HotelDoorTileEntity) {
                    HotelDoorTileEntity doorTile = (HotelDoorTileEntity) tile;
                    CompoundNBT nbt = doorTile.getTileData();

                    // The sound plays only on the first call of a countdown, while the counter is
                    // still absent and reads 0.
                    int tripmineTicks = nbt.func_74762_e("TripmineTicks");

                    if (tripmineTicks == 0) {
                        world.func_184133_a(null, pos, SoundInit.SUBSPACE_TRIPMINE.get(), SoundCategory.BLOCKS, 5.0F, 1.0F);
                    }

                    tripmineTicks += 2;
                    nbt.func_74768_a("TripmineTicks", tripmineTicks);

                    // Spawns eight magenta dust particles of scale 1.2 at random points over the
                    // two-block door volume on each call.
                    for (int i = 0; i < 8; i++) {
                        double px = pos.func_177958_n() + rand.nextDouble();
                        double py = pos.func_177956_o() + rand.nextDouble() * 2.0D;
                        double pz = pos.func_177952_p() + rand.nextDouble();

                        world.func_195598_a(new RedstoneParticleData(1.0F, 0.0F, 1.0F, 1.2F), px, py, pz, 1, 0, 0, 0, 0.05D);
                    }

                    // At 20 game ticks, every player still in the zone is killed and the door is
                    // closed; removing the counter makes the next countdown start over with the
                    // sound.
                    if (tripmineTicks >= 20) {
                        for (PlayerEntity player : players) {
                            player.func_174812_G();
                        }
                        func_242663_a(world, state, pos, false);
                        nbt.func_82580_o("TripmineTicks");
                    }
                }
            } else {
                // Every other case, including an empty zone in DUPED or SUBSPACE_TRIPMINE,
                // discards the counters, so leaving the zone resets an unfinished countdown.
                TileEntity tile = world.func_175625_s(pos);
                if (tile instanceof HotelDoorTileEntity) {
                    CompoundNBT nbt = ((HotelDoorTileEntity) tile).getTileData();
                    if (nbt.func_74764_b("DupedTicks")) {
                        nbt.func_82580_o("DupedTicks");
                        nbt.func_82580_o("DamageDone");
                    }
                    if (nbt.func_74764_b("TripmineTicks")) {
                        nbt.func_82580_o("TripmineTicks");
                    }
                }
            }

            // NORMAL and DARKNESS mirror the zone: open while a player is present, closed when
            // none is. DUPED and SUBSPACE_TRIPMINE only open here, so the door stays open until
            // the forced lock or the tripmine closes it.
            if (currentMode != DoorMode.DUPED && currentMode != DoorMode.SUBSPACE_TRIPMINE) {
                if (shouldBeOpen != isOpen) {
                    func_242663_a(world, state, pos, shouldBeOpen);
                }
            } else {
                if (!state.func_177229_b(field_176519_b) && shouldBeOpen) {
                    func_242663_a(world, state, pos, true);
                }
            }
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * Builds a zone two blocks tall and two blocks wide, centred on the door's column and reaching
     * 1.5 blocks out from the face opposite the facing. For example, pos (10,64,20) facing NORTH
     * gives x 9.5 to 11.5, y 64 to 66 and z 21 to 22.5.
     */
    private AxisAlignedBB createBehindZone(BlockPos pos, Direction facing) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        switch (facing) {
            case NORTH:
                return new AxisAlignedBB(x - 0.5D, y, z + 1.0D, x + 1.5D, y + 2.0D, z + 2.5D);
            case SOUTH:
                return new AxisAlignedBB(x - 0.5D, y, z - 1.5D, x + 1.5D, y + 2.0D, z);
            case EAST:
                return new AxisAlignedBB(x - 1.5D, y, z - 0.5D, x, y + 2.0D, z + 1.5D);
            case WEST:
                return new AxisAlignedBB(x + 1.0D, y, z - 0.5D, x + 2.5D, y + 2.0D, z + 1.5D);
            // A door's horizontal facing never reaches this case, so it only falls back to the
            // door's own block.
            default:
                return new AxisAlignedBB(pos);
        }
    }

    /**
     * The lowercase names are the values stored in the block state, and the door modifier shows
     * them upper-cased.
     */
    public enum DoorMode implements IStringSerializable {
        NORMAL("normal"),
        DARKNESS("darkness"),
        DUPED("duped"),
        SUBSPACE_TRIPMINE("subspace_tripmine");

        private final String name;

        DoorMode(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
