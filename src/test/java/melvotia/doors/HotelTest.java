/*
 * Exercises hotel blocks and items in a server world, placing each block at AT through the floor
 * cell beneath it. useOn gives a fresh one-item stack to slot 0 before each use, while use applies
 * whatever the main hand already holds, so a test sets the hand first when it means an empty one.
 * Results are read back from block states, the door tile, the open container, nearby item
 * entities, the world's sound log and the held stack's count and damage.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import melvotia.doors.blocks.ElectricalDoorBlock;
import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.blocks.HotelClosetBlock.ClosetPart;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/**
 * The hotel's door tile, chest, closet, electrical and skeleton doors, bandages, vitamins and
 * shears, driven as a player: the player stands at (0.5, 64, 0.5) looking north, and blocks are
 * placed on the floor two cells ahead, at (0, 64, -2), facing the player (south).
 */
class HotelTest extends GameTest {
    /**
     * The player at z 0.5 looks north, so z -2 is two cells ahead on the floor, which lies at y
     * 63.
     */
    private static final BlockPos AT = new BlockPos(0, 64, -2);

    private ServerWorld world() { return Host.serverWorld(); }

    private Block block(BlockPos pos) { return world().func_180495_p(pos).func_177230_c(); }

    /**
     * Each call replaces slot 0 with a new one-item stack, so held() afterwards shows what that
     * single use left behind.
     */
    private ActionResultType useOn(RegistryObject<? extends Item> item, BlockPos pos, Direction face) {
        Host.give(player, 0, stack(item));
        return Host.useItemOn(player, Hand.MAIN_HAND, pos, face);
    }

    /** Places a block item's block on the floor at AT. */
    private ActionResultType place(RegistryObject<? extends Item> item) {
        // Using the item on the floor block's top face is what puts the block at AT.
        return useOn(item, AT.func_177977_b(), Direction.UP);
    }

    /** Uses the main hand (whatever it holds) on the block at pos. */
    private ActionResultType use(BlockPos pos) {
        // Clicks the south face, the side turned toward the player, for every block placed here.
        return Host.useItemOn(player, Hand.MAIN_HAND, pos, Direction.SOUTH);
    }

    private ItemStack held() { return player.func_184586_b(Hand.MAIN_HAND); }

    @Test
    void doorNumberIsSavedAndReadBack() {
        place(ItemInit.HOTEL_DOOR_ITEM);
        // The plate is used on the lower half at AT, and the tile read from AT then holds number
        // 1.
        useOn(ItemInit.HOTEL_NUMBER_PLATE, AT, Direction.SOUTH);
        HotelDoorTileEntity door = (HotelDoorTileEntity) world().func_175625_s(AT);
        assertEquals(1, door.getDoorNumber());

        // Saves the tile to a fresh compound and loads it into a new tile with the block's current
        // state, so the number must survive the round trip.
        CompoundNBT saved = door.func_189515_b(new CompoundNBT());
        HotelDoorTileEntity loaded = new HotelDoorTileEntity();
        loaded.func_230337_a_(world().func_180495_p(AT), saved);
        assertEquals(1, loaded.getDoorNumber());
    }

    @Test
    void hotelChestOpensTakesItemsAndSpillsThemWhenBroken() {
        place(ItemInit.HOTEL_CHEST);
        Host.give(player, 0, ItemStack.field_190927_a);
        // Opening with a bare hand returns CONSUME and leaves a chest container open on the
        // player.
        assertEquals(ActionResultType.CONSUME, use(AT));
        ChestContainer menu = assertInstanceOf(ChestContainer.class, player.field_71070_bA);
        // The container has exactly 27 slots, so index 26 is the last chest slot.
        assertEquals(27, menu.slots.size());
        menu.getSlot(26).set(stack(ItemInit.BANDAGE, 5));

        // Breaking the chest must spill its contents: one item entity within a block of AT,
        // holding all 5 bandages.
        Host.breakBlock(player, AT);
        List<ItemEntity> spilled = world().func_217357_a(ItemEntity.class, new AxisAlignedBB(AT).func_186662_g(1.0D));
        assertEquals(1, spilled.size());
        assertEquals(ItemInit.BANDAGE.get(), spilled.get(0).func_92059_d().func_77973_b());
        assertEquals(5, spilled.get(0).func_92059_d().func_190916_E());
    }

    @Test
    void hotelClosetIsPlacedAsNinePartsAndBreaksWhole() {
        // Placement fills a 3 by 3 wall from y 64 to 66 and x -1 to 1, all facing south.
        assertEquals(ActionResultType.CONSUME, place(ItemInit.HOTEL_CLOSET_ITEM));
        // Seen from the front (south, looking north) the left is west: rows from the top, x -1..1.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                BlockState state = world().func_180495_p(new BlockPos(col - 1, 66 - row, -2));
                assertEquals(BlockInit.HOTEL_CLOSET.get(), state.func_177230_c());
                // Parts are listed row by row from the top-left: part index = row × 3 + col, so
                // the cell at x 1, y 64 is index 8.
                assertEquals(ClosetPart.values()[row * 3 + col], state.func_177229_b(HotelClosetBlock.PART));
                assertEquals(Direction.SOUTH, state.func_177229_b(HotelClosetBlock.FACING));
            }
        }
        // The cell above AT is row 1, col 1, index 1 × 3 + 1 = 4, which is PART_5.
        assertEquals(ClosetPart.PART_5, world().func_180495_p(AT.func_177984_a()).func_177229_b(HotelClosetBlock.PART));

        // Breaking a corner far from AT clears all nine cells.
        Host.breakBlock(player, new BlockPos(1, 66, -2));
        for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(-1, 64, -2), new BlockPos(1, 66, -2))) {
            assertTrue(world().func_175623_d(pos), "left at " + pos);
        }
    }

    @Test
    void hotelClosetIsRefusedWhenACellAboveIsTaken() {
        // Blocking only the top-left cell is enough to refuse the whole closet.
        Host.setBlock(new BlockPos(-1, 66, -2), BlockInit.MARBLE.get().func_176223_P());
        assertEquals(ActionResultType.FAIL, place(ItemInit.HOTEL_CLOSET_ITEM));
        // After the refusal the item stays in hand and neither AT nor the cell above it is placed.
        assertEquals(1, held().func_190916_E());
        assertTrue(world().func_175623_d(AT));
        assertTrue(world().func_175623_d(AT.func_177984_a()));
    }

    @Test
    void electricalDoorIsLockedByTheModifierAndUnlockedByTheKey() {
        place(ItemInit.ELECTRICAL_DOOR);
        Host.give(player, 0, ItemStack.field_190927_a);
        // An unlocked electrical door does not open by hand, as the message says.
        use(AT);
        assertFalse(world().func_180495_p(AT.func_177984_a()).func_177229_b(DoorBlock.field_176519_b), "an iron door moves only by power");
        // The modifier used on the upper half locks both halves and keeps them shut.
        useOn(ItemInit.HOTEL_DOOR_MODIFIER, AT.func_177984_a(), Direction.SOUTH);
        for (BlockPos pos : new BlockPos[] { AT, AT.func_177984_a() }) {
            assertTrue(world().func_180495_p(pos).func_177229_b(ElectricalDoorBlock.LOCKED));
            assertFalse(world().func_180495_p(pos).func_177229_b(DoorBlock.field_176519_b));
        }

        Host.give(player, 0, ItemStack.field_190927_a);
        // Once locked, a hand gets FAIL and the lower half stays shut.
        assertEquals(ActionResultType.FAIL, use(AT));
        assertFalse(world().func_180495_p(AT).func_177229_b(DoorBlock.field_176519_b));

        // The key used on the lower half is used up in survival, and it unlocks and opens both
        // halves together.
        useOn(ItemInit.ELECTRICAL_KEY, AT, Direction.SOUTH);
        assertTrue(held().func_190926_b());
        for (BlockPos pos : new BlockPos[] { AT, AT.func_177984_a() }) {
            assertFalse(world().func_180495_p(pos).func_177229_b(ElectricalDoorBlock.LOCKED));
            assertTrue(world().func_180495_p(pos).func_177229_b(DoorBlock.field_176519_b));
        }
    }

    @Test
    void electricalKeyIsKeptInCreative() {
        place(ItemInit.ELECTRICAL_DOOR);
        useOn(ItemInit.HOTEL_DOOR_MODIFIER, AT, Direction.SOUTH);
        // In creative the same unlock leaves the key in hand.
        player.func_71033_a(GameType.CREATIVE);
        useOn(ItemInit.ELECTRICAL_KEY, AT, Direction.SOUTH);
        assertFalse(world().func_180495_p(AT).func_177229_b(ElectricalDoorBlock.LOCKED));
        assertEquals(ItemInit.ELECTRICAL_KEY.get(), held().func_77973_b());
    }

    @Test
    void skeletonDoorRefusesAHandAndBreaksUnderTheKey() {
        place(ItemInit.SKELETON_DOOR);
        Host.give(player, 0, ItemStack.field_190927_a);
        // A hand gets FAIL and the skeleton door stays shut.
        assertEquals(ActionResultType.FAIL, use(AT));
        assertFalse(world().func_180495_p(AT).func_177229_b(DoorBlock.field_176519_b));

        // The skeleton key used on the upper half removes both halves, plays the break sound and
        // takes 1 damage.
        useOn(ItemInit.SKELETON_KEY, AT.func_177984_a(), Direction.SOUTH);
        assertTrue(world().func_175623_d(AT));
        assertTrue(world().func_175623_d(AT.func_177984_a()));
        assertTrue(played(SoundInit.SKELETON_DOOR_BREAK.get()));
        assertEquals(1, held().func_77952_i());
    }

    @Test
    void bandageHealsFourAndIsRefusedAtFullHealth() {
        Host.give(player, 0, stack(ItemInit.BANDAGE, 3));
        player.func_70606_j(10.0F);
        // Healing is instant on use: 10 + 4 = 14, and one bandage of the three is used.
        Host.useItem(player, Hand.MAIN_HAND);
        assertEquals(14.0F, player.func_110143_aJ());
        assertEquals(2, held().func_190916_E());

        player.func_70606_j(20.0F);
        // At 20 health the bandage gets FAIL and neither health nor count changes.
        assertEquals(ActionResultType.FAIL, Host.useItem(player, Hand.MAIN_HAND));
        assertEquals(20.0F, player.func_110143_aJ());
        assertEquals(2, held().func_190916_E());
    }

    @Test
    void vitaminsGiveSpeedTwoForTenSeconds() {
        Host.give(player, 0, stack(ItemInit.VITAMINS, 3));
        // Vitamins act at once, with no ticks in between: Speed amplifier 1 for 200 ticks, and one
        // of three is used.
        Host.useItem(player, Hand.MAIN_HAND);
        EffectInstance speed = player.func_70660_b(Effects.field_76424_c);
        assertNotNull(speed);
        assertEquals(1, speed.func_76458_c());
        assertEquals(200, speed.func_76459_b());
        assertEquals(2, held().func_190916_E());

        Host.tick(50);
        Host.useItem(player, Hand.MAIN_HAND);
        // After 50 ticks a second dose brings the duration back to 200 rather than adding to it.
        assertEquals(200, player.func_70660_b(Effects.field_76424_c).func_76459_b(), "a second dose restarts the 200 ticks");
        Host.give(player, 1, stack(ItemInit.STARLIGHT_BOTTLE));
        Host.select(player, 1);
        // The bottle is drunk from slot 1 over 32 ticks; then slot 0 is selected again for another
        // vitamin.
        Host.useItem(player, Hand.MAIN_HAND);
        Host.tick(32);
        Host.select(player, 0);
        Host.useItem(player, Hand.MAIN_HAND);
        speed = player.func_70660_b(Effects.field_76424_c);
        // The stronger bottle effect, amplifier 3 for 600 ticks, is not replaced by the vitamin's
        // amplifier 1 for 200.
        assertEquals(3, speed.func_76458_c(), "the bottle's Speed IV keeps running");
        assertEquals(600, speed.func_76459_b());
    }

    @Test
    void shearsCutBrambleAndPassOnMarble() {
        Host.setBlock(AT, BlockInit.BRAMBLE.get().func_176223_P());
        // Shears clear bramble at AT, play their sound and take 1 damage.
        useOn(ItemInit.SHEARS, AT, Direction.SOUTH);
        assertTrue(world().func_175623_d(AT));
        assertTrue(played(SoundInit.SHEARS_USE.get()));
        assertEquals(1, held().func_77952_i());

        BlockPos floor = AT.func_177977_b();
        // On marble the result is PASS; the floor stays and the shears' damage stays at 1.
        assertEquals(ActionResultType.PASS, Host.useItemOn(player, Hand.MAIN_HAND, floor, Direction.UP));
        assertEquals(BlockInit.MARBLE.get(), block(floor));
        assertEquals(1, held().func_77952_i());
    }
}
