/*
 * Sets up the mod and creates its creative tabs. Each tab is an anonymous ItemGroup whose icon
 * comes from an item in ItemInit. The constructor attaches the deferred block, item, tile entity,
 * entity and sound registers to the mod event bus, and adds a common-setup listener that registers
 * the network channel. On the client it also reflectively starts a separate companion class.
 */
package melvotia.doors;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.EntityInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.init.TileInit;
import melvotia.doors.network.DoorsNetwork;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(DoorsMod.MOD_ID)
public class DoorsMod {

    public static final String MOD_ID = "doors";

    /**
     * Each tab overrides func_78016_d to build its icon stack. The registry object's get()
     * therefore runs when the icon is first needed, which is after items are registered, not when
     * this field is initialised.
     */
    public static final ItemGroup OTHER_TAB = new ItemGroup(MOD_ID) {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.HOTEL_DOOR_MODIFIER.get());
        }
    };

    public static final ItemGroup EVENT_TAB = new ItemGroup("event") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.HOLY_HAND_GRENADE.get());
        }
    };

    public static final ItemGroup HOTEL_TAB = new ItemGroup("hotel") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.HOTEL_DOOR_ITEM.get());
        }
    };

    public static final ItemGroup MINES_TAB = new ItemGroup("mines") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.MINE_DOOR.get());
        }
    };

    public static final ItemGroup ROOMS_TAB = new ItemGroup("rooms") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.ROOMS_DOOR_ITEM.get());
        }
    };

    /**
     * The archives and stairwell tabs below reuse the rooms door item as their icon.
     */
    public static final ItemGroup ARCHIVES_TAB = new ItemGroup("archives") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.ROOMS_DOOR_ITEM.get());
        }
    };

    public static final ItemGroup STAIRWELL_TAB = new ItemGroup("stairwell") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.ROOMS_DOOR_ITEM.get());
        }
    };

    public static final ItemGroup BACKDOORS_TAB = new ItemGroup("backdoors") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.BACKDOOR_DOOR.get());
        }
    };

    public static final ItemGroup OUTDOORS_TAB = new ItemGroup("outdoors") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.OUTDOOR_WOODEN_DOOR.get());
        }
    };

    public static final ItemGroup SPAWN_TAB = new ItemGroup("spawners") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.SNARE_SPAWN_EGG.get());
        }
    };

    public static final ItemGroup HALLOWEEN = new ItemGroup("halloween") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.CANDY_STARLIGHT.get());
        }
    };

    public DoorsMod() {
        // The deferred registers must be attached to the mod bus here in the constructor so they
        // exist before the registry events fire.
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::setup);
        BlockInit.BLOCKS.register(bus);
        ItemInit.ITEMS.register(bus);
        TileInit.TILE_ENTITIES.register(bus);
        EntityInit.ENTITIES.register(bus);
        SoundInit.SOUNDS.register(bus);
        // This registers the instance on Forge's game event bus, which is a separate bus from the
        // mod bus used above.
        MinecraftForge.EVENT_BUS.register(this);

        // On the client only, this loads the class by name and invokes its static no-argument
        // init, which is why the receiver is null. Any exception, including a class that cannot be
        // found, is printed and construction carries on. The message prints only if init returns
        // normally.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            try {
                Class<?> cls = Class.forName("melvotia.doors.dev.DevCompanion");
                cls.getMethod("init").invoke(null);
                System.out.println("[DEV] Multiplayer Activated!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork delays network registration until after the parallel setup phase, where it
        // runs on the main thread.
        event.enqueueWork(() -> DoorsNetwork.register());
    }
}
