/*
 * Drives the mod's light items through ticks of a server world and checks where each one places
 * invisible light blocks, when it removes them, and how it wears out. Each test builds its scene
 * with wall(), puts the item in slot 0 with held(), and switches it with use(). It then advances
 * time with Host.tick and compares lights() and the recorded sounds() against exact expectations.
 * The stack that held() returns is read and changed in place, so the assertions expect the item
 * code to see those edits on later ticks. The tick counts are chosen around the drain the
 * assertions expect: one point per 20 lit ticks.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The light items keep invisible light blocks where the player looks or stands, and drain. */
class LightItemsTest extends GameTest {
    /** The cell in front of the wall's south face, where the player at the start looks. */
    private static final BlockPos FACE = new BlockPos(0, 65, -2);
    /**
     * The cell where the lighter, lantern and candle tests expect the first light when nothing
     * blocks it.
     */
    private static final BlockPos FEET = new BlockPos(0, 64, 0);

    /** A marble wall at z -3, x -3..3, y 64..66, in front of the player. */
    private static void wall() {
        // Seven columns by three rows gives 21 marble blocks; FACE lies one cell in front of the
        // middle block of this wall.
        for (int x = -3; x <= 3; x++) {
            for (int y = 64; y <= 66; y++) Host.setBlock(new BlockPos(x, y, -3), marble());
        }
    }

    private static net.minecraft.block.BlockState marble() {
        return BlockInit.MARBLE.get().func_176223_P();
    }

    /**
     * Scans a 17 by 11 by 17 box (3179 cells), so a light placed outside x and z -8..8 or y 60..70
     * is not counted.
     */
    private static Set<BlockPos> lights() {
        Set<BlockPos> found = new HashSet<>();
        for (int x = -8; x <= 8; x++) {
            for (int y = 60; y <= 70; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (Host.serverWorld().func_180495_p(pos).func_177230_c() == BlockInit.INVISIBLE_LIGHT.get()) found.add(pos);
                }
            }
        }
        return found;
    }

    private static List<SoundEvent> sounds() {
        return Host.serverWorld().sounds.stream().map(s -> s.sound()).toList();
    }

    /**
     * Takes the final entry of the world's sound record, so it throws if nothing has played yet.
     */
    private static SoundEvent lastSound() {
        List<SoundEvent> all = sounds();
        return all.get(all.size() - 1);
    }

    /**
     * Tests keep the returned reference to read and change tags and damage while the item runs.
     */
    private ItemStack held(RegistryObject<? extends Item> item) {
        Host.give(player, 0, stack(item));
        return player.func_184614_ca();
    }

    /**
     * The result is returned so a test can check for FAIL, as when a spent flashlight is used with
     * a battery at hand.
     */
    private ActionResultType use() {
        return Host.useItem(player, Hand.MAIN_HAND);
    }

    /** The held stack leaves the inventory and lies in the world; its light goes with it. */
    private void dropHeldAndSeeTheLightGo() {
        // Clearing slot 0 before dropping leaves the stack only in the world, so the check shows
        // that a light no longer carried is removed within one tick.
        ItemStack stack = player.func_184614_ca();
        Host.give(player, 0, ItemStack.field_190927_a);
        Host.dropItem(stack, 4.5, 64, 4.5);
        Host.tick(1);
        assertEquals(Set.of(), lights());
    }

    @Test
    void flashlightRayStopsAtABrambleAndPassesThePlants() {
        wall();
        // From z 2.5, facing 180, the ray runs along x 0 toward the wall and passes the plant cell
        // at (0, 65, -1).
        Host.moveTo(player, 0.5, 64, 2.5, 180.0F, 0.0F);
        held(ItemInit.FLASHLIGHT);
        use();
        for (RegistryObject<Block> plant : List.of(BlockInit.BRAMBLE, BlockInit.HERB_OF_VIRIDIS, BlockInit.ARCHIVES_PLANT)) {
            // Each plant replaces the last one in the same cell. A bramble stops the ray, so the
            // light lands in the cell before it at z 0; the other two plants let the ray reach
            // FACE.
            Host.setBlock(new BlockPos(0, 65, -1), plant.get().func_176223_P());
            Host.tick(1);
            assertEquals(Set.of(plant == BlockInit.BRAMBLE ? new BlockPos(0, 65, 0) : FACE), lights(), String.valueOf(plant.get().getRegistryName()));
        }
    }

    @Test
    void flashlightLightsTheLookTargetDrainsAndTakesABattery() {
        wall();
        ItemStack light = held(ItemInit.FLASHLIGHT);
        use();
        assertTrue(light.func_77978_p().func_74767_n("IsOn"));
        assertEquals(SoundInit.FLASHLIGHT_OPEN.get(), lastSound());
        // The light block appears only after a tick, not on the use call itself.
        Host.tick(1);
        assertEquals(Set.of(FACE), lights());
        // After the player moves two blocks along x, the light follows the new look target. One
        // tick plus 19 makes 20 lit ticks, which is expected to cost exactly one point.
        Host.moveTo(player, 2.5, 64, 0.5, 180.0F, 0.0F);
        Host.tick(19);
        assertEquals(Set.of(new BlockPos(2, 65, -2)), lights());
        assertEquals(1, light.func_77952_i());

        // Selecting slot 1 takes the flashlight out of the hand and its light goes; selecting slot
        // 0 again brings the light back, since IsOn is still set.
        Host.select(player, 1);
        Host.tick(1);
        assertEquals(Set.of(), lights());
        Host.select(player, 0);
        Host.tick(1);
        assertEquals(1, lights().size());
        use();
        assertEquals(SoundInit.FLASHLIGHT_CLOSE.get(), lastSound());
        Host.tick(1);
        assertEquals(Set.of(), lights());

        // From 498, 20 ticks reach 499. The next drain is expected to switch the flashlight off by
        // itself, with the close sound as the only new sound and no light left.
        light.func_196085_b(498);
        use();
        Host.tick(20);
        assertEquals(499, light.func_77952_i());
        int played = sounds().size();
        Host.tick(20);
        assertFalse(light.func_77978_p().func_74767_n("IsOn"));
        assertEquals(List.of(SoundInit.FLASHLIGHT_CLOSE.get()), sounds().subList(played, sounds().size()));
        assertEquals(Set.of(), lights());

        // Two batteries go in slot 40, which func_184592_cb reads back. One use should take 100 to
        // 150 points off 499, ending between 349 and 399, and spend one battery.
        Host.give(player, 40, stack(ItemInit.BATTERY, 2));
        use();
        assertTrue(light.func_77952_i() >= 349 && light.func_77952_i() <= 399, "damage " + light.func_77952_i());
        assertEquals(1, player.func_184592_cb().func_190916_E());
        // At 0 there is nothing to restore, so use must fail and leave the last battery untouched.
        light.func_196085_b(0);
        assertEquals(ActionResultType.FAIL, use());
        assertEquals(1, player.func_184592_cb().func_190916_E());
    }

    @Test
    void bulklightLightsThirteenCellsAroundTheTargetWithDurability1000() {
        wall();
        ItemStack light = held(ItemInit.BULKLIGHT);
        assertEquals(1000, light.func_77958_k());
        // Starting at 600 shows the same one-point-per-20-ticks drain against the larger maximum.
        light.func_196085_b(600);
        use();
        Host.tick(20);
        assertEquals(601, light.func_77952_i());
        // Of the 13 cells, the three in the wall stay marble; one behind the wall is lit.
        assertEquals(Set.of(FACE, FACE.func_177968_d(), FACE.func_177974_f(), FACE.func_177976_e(),
                FACE.func_177968_d().func_177974_f(), FACE.func_177968_d().func_177976_e(),
                FACE.func_177964_d(2), FACE.func_177970_e(2), FACE.func_177965_g(2), FACE.func_177985_f(2)), lights());
        // This cell lies in the wall and must stay marble rather than be replaced by light.
        assertEquals(marble(), Host.serverWorld().func_180495_p(FACE.func_177978_c()));

        // Moving one block along x shifts the whole pattern with the target: (3, 65, -2) is lit
        // and (-2, 65, -2) is not, still 10 cells.
        Host.moveTo(player, 1.5, 64, 0.5, 180.0F, 0.0F);
        Host.tick(1);
        assertEquals(10, lights().size());
        assertTrue(lights().contains(new BlockPos(3, 65, -2)) && !lights().contains(new BlockPos(-2, 65, -2)));
        Host.select(player, 1);
        Host.tick(1);
        assertEquals(Set.of(), lights());
        Host.select(player, 0);
        Host.tick(1);
        assertEquals(10, lights().size());
        dropHeldAndSeeTheLightGo();
    }

    @Test
    void straplightLightsFromAnyInventorySlot() {
        wall();
        ItemStack light = held(ItemInit.STRAPLIGHT);
        use();
        // The switched-on straplight goes to slot 20 and slot 0 is emptied, so it is outside the
        // hand, yet it must still light FACE.
        Host.give(player, 20, light);
        Host.give(player, 0, ItemStack.field_190927_a);
        Host.tick(1);
        assertEquals(Set.of(FACE), lights());
    }

    @Test
    void lighterLightsFeetThenHeadThenANeighbourAndBreaksWhenWorn() {
        ItemStack lighter = held(ItemInit.LIGHTER);
        use();
        assertTrue(lighter.func_77978_p().func_74767_n("IsOpen"));
        assertEquals(SoundInit.LIGHTER_OPEN.get(), lastSound());
        Host.tick(1);
        assertEquals(Set.of(FEET), lights());
        // A block put where the light stood stays when the light moves on.
        Host.setBlock(FEET, marble());
        // With FEET filled, the light moves to the next cell.
        Host.tick(1);
        assertEquals(Set.of(FEET.func_177984_a()), lights());
        assertEquals(marble(), Host.serverWorld().func_180495_p(FEET));
        // Filling that cell too sends the light to the neighbour checked below; 18 more ticks
        // complete 20 lit ticks, hence one point.
        Host.setBlock(FEET.func_177984_a(), marble());
        Host.tick(18);
        assertEquals(Set.of(FEET.func_177984_a().func_177978_c()), lights());
        assertEquals(1, lighter.func_77952_i());
        use();
        assertEquals(SoundInit.LIGHTER_CLOSE.get(), lastSound());
        Host.tick(1);
        assertEquals(Set.of(), lights());

        // Reopened and set to 249, the lighter is expected to wear out on the next drain: the
        // stack becomes empty, the close sound plays and the light goes.
        use();
        lighter.func_196085_b(249);
        Host.tick(20);
        assertTrue(lighter.func_190926_b());
        assertEquals(SoundInit.LIGHTER_CLOSE.get(), lastSound());
        assertEquals(Set.of(), lights());

        ItemStack worn = held(ItemInit.LIGHTER);
        // A lighter already at 250 is expected to stay closed when used.
        worn.func_196085_b(250);
        use();
        assertFalse(worn.func_196082_o().func_74767_n("IsOpen"));

        held(ItemInit.LIGHTER);
        use();
        Host.tick(1);
        dropHeldAndSeeTheLightGo();
    }

    @Test
    void lanternAndCandleLightTheFeetWhileHeldAndBurnOut() {
        for (RegistryObject<Item> item : List.of(ItemInit.LANTERN, ItemInit.HOTEL_CANDLE)) {
            // Both items light FEET while they are merely held, with no use call.
            ItemStack light = held(item);
            Host.tick(1);
            assertEquals(Set.of(FEET), lights(), item.get().toString());
            // 1 + 24 = 25 held ticks give one drain, not two.
            Host.tick(24);
            assertEquals(1, light.func_77952_i());
            Host.select(player, 1);
            Host.tick(1);
            assertEquals(Set.of(), lights());
            // The counter restarts: 19 held ticks more do not drain the last point.
            Host.select(player, 0);
            // Set one short of func_77958_k, so that a single drain empties the stack.
            light.func_196085_b(light.func_77958_k() - 1);
            Host.tick(19);
            assertFalse(light.func_190926_b());
            Host.tick(1);
            assertTrue(light.func_190926_b());
            assertEquals(Set.of(), lights());

            held(item);
            Host.tick(1);
            dropHeldAndSeeTheLightGo();
        }
        assertEquals(250, stack(ItemInit.LANTERN).func_77958_k());
        assertEquals(100, stack(ItemInit.HOTEL_CANDLE).func_77958_k());
    }

    @Test
    void shakelightChargesByShakingAndLightsWhileCharged() {
        wall();
        ItemStack light = held(ItemInit.SHAKELIGHT);
        Host.tick(1);
        // Bar values follow (4 - charge) / 3: charge 1 gives 1.0 and charge 4 gives 0.0.
        double[] bars = {1.0, 0.667, 0.333, 0.0};
        for (int charge = 1; charge <= 4; charge++) {
            // Charge starts at 1 without any use, so the first pass only reads it; each later use
            // adds one.
            if (charge > 1) use();
            assertEquals(charge, light.func_77978_p().func_74762_e("Charge"));
            assertEquals(bars[charge - 1], light.func_77973_b().getDurabilityForDisplay(light), 0.001);
        }
        // A use at the cap of 4 changes nothing, plays no shake sound and swings no arm, so three
        // of each are expected in total.
        use();
        assertEquals(4, light.func_77978_p().func_74762_e("Charge"));
        assertEquals(3, sounds().stream().filter(s -> s == SoundInit.SHAKELIGHT_SHAKE.get()).count());
        assertEquals(List.of(Hand.MAIN_HAND, Hand.MAIN_HAND, Hand.MAIN_HAND), player.swings);

        Host.tick(1);
        assertEquals(Set.of(FACE), lights());
        // 1 + 39 = 40 lit ticks take charge from 4 to 2. At charge 1, after 20 more ticks, the
        // light is gone, matching the "charged" property that reads 0 at charge 1.
        Host.tick(39);
        assertEquals(2, light.func_77978_p().func_74762_e("Charge"));
        assertEquals(Set.of(FACE), lights());
        Host.tick(20);
        assertEquals(1, light.func_77978_p().func_74762_e("Charge"));
        assertEquals(Set.of(), lights());
    }

    @Test
    void itemModelPropertiesReadTheStackTags() {
        ItemStack flashlight = held(ItemInit.FLASHLIGHT);
        use();
        // Read through the client player's held stack, so switching the flashlight on with use is
        // expected to show there.
        assertEquals(1.0F, property(ItemInit.FLASHLIGHT, "on", Host.clientPlayer().func_184614_ca()));
        flashlight.func_196082_o().func_74757_a("IsOn", false);
        assertEquals(0.0F, property(ItemInit.FLASHLIGHT, "on", flashlight));

        check(ItemInit.LIGHTER, "open", nbt -> nbt.func_74757_a("IsOpen", true));
        check(ItemInit.BULKLIGHT, "on", nbt -> nbt.func_74757_a("IsOn", true));
        check(ItemInit.STRAPLIGHT, "on", nbt -> nbt.func_74757_a("IsOn", true));
        check(ItemInit.WATER_CUP, "empty", nbt -> nbt.func_74757_a("is_empty", true));
        check(ItemInit.SHAKELIGHT, "charged", nbt -> nbt.func_74768_a("Charge", 2));
        ItemStack drained = stack(ItemInit.SHAKELIGHT);
        drained.func_196082_o().func_74768_a("Charge", 1);
        assertEquals(0.0F, property(ItemInit.SHAKELIGHT, "charged", drained));
    }

    /** No tag reads 0.0; the tag set reads 1.0. */
    private static void check(RegistryObject<Item> item, String name, Consumer<CompoundNBT> tag) {
        // A fresh stack has no tag, so the first reading covers the missing-tag case.
        ItemStack plain = stack(item);
        assertEquals(0.0F, property(item, name, plain), name);
        tag.accept(plain.func_196082_o());
        assertEquals(1.0F, property(item, name, plain), name);
    }

    private static float property(RegistryObject<Item> item, String name, ItemStack stack) {
        // Looks up each property under the doors namespace and calls it with the client world and
        // player; the float it returns is what the item model switches on.
        return ItemModelsProperties.get(item.get(), new ResourceLocation("doors", name)).call(stack, Host.clientWorld(), Host.clientPlayer());
    }
}
