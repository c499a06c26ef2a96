/*
 * Drives the hotel, backdoor and rooms doors as a player and asserts block-state properties on
 * both halves after each step. Every door goes through place, which pins its facing to north, so
 * behind can enter or leave the zone south of it by z alone. use puts the given stack in slot 0
 * and applies it, so a test can read back how that same stack was shrunk, damaged or named. keys
 * runs one lock-and-unlock script for any door type, and lock switches to creative only for the
 * binding click. Time in a zone is counted in runs of two ticks.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import melvotia.doors.blocks.BackdoorDoor;
import melvotia.doors.blocks.HotelDoorBlock;
import melvotia.doors.blocks.HotelDoorBlock.DoorMode;
import melvotia.doors.blocks.RoomsDoorBlock;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Hotel, backdoor and rooms doors, each placed by its item facing north, its zone z+1..z+2.5. */
class DoorsTest extends GameTest {
    /**
     * The door property that every test here reads as open or shut, always through both.
     */
    private static final BooleanProperty OPEN = DoorBlock.field_176519_b;

    /** The player south of the door looks north (yaw 180), so the door at (x, 64, 2) faces north. */
    private BlockPos place(RegistryObject<Item> door, int x) {
        // Standing at z 5.5, three and a half blocks south of the target cell at z 2, is what
        // gives the placed door its north facing.
        Host.moveTo(player, 0.5, 64, 5.5, 180.0F, 0.0F);
        // Using the item on the floor block at y 63 from its top face puts the lower half at y 64,
        // which is the position returned and passed to both.
        use(new BlockPos(x, 63, 2), new ItemStack(door.get()));
        BlockPos pos = new BlockPos(x, 64, 2);
        // The zones that behind enters lie south of a north-facing door, so a wrong facing stops
        // the test here rather than giving confusing zone failures later.
        assertEquals(Direction.NORTH, Host.serverWorld().func_180495_p(pos).func_177229_b(DoorBlock.field_176520_a));
        return pos;
    }

    /** Holds the stack in slot 0 and uses it on the block. */
    private ActionResultType use(BlockPos pos, ItemStack held) {
        // Slot 0 is overwritten on every call, so the stack passed in is the exact object the door
        // acts on. keys and the rooms test later check that object's count, damage and NBT.
        Host.give(player, 0, held);
        return Host.useItemOn(player, Hand.MAIN_HAND, pos, Direction.UP);
    }

    /**
     * Builds a fresh one-item stack each time, so callers cannot inspect what the door did to it.
     */
    private ActionResultType use(BlockPos pos, RegistryObject<Item> item) { return use(pos, new ItemStack(item.get())); }

    private <T extends Comparable<T>> void both(BlockPos pos, Property<T> property, T value) {
        // The lower half is the position passed in; the message names the half whose value
        // differs.
        assertEquals(value, Host.serverWorld().func_180495_p(pos).func_177229_b(property), "lower");
        // The upper half must carry the same value, so a property changed on only one half fails
        // here with the message upper.
        assertEquals(value, Host.serverWorld().func_180495_p(pos.func_177984_a()).func_177229_b(property), "upper");
    }

    private String lastMessage() {
        // Reads the newest message only. If nothing has been sent yet, get(-1) throws, so callers
        // must first trigger a message.
        PlayerEntity.Message message = player.messages.get(player.messages.size() - 1);
        // The door messages are expected on the action bar, not in chat.
        assertTrue(message.actionBar());
        return message.text().getString();
    }

    private void motion(double x, double y, double z) {
        Vector3d m = player.func_213322_ci();
        // The computed value must be within 1e-9 of zero, so the motion has to equal (x, y, z)
        // almost exactly. The vector's text becomes the failure message.
        assertEquals(0.0, m.func_72436_e(new Vector3d(x, y, z)), 1e-9, m.toString());
    }

    private void creative(boolean creative) {
        // lock relies on this to bind keys in creative and then return to survival, where the pick
        // and key checks run.
        player.func_71033_a(creative ? GameType.CREATIVE : GameType.SURVIVAL);
        Host.sync();
    }

    private void sneaking(boolean sneaking) {
        player.setSneaking(sneaking);
        Host.sync();
    }

    /** Stands in the zone behind the door at x (or away from all zones) and runs the door n times. */
    private void behind(BlockPos door, boolean in, int runs) {
        // For a door at z 2, the zone runs from z 3 to 4.5, so z 3.5 is inside it and z 0.5, north
        // of the door, is outside. x is centred on the door, so the door at x 4 has its own zone.
        Host.moveTo(player, door.func_177958_n() + 0.5, 64, in ? 3.5 : 0.5, 0.0F, 0.0F);
        // Each run is two ticks, so runs 6 means 12 ticks. A player who stays between calls keeps
        // building up time in the zone.
        Host.tick(2 * runs);
    }

    /** A player behind the door opens it within one run (2 ticks); leaving shuts it. */
    private void opensForPlayerBehind(BlockPos door) {
        behind(door, true, 1);
        both(door, OPEN, true);
        // One run outside is enough for the door to close again.
        behind(door, false, 1);
        both(door, OPEN, false);
    }

    /** Jobs 3 and 5: keys bind on a creative click, unlock for their own door only, and go; picks unlock. */
    private void keys(RegistryObject<Item> doorItem, RegistryObject<Item> key, BooleanProperty locked, String keyName) {
        // The second door at x 4 supplies a key bound to a different position.
        BlockPos door = place(doorItem, 0), other = place(doorItem, 4);
        // A hand use on an unlocked door returns CONSUME and toggles it; the next use shuts it
        // again.
        assertEquals(ActionResultType.CONSUME, use(door, ItemStack.field_190927_a));
        both(door, OPEN, true);
        use(door, ItemStack.field_190927_a);
        both(door, OPEN, false);
        // The door is left open before the plate numbers it, so the lock step below also shows
        // that locking shuts an open door. The plate's number ends up in the key's name, 0001 or
        // -50 in the two callers.
        use(door, ItemStack.field_190927_a);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);

        // Locking in creative binds the new key. Its name becomes keyName and its NBT holds DoorX,
        // DoorY and DoorZ equal to this door's position.
        ItemStack own = lock(door, key);
        both(door, locked, true);
        both(door, OPEN, false);
        assertEquals(keyName, own.func_200301_q().getString());
        CompoundNBT nbt = own.func_77978_p();
        assertEquals(door, new BlockPos(nbt.func_74762_e("DoorX"), nbt.func_74762_e("DoorY"), nbt.func_74762_e("DoorZ")));
        // The other door was never plated, so this key is bound to x 4 and carries no matching
        // number.
        ItemStack otherKey = lock(other, key);

        Host.give(player, 1, own);
        // The own key waits in slot 1 while the other door's key is used from slot 0. Only the
        // held key counts, so the door stays locked.
        use(door, otherKey);
        both(door, locked, true);
        // A bare hand on a locked door gets FAIL and leaves it shut.
        assertEquals(ActionResultType.FAIL, use(door, ItemStack.field_190927_a));
        Host.give(player, 1, otherKey);
        // With the bound key held, the result is SUCCESS and the door unlocks.
        assertEquals(ActionResultType.SUCCESS, use(door, own));
        both(door, locked, false);
        // After the unlock both slot 0, which held the own key, and slot 1, which held the other
        // door's key, are empty.
        assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b() && player.field_71071_by.func_70301_a(1).func_190926_b());

        lock(door, key);
        ItemStack pick = new ItemStack(ItemInit.LOCKPICK.get());
        // A lockpick needs no binding. It unlocks the door and its stack, used in survival, ends
        // empty.
        use(door, pick);
        both(door, locked, false);
        assertTrue(pick.func_190926_b());

        lock(door, key);
        ItemStack skeleton = new ItemStack(ItemInit.SKELETON_KEY.get());
        // The skeleton key also unlocks without binding, but it is damaged by 1 instead of being
        // used up.
        use(door, skeleton);
        both(door, locked, false);
        assertEquals(1, skeleton.func_77952_i());
    }

    /** A creative player locks the door with a new key, then plays on in survival. */
    private ItemStack lock(BlockPos door, RegistryObject<Item> key) {
        // Binding happens only on this creative click; the assertion demands SUCCESS so a refused
        // bind fails at once.
        creative(true);
        ItemStack stack = new ItemStack(key.get());
        assertEquals(ActionResultType.SUCCESS, use(door, stack));
        // Switching back to survival makes the later picks and keys behave as for a normal player.
        creative(false);
        return stack;
    }

    @Test
    void hotelNumberPlateNumbersBothHalves() {
        BlockPos door = place(ItemInit.HOTEL_DOOR_ITEM, 0);
        both(door, HotelDoorBlock.DOOR_NUMEROTED, false);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        // The first plate gives the number 1, shown padded to four digits, and sets DOOR_NUMEROTED
        // on both halves.
        assertEquals("Door Number : 0001", lastMessage());
        both(door, HotelDoorBlock.DOOR_NUMEROTED, true);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals("Door Number : 0002", lastMessage());
        // Sneaking makes the plate count down: 0002 becomes 0001, and one more step wraps to 9999
        // instead of reaching 0000.
        sneaking(true);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals("Door Number : 0001", lastMessage());
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals("Door Number : 9999", lastMessage());
        both(door, HotelDoorBlock.DOOR_NUMEROTED, true);
    }

    @Test
    void hotelModifiersCycleTheModes() {
        BlockPos door = place(ItemInit.HOTEL_DOOR_ITEM, 0);
        int shown = player.messages.size();
        // On a NORMAL door the super hard mode modifier changes nothing and sends no message,
        // which the unchanged message count shows.
        use(door, ItemInit.SUPER_HARD_MODE_MODIFIER);
        both(door, HotelDoorBlock.DOOR_MODE, DoorMode.NORMAL);
        assertEquals(shown, player.messages.size());

        // The door modifier steps NORMAL, DARKNESS, DUPED and back to NORMAL, announcing each new
        // mode.
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        assertEquals("Door Mode: DARKNESS", lastMessage());
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        assertEquals("Door Mode: DUPED", lastMessage());
        both(door, HotelDoorBlock.DOOR_MODE, DoorMode.DUPED);
        // The super hard mode modifier toggles only between DUPED and SUBSPACE_TRIPMINE, and the
        // message spells the mode with a space.
        use(door, ItemInit.SUPER_HARD_MODE_MODIFIER);
        assertEquals("Door Mode: SUBSPACE TRIPMINE", lastMessage());
        both(door, HotelDoorBlock.DOOR_MODE, DoorMode.SUBSPACE_TRIPMINE);
        use(door, ItemInit.SUPER_HARD_MODE_MODIFIER);
        both(door, HotelDoorBlock.DOOR_MODE, DoorMode.DUPED);
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        assertEquals("Door Mode: NORMAL", lastMessage());
        both(door, HotelDoorBlock.DOOR_MODE, DoorMode.NORMAL);
    }

    @Test
    void hotelKeysLockAndUnlock() {
        // The expected name is the item's untranslated key followed by the door's number, 0001
        // from the plate used in keys.
        keys(ItemInit.HOTEL_DOOR_ITEM, ItemInit.HOTEL_KEY, HotelDoorBlock.LOCKED, "item.doors.hotel_key 0001");
    }

    @Test
    void hotelDoorFollowsPlayersAndPunishesThemInDupedAndTripmineModes() {
        BlockPos door = place(ItemInit.HOTEL_DOOR_ITEM, 0);
        opensForPlayerBehind(door);

        // Two modifier steps put the door in DUPED mode.
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        // Counting from when the player steps in, six runs (12 ticks) in the zone cost no health.
        behind(door, true, 6);
        assertEquals(20.0F, player.func_110143_aJ());
        behind(door, true, 1);
        // On the seventh run the player loses 7 of 20 health and gets motion (0, -1, 1).
        assertEquals(13.0F, player.func_110143_aJ());
        motion(0.0, -1.0, 1.0);
        // Motion is zeroed so the next check shows that the following runs push the player no
        // further.
        player.func_213293_j(0, 0, 0);
        behind(door, true, 2);
        assertEquals(13.0F, player.func_110143_aJ());
        motion(0.0, 0.0, 0.0);
        both(door, HotelDoorBlock.LOCKED_FORCED, false);
        // Ten runs into the stay, LOCKED_FORCED is set, the door shuts, and neither a hand nor a
        // lockpick gets past it.
        behind(door, true, 1);
        both(door, HotelDoorBlock.LOCKED_FORCED, true);
        both(door, OPEN, false);
        assertEquals(ActionResultType.FAIL, use(door, ItemStack.field_190927_a));
        assertEquals(ActionResultType.FAIL, use(door, ItemInit.LOCKPICK));

        BlockPos mine = place(ItemInit.HOTEL_DOOR_ITEM, 4);
        // Two door-modifier steps reach DUPED, and the super hard mode modifier then switches to
        // SUBSPACE_TRIPMINE.
        for (int i = 0; i < 2; i++) use(mine, ItemInit.HOTEL_DOOR_MODIFIER);
        use(mine, ItemInit.SUPER_HARD_MODE_MODIFIER);
        behind(mine, true, 2);
        // The player leaves for one run before the timed stay. The particle count is taken
        // afterwards, so only the next nine runs count.
        behind(mine, false, 1);
        int particles = Host.serverWorld().particles.size();
        behind(mine, true, 9);
        assertEquals(2, Host.serverWorld().sounds.stream().filter(s -> s.sound() == SoundInit.SUBSPACE_TRIPMINE.get()).count());
        // Nine runs (18 ticks) add 9 × 8 = 72 particles, eight per run, and by then the world has
        // logged two tripmine sounds. The player is alive and the door is open.
        assertEquals(particles + 9 * 8, Host.serverWorld().particles.size());
        assertTrue(player.func_70089_S());
        both(mine, OPEN, true);
        // One more run in the zone kills the player and shuts the door.
        behind(mine, true, 1);
        assertFalse(player.func_70089_S());
        both(mine, OPEN, false);
    }

    @Test
    void backdoorNumbersModesKeysAndVacuum() {
        BlockPos door = place(ItemInit.BACKDOOR_DOOR, 0);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        // Backdoor numbers start at -50 and count up.
        assertEquals("Backdoor Number : -50", lastMessage());
        both(door, BackdoorDoor.DOOR_NUMEROTED, true);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals("Backdoor Number : -49", lastMessage());
        sneaking(true);
        // Sneaking counts down from -49 to -50, and the next step wraps to -1.
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        use(door, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals("Backdoor Number : -1", lastMessage());
        sneaking(false);
        // The backdoor's modifier steps only between NORMAL and VACUUMED, so two uses return to
        // NORMAL.
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        assertEquals("Door Mode: VACUUMED", lastMessage());
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        both(door, BackdoorDoor.DOOR_MODE, BackdoorDoor.DoorMode.NORMAL);
        opensForPlayerBehind(door);

        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        // After six runs in VACUUMED mode the player is still alive and has motion (0, -1.75, -2),
        // toward the door at lower z.
        behind(door, true, 6);
        motion(0.0, -1.75, -2.0);
        assertTrue(player.func_70089_S());
        player.func_213293_j(0, 0, 0);
        // One more run kills the player, and this time no motion is applied.
        behind(door, true, 1);
        assertFalse(player.func_70089_S());
        motion(0.0, 0.0, 0.0);
        // Two further runs do not yet force the lock; the third does, shutting the door so that
        // even the skeleton key gets FAIL.
        behind(door, true, 2);
        both(door, BackdoorDoor.LOCKED_FORCED, false);
        behind(door, true, 1);
        both(door, BackdoorDoor.LOCKED_FORCED, true);
        both(door, OPEN, false);
        assertEquals(ActionResultType.FAIL, use(door, ItemInit.SKELETON_KEY));
    }

    @Test
    void backdoorKeysLockAndUnlock() {
        // Uses the same script as the hotel door, but the key's name carries the backdoor's first
        // number, -50.
        keys(ItemInit.BACKDOOR_DOOR, ItemInit.BACKDOOR_KEY, BackdoorDoor.LOCKED, "item.doors.backdoor_key -50");
    }

    @Test
    void roomsDoorLockWearsDownToTheSkeletonKey() {
        BlockPos door = place(ItemInit.ROOMS_DOOR_ITEM, 0);
        // A rooms door opens by hand while unlocked; the modifier then locks it with LOCKED_REMAIN
        // 3 and shuts it.
        use(door, ItemStack.field_190927_a);
        both(door, OPEN, true);
        use(door, ItemInit.HOTEL_DOOR_MODIFIER);
        both(door, RoomsDoorBlock.LOCKED, true);
        both(door, RoomsDoorBlock.LOCKED_REMAIN, 3);
        both(door, OPEN, false);

        ItemStack skeleton = new ItemStack(ItemInit.SKELETON_KEY.get());
        // The skeleton key makes no progress while LOCKED_REMAIN is 3. Neither a hotel key nor a
        // hand gets in.
        use(door, skeleton);
        both(door, RoomsDoorBlock.LOCKED_REMAIN, 3);
        assertEquals(ActionResultType.FAIL, use(door, ItemInit.HOTEL_KEY));
        assertEquals(ActionResultType.FAIL, use(door, ItemStack.field_190927_a));

        ItemStack picks = new ItemStack(ItemInit.LOCKPICK.get(), 3);
        // Each lockpick use takes one pick from the stack of 3 and lowers LOCKED_REMAIN from 3 to
        // 2 and then to 1.
        for (int remain = 2; remain >= 1; remain--) {
            use(door, picks);
            both(door, RoomsDoorBlock.LOCKED_REMAIN, remain);
        }
        // At 1 a pick changes nothing and is not used up, so one pick is left in the stack.
        use(door, picks);
        both(door, RoomsDoorBlock.LOCKED_REMAIN, 1);
        assertEquals(1, picks.func_190916_E());

        // Only at 1 does the skeleton key finish the job, setting LOCKED to false and
        // LOCKED_REMAIN to 0. The same key stack ends with damage 4 after its two uses.
        use(door, skeleton);
        both(door, RoomsDoorBlock.LOCKED, false);
        both(door, RoomsDoorBlock.LOCKED_REMAIN, 0);
        assertEquals(4, skeleton.func_77952_i());
        // Once unlocked, the rooms door follows a player in its zone like the others.
        opensForPlayerBehind(door);
    }
}
