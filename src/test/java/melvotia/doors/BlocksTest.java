/*
 * Drives the mod's blocks through Host the way a player would, then checks block states, shapes,
 * sounds, messages, dropped items and saved tags. Most tests place a block by putting a stack in
 * hotbar slot 0, selecting it and using it on the top face of the cell under the target, so the
 * block fills AT or a cell next to it. Tests expect placed blocks to face south, and their
 * breaking, ticking and mode changes build on what earlier steps in the same test left behind. The
 * loops that place several items put air back between items, so each placement starts from free
 * space.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import melvotia.doors.blocks.BackdoorLeverBlock;
import melvotia.doors.blocks.MineGeneratorBlock;
import melvotia.doors.blocks.MineLootLockerBlock;
import melvotia.doors.blocks.RoomsLockerBlock;
import melvotia.doors.blocks.ScramblerBlock;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.tileentity.MineGeneratorTileEntity;
import melvotia.doors.tileentity.MineLootLockerTileEntity;
import melvotia.doors.tileentity.SoundAmbientTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.DispenserContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class BlocksTest extends GameTest {
    /** The floor cell two blocks in front of the player; blocks are placed on its top face. */
    private static final BlockPos FLOOR = new BlockPos(0, 63, -2);
    /**
     * AT is the cell that blocks placed on FLOOR's top face end up in.
     */
    private static final BlockPos AT = FLOOR.func_177984_a();

    private static ServerWorld world() { return Host.serverWorld(); }

    private static BlockState at(BlockPos pos) { return world().func_180495_p(pos); }

    private ActionResultType use(BlockPos pos) { return Host.useItemOn(player, Hand.MAIN_HAND, pos, Direction.UP); }

    /** Puts the stack in the selected slot and uses it on the top of the cell below `pos`. */
    private ActionResultType place(ItemStack stack, BlockPos pos) {
        hold(stack);
        // Clicks the cell below pos on its UP face, so the new block fills pos itself.
        return use(pos.func_177977_b());
    }

    private void hold(ItemStack stack) {
        Host.give(player, 0, stack);
        Host.select(player, 0);
    }

    private static boolean air(BlockPos pos) { return world().func_175623_d(pos); }

    /**
     * Throws on an empty list, so it is only called after an action that must have recorded
     * something.
     */
    private static <T> T last(List<T> list) { return list.get(list.size() - 1); }

    private static void assertSound(SoundEvent sound, float pitch) {
        // Only the newest entry in the server world's sound list is checked, so each call has to
        // follow right after the action that plays the sound.
        World.PlayedSound played = last(world().sounds);
        assertEquals(sound, played.sound());
        assertEquals(pitch, played.pitch());
    }

    /**
     * Reads the newest message sent to the given player, turned into plain text.
     */
    private String lastMessage(PlayerEntity who) { return last(who.messages).text().getString(); }

    @Test
    void twoBlockPlacementFacesThePlacerAndBreaksWhole() {
        // Each two-high block is placed and broken twice, once from each half, and then placed
        // once more with the upper cell blocked.
        List<RegistryObject<Item>> items = List.of(ItemInit.ROOMS_LOCKER, ItemInit.ARCHIVES_FLOWERS,
                ItemInit.STARLIGHT_GATEWAY, ItemInit.MINE_DOOR, ItemInit.HOTEL_DOOR_ITEM);
        for (RegistryObject<Item> item : items) {
            for (boolean breakLower : new boolean[] {true, false}) {
                place(stack(item), AT);
                BlockState lower = at(AT), upper = at(AT.func_177984_a());
                // Door blocks are expected to report north and every other item south; the item's
                // registry name labels any failure.
                Direction facing = lower.func_177230_c() instanceof DoorBlock ? Direction.NORTH : Direction.SOUTH;
                assertEquals(facing, lower.func_177229_b(HorizontalBlock.field_185512_D), String.valueOf(item.get().getRegistryName()));
                assertEquals(DoubleBlockHalf.LOWER, lower.func_177229_b(BlockStateProperties.field_208163_P));
                assertEquals(lower.func_177230_c(), upper.func_177230_c());
                assertEquals(DoubleBlockHalf.UPPER, upper.func_177229_b(BlockStateProperties.field_208163_P));
                // breakLower alternates which half is hit, and either way both cells must end up
                // as air.
                Host.breakBlock(player, breakLower ? AT : AT.func_177984_a());
                assertTrue(air(AT) && air(AT.func_177984_a()), item.get().getRegistryName() + " left a half");
            }
            // Copying the floor's state into the upper cell leaves no room for the top half, so
            // placement must return FAIL, leave the lower cell empty and leave the held count at
            // 1.
            Host.setBlock(AT.func_177984_a(), at(FLOOR));
            assertEquals(ActionResultType.FAIL, place(stack(item), AT));
            assertTrue(air(AT));
            assertEquals(1, player.field_71071_by.func_70301_a(0).func_190916_E());
            // Puts air back above AT so the next item starts from free space.
            Host.setBlock(AT.func_177984_a(), Blocks.field_150350_a.func_176223_P());
        }
    }

    @Test
    void threeBlockLockerAndCreativeGatewayBreak() {
        place(stack(ItemInit.MINE_LOOT_LOCKER), AT);
        for (int part = 0; part < 3; part++) {
            // PART numbers the three cells 0, 1 and 2 going up from AT, and all of them face
            // south.
            assertEquals(part, at(AT.func_177981_b(part)).func_177229_b(MineLootLockerBlock.PART));
            assertEquals(Direction.SOUTH, at(AT.func_177981_b(part)).func_177229_b(MineLootLockerBlock.FACING));
        }
        // Breaking the middle cell must clear all three cells.
        Host.breakBlock(player, AT.func_177981_b(1));
        for (int part = 0; part < 3; part++) assertTrue(air(AT.func_177981_b(part)));
        // A solid block in the top cell blocks the three-high placement, which then fails without
        // using the stack.
        Host.setBlock(AT.func_177981_b(2), at(FLOOR));
        assertEquals(ActionResultType.FAIL, place(stack(ItemInit.MINE_LOOT_LOCKER), AT));
        assertTrue(air(AT));
        assertEquals(1, player.field_71071_by.func_70301_a(0).func_190916_E());

        // In creative the gateway is broken from its upper half, yet the world event of type 2001
        // is expected at the lower half, tied to the player and carrying the lower state's id.
        player.func_71033_a(GameType.CREATIVE);
        place(stack(ItemInit.STARLIGHT_GATEWAY), AT.func_177974_f());
        BlockPos lower = AT.func_177974_f();
        BlockState lowerState = at(lower);
        Host.breakBlock(player, lower.func_177984_a());
        assertTrue(air(lower) && air(lower.func_177984_a()));
        World.WorldEvent event = last(world().worldEvents);
        assertEquals(2001, event.type());
        assertEquals(player, event.player());
        assertEquals(lower, event.pos());
        assertEquals(Block.func_196246_j(lowerState), event.data());
    }

    @Test
    void roomsLockerBreaksWithModifierAndOpensAroundAHidingPlayer() {
        BlockPos locker = AT.func_177978_c();
        place(stack(ItemInit.ROOMS_LOCKER), locker);
        hold(stack(ItemInit.HOTEL_DOOR_MODIFIER));
        // Each modifier use on the upper half flips BROKEN on both halves: first to true, then
        // back to false.
        for (boolean broken : new boolean[] {true, false}) {
            use(locker.func_177984_a());
            assertEquals(broken, at(locker).func_177229_b(RoomsLockerBlock.BROKEN));
            assertEquals(broken, at(locker.func_177984_a()).func_177229_b(RoomsLockerBlock.BROKEN));
        }
        // With nobody hiding, the collision shape is a single box.
        assertEquals(1, at(locker).func_196954_c(world(), locker).func_197756_d().size());
        player.getPersistentData().func_74757_a("IsHidingInCloset", true);
        // Setting the hiding flag alone leaves one box while the player still stands at the
        // starting spot.
        assertEquals(1, at(locker).func_196954_c(world(), locker).func_197756_d().size(), "too far to count");
        // Standing at 0.5, 64, -1.5 with yaw 180 while flagged makes the shape three boxes, and
        // the third ends at 1/16 on z, a back wall on the north side.
        Host.moveTo(player, 0.5, 64, -1.5, 180.0F, 0.0F);
        VoxelShape walls = at(locker).func_196954_c(world(), locker);
        assertEquals(3, walls.func_197756_d().size());
        assertEquals(1.0D / 16.0D, walls.func_197756_d().get(2).field_72334_f, 1e-9, "back wall on the north side");
        // Clearing the flag brings the shape back to one box.
        player.getPersistentData().func_74757_a("IsHidingInCloset", false);
        assertEquals(1, at(locker).func_196954_c(world(), locker).func_197756_d().size());
    }

    @Test
    void facingBlocksFaceThePlacer() {
        List<RegistryObject<Item>> items = List.of(ItemInit.ARCHIVES_SERVER, ItemInit.ROOMS_DOOR_NUMBER_PLATE,
                ItemInit.MINES_BULB, ItemInit.SCRAMBLER_ITEM, ItemInit.MINE_GENERATOR, ItemInit.BACKDOOR_LEVER,
                ItemInit.HOTEL_BOOKSHELF_ITEM, ItemInit.HOTEL_CEILING_LAMP, ItemInit.HOTEL_CHEST, ItemInit.HOTEL_LAMP,
                ItemInit.LITTLE_TABLE, ItemInit.LONG_TABLE, ItemInit.MINES_LAMP, ItemInit.WALL_LIGHT, ItemInit.WOODEN_BOX);
        // Every listed item must place a block whose facing is south; the cell is cleared to air
        // before the next item.
        for (RegistryObject<Item> item : items) {
            place(stack(item), AT);
            assertEquals(Direction.SOUTH, at(AT).func_177229_b(HorizontalBlock.field_185512_D), String.valueOf(item.get().getRegistryName()));
            Host.setBlock(AT, Blocks.field_150350_a.func_176223_P());
        }
    }

    @Test
    void backdoorLeverClicks() {
        place(stack(ItemInit.BACKDOOR_LEVER), AT);
        // The first use turns the lever on with pitch 0.6, the second turns it off with pitch 0.5,
        // and both play the same click sound.
        for (boolean on : new boolean[] {true, false}) {
            use(AT);
            assertEquals(on, at(AT).func_177229_b(BackdoorLeverBlock.ACTIVATED));
            assertSound(SoundEvents.field_187750_dc, on ? 0.6F : 0.5F);
        }
        // Sneaking while holding a fuse leaves the lever alone, but sneaking with an empty hand
        // still toggles it.
        player.setSneaking(true);
        hold(stack(ItemInit.FUSE));
        use(AT);
        assertFalse(at(AT).func_177229_b(BackdoorLeverBlock.ACTIVATED), "a sneaking player with an item skips the lever");
        hold(ItemStack.field_190927_a);
        use(AT);
        assertTrue(at(AT).func_177229_b(BackdoorLeverBlock.ACTIVATED));
    }

    @Test
    void mineGeneratorTakesFusesPowersAndOpensItsLinkedDoor() {
        place(stack(ItemInit.MINE_GENERATOR), AT);
        BlockPos door = AT.func_177965_g(2);
        // The elevator door goes at 2, 64, -2, two cells along x from the generator, as the link
        // message later confirms.
        place(stack(ItemInit.ELEVATOR_DOOR), door);
        hold(ItemStack.field_190927_a);
        // An empty-handed use must leave the door shut.
        use(door);
        assertFalse(at(door).func_177229_b(BlockStateProperties.field_208193_t), "an iron door moves only by power");

        // Linking takes two uses of the modifier. The first, on the generator, stores 0, 64, -2 in
        // the item's LinkSource tags and asks for a target. The second, on the door, reports
        // success and removes those tags.
        hold(stack(ItemInit.HOTEL_DOOR_MODIFIER));
        use(AT);
        CompoundNBT tag = player.field_71071_by.func_70301_a(0).func_77978_p();
        assertEquals(List.of(0, 64, -2), List.of(tag.func_74762_e("LinkSourceX"), tag.func_74762_e("LinkSourceY"), tag.func_74762_e("LinkSourceZ")));
        assertEquals("Source Generator selected! Now click a block to link it.", lastMessage(player));
        use(door);
        assertEquals("Generator linked successfully to the block at 2, 64, -2!", lastMessage(player));
        assertFalse(player.field_71071_by.func_70301_a(0).func_77978_p().func_74764_b("LinkSourceX"));
        // After the link click the door must still be shut, so that click must not also run the
        // door's own use.
        assertFalse(at(door).func_177229_b(BlockStateProperties.field_208193_t), "the door's own use ran");

        // Four fuses are held. The first insert happens in creative and costs nothing, and the
        // next two happen in survival at one fuse each, leaving 4 - 0 - 1 - 1 = 2. The pitch rises
        // 1.0, 1.25, 1.5 with the fuse count, and a fourth insert returns FAIL once FUSES is 3.
        hold(stack(ItemInit.FUSE, 4));
        player.func_71033_a(GameType.CREATIVE);
        float[] pitches = {1.0F, 1.25F, 1.5F};
        for (int fuses = 1; fuses <= 3; fuses++) {
            use(AT);
            if (fuses == 1) player.func_71033_a(GameType.SURVIVAL);
            assertEquals(fuses, at(AT).func_177229_b(MineGeneratorBlock.FUSES));
            assertSound(SoundInit.FUSE_PLACE.get(), pitches[fuses - 1]);
        }
        assertEquals(2, player.field_71071_by.func_70301_a(0).func_190916_E(), "one fuse each in survival only");
        assertEquals(ActionResultType.FAIL, use(AT));

        // With three fuses in but not yet switched on, the generator gives 0 toward north.
        BlockState off = at(AT);
        assertEquals(0, off.func_177230_c().func_180656_a(off, world(), AT, Direction.NORTH));
        // Switching to slot 1 makes the next use switch the generator on rather than add a fuse;
        // after that it gives 15 toward north.
        Host.select(player, 1);
        use(AT);
        BlockState on = at(AT);
        assertTrue(on.func_177229_b(MineGeneratorBlock.POWERED));
        assertSound(SoundInit.GENERATOR_LEVEL_OPEN.get(), 1.0F);
        assertEquals(15, on.func_177230_c().func_180656_a(on, world(), AT, Direction.NORTH));

        // One tick lets the linked door react: both halves end up open and powered.
        Host.tick(1);
        for (BlockPos half : List.of(door, door.func_177984_a())) {
            assertTrue(at(half).func_177229_b(BlockStateProperties.field_208193_t));
            assertTrue(at(half).func_177229_b(BlockStateProperties.field_208194_u));
        }

        // Save round trip: the door is shut by hand, a new tile entity read from the saved
        // compound replaces the one at AT, and one tick must open the door again, so the link has
        // to be kept in the saved tag.
        CompoundNBT saved = world().func_175625_s(AT).func_189515_b(new CompoundNBT());
        Host.setBlock(door, at(door).func_206870_a(BlockStateProperties.field_208193_t, false));
        MineGeneratorTileEntity loaded = new MineGeneratorTileEntity();
        loaded.func_230337_a_(on, saved);
        world().func_175690_a(AT, loaded);
        Host.tick(1);
        assertTrue(at(door).func_177229_b(BlockStateProperties.field_208193_t), "the link was lost in the save");
    }

    @Test
    void mineLootLockerKeepsAndSpillsItsItems() {
        place(stack(ItemInit.MINE_LOOT_LOCKER), AT);
        Host.select(player, 1);
        // Using the top cell with slot 1 selected must open a 9-slot dispenser menu, and every
        // slot must belong to the tile entity at the lowest cell.
        use(AT.func_177981_b(2));
        DispenserContainer menu = assertInstanceOf(DispenserContainer.class, player.field_71070_bA);
        MineLootLockerTileEntity inventory = (MineLootLockerTileEntity) world().func_175625_s(AT);
        assertEquals(9, menu.slots.size());
        assertTrue(menu.slots.stream().allMatch(slot -> slot.inventory == inventory));
        // Five fuses put into slot 4 through the menu must still be there after a write and a read
        // into a new tile entity.
        menu.getSlot(4).set(stack(ItemInit.FUSE, 5));

        MineLootLockerTileEntity loaded = new MineLootLockerTileEntity();
        loaded.func_230337_a_(at(AT), inventory.func_189515_b(new CompoundNBT()));
        assertEquals(ItemInit.FUSE.get(), loaded.func_70301_a(4).func_77973_b());
        assertEquals(5, loaded.func_70301_a(4).func_190916_E());

        // Breaking the middle cell spills the contents as a single item entity of 5 within AT's
        // cell.
        Host.breakBlock(player, AT.func_177984_a());
        List<ItemEntity> spilled = world().func_217357_a(ItemEntity.class, new AxisAlignedBB(AT));
        assertEquals(1, spilled.size());
        assertEquals(5, spilled.get(0).func_92059_d().func_190916_E());
    }

    @Test
    void scramblerTurnsOneStackAtATimeIntoScrap() {
        place(stack(ItemInit.SCRAMBLER_ITEM), AT);
        // Idle, the scrambler gives light 6; while ACTIVE it gives 12.
        assertEquals(6, at(AT).getLightValue());
        // The player moves to 6.5, 64, 6.5 before two stacks are dropped at the centre of AT.
        Host.moveTo(player, 6.5, 64, 6.5, 180.0F, 0.0F);
        ItemEntity first = Host.dropItem(stack(ItemInit.FUSE, 64), 0.5, 64.5, -1.5);
        ItemEntity second = Host.dropItem(stack(ItemInit.BATTERY, 2), 0.5, 64.5, -1.5);
        // Waits at most 10 ticks for the first stack to be taken in. The second must still exist
        // afterwards, because only one stack is worked at a time.
        for (int ticks = 0; ticks < 10 && first.func_70089_S(); ticks++) Host.tick(1);
        assertFalse(first.func_70089_S());
        assertTrue(second.func_70089_S(), "the second stack waits");
        assertTrue(at(AT).func_177229_b(ScramblerBlock.ACTIVE));
        assertEquals(12, at(AT).getLightValue());

        // After the first stack is taken, ACTIVE is still set 59 ticks later and cleared on the
        // 60th.
        Host.tick(59);
        assertTrue(at(AT).func_177229_b(ScramblerBlock.ACTIVE));
        Host.tick(1);
        assertFalse(at(AT).func_177229_b(ScramblerBlock.ACTIVE));
        // The result lands as one stack in the cell named front: 4 iron scrap for the 64 fuses.
        BlockPos front = AT.func_177968_d();
        List<ItemEntity> scrap = world().func_217357_a(ItemEntity.class, new AxisAlignedBB(front));
        assertEquals(1, scrap.size());
        assertEquals(ItemInit.IRONSCRAP.get(), scrap.get(0).func_92059_d().func_77973_b());
        assertEquals(4, scrap.get(0).func_92059_d().func_190916_E());
        // Within ten more ticks the waiting battery stack is taken and the scrambler is active
        // again.
        Host.tick(10);
        assertFalse(second.func_70089_S());
        assertTrue(at(AT).func_177229_b(ScramblerBlock.ACTIVE));
    }

    @Test
    void soundAmbientBlockTogglesItsSongOnBothSides() {
        place(stack(ItemInit.SOUND_AMBIENT_BLOCK_ITEM), AT);
        hold(stack(ItemInit.HOTEL_DOOR_MODIFIER));
        SoundAmbientTileEntity server = (SoundAmbientTileEntity) world().func_175625_s(AT);
        SoundAmbientTileEntity client = (SoundAmbientTileEntity) Host.clientWorld().func_175625_s(AT);
        // Each modifier use flips isAmbient on both the server and client copies, from on to off,
        // and the song message goes to the client's player, never to the server's player object.
        for (boolean ambient : new boolean[] {true, false}) {
            use(AT);
            assertEquals(ambient, server.isAmbient());
            assertEquals(ambient, client.isAmbient());
            assertEquals("Changed song to: " + (ambient ? "ROOMS_DOOR_AMBIENT" : "NONE"), lastMessage(Host.clientPlayer()));
        }
        assertTrue(player.messages.isEmpty());
        // Another player's use toggles the server's copy alone; the block update brings it over.
        ServerPlayerEntity other = Host.join("Other");
        Host.give(other, 0, stack(ItemInit.HOTEL_DOOR_MODIFIER));
        Host.useItemOn(other, Hand.MAIN_HAND, AT, Direction.UP);
        // The other player's use turns it back on, and both copies read true.
        assertTrue(server.isAmbient() && client.isAmbient());
        // The flag must also survive a write to a new compound and a read into a fresh tile
        // entity.
        SoundAmbientTileEntity loaded = new SoundAmbientTileEntity();
        loaded.func_230337_a_(at(AT), server.func_189515_b(new CompoundNBT()));
        assertTrue(loaded.isAmbient());
    }
}
