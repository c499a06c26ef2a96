/*
 * Boots the mod once and checks what loading leaves behind: registry contents, creative tabs, a
 * command, a network message type, render layers, an item model property and a default value of a
 * new entity. The first assertion must run before Host.boot(), because it expects the water cup's
 * registry object to be unfilled.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import melvotia.doors.entities.SnareEntity;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.EntityInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.network.UpdateArchivesNumberPacket;

import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Loads the mod through DoorsMod as the loader joins it (this class runs in a JVM of its own). */
class LoadingTest {

    @Test
    void loadsRegistersAndSetsUpTheMod() {
        // Before boot, get() on the registry object is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ItemInit.WATER_CUP.get());

        Host.boot();

        // Each count is the whole size of the registry, and every key must be in the doors
        // namespace, so these registries are expected to hold only this mod's entries.
        assertDoorsEntries(ForgeRegistries.BLOCKS, 40);
        assertDoorsEntries(ForgeRegistries.ITEMS, 84);
        assertDoorsEntries(ForgeRegistries.TILE_ENTITIES, 7);
        assertDoorsEntries(ForgeRegistries.ENTITIES, 2);
        assertDoorsEntries(ForgeRegistries.SOUND_EVENTS, 18);
        assertEquals(new ResourceLocation("doors", "water_cup"), ItemInit.WATER_CUP.get().getRegistryName());

        // The total includes DoorsMod's tabs, so adding or removing a tab changes this number.
        assertEquals(11, ItemGroup.GROUPS.size());
        assertEquals(ItemInit.HOTEL_DOOR_ITEM.get(), DoorsMod.HOTEL_TAB.func_78016_d().func_77973_b());
        assertEquals(ItemInit.CANDY_STARLIGHT.get(), DoorsMod.HALLOWEEN.func_78016_d().func_77973_b());
        NonNullList<ItemStack> archives = NonNullList.func_191196_a();
        DoorsMod.ARCHIVES_TAB.func_78018_a(archives);
        // The water cup in the archives tab must have is_empty set to true; orElseThrow fails the
        // test if the tab lacks a cup.
        ItemStack cup = archives.stream().filter(s -> s.func_77973_b() == ItemInit.WATER_CUP.get()).findFirst().orElseThrow();
        assertTrue(cup.func_77978_p().func_74767_n("is_empty"));

        assertTrue(Host.server().getCommands().getDispatcher().getRoot().getChild("cup") != null);
        // UpdateArchivesNumberPacket must be the first message type registered on the doors:main
        // channel.
        assertEquals(UpdateArchivesNumberPacket.class, NetworkRegistry.channels().get(new ResourceLocation("doors", "main")).messageTypes().get(0));

        // Wall light and mine locker must have been given different, non-null render layers.
        assertNotSame(RenderTypeLookup.layerOf(BlockInit.WALL_LIGHT.get()), RenderTypeLookup.layerOf(BlockInit.MINE_LOCKER.get()));
        assertTrue(RenderTypeLookup.layerOf(BlockInit.WALL_LIGHT.get()) != null);
        assertTrue(ItemModelsProperties.get(ItemInit.FLASHLIGHT.get(), new ResourceLocation("doors", "on")) != null);

        // A newly built snare is expected to read 1.0 from func_110138_aP.
        SnareEntity snare = EntityInit.SNARE.get().func_200721_a(Host.serverWorld());
        assertEquals(1.0F, snare.func_110138_aP());
    }

    private static void assertDoorsEntries(IForgeRegistry<?> registry, int count) {
        assertEquals(count, registry.getKeys().size());
        // On failure the message lists every key, so a stray namespace is easy to spot.
        assertTrue(registry.getKeys().stream().allMatch(key -> key.func_110624_b().equals("doors")), registry.getKeys().toString());
    }
}
