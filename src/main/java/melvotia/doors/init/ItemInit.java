/*
 * Declares the mod's items and queues each one on a single DeferredRegister bound to the item
 * registry under the "doors" namespace. Each public static field holds the RegistryObject handle
 * that ITEMS.register returns. The item itself is built only when its supplier lambda runs during
 * registration, so a field can name blocks, entity types and DoorsMod groups that do not exist yet
 * while this class initialises. Block items read BlockInit handles inside their lambdas, and the
 * spawn egg is passed EntityInit.SNARE as a lazy supplier. The entries are created only after
 * ITEMS has been attached to the mod event bus.
 */
package melvotia.doors.init;

import melvotia.doors.DoorsMod;
import melvotia.doors.items.ArchivesNumberItem;
import melvotia.doors.items.BandageItem;
import melvotia.doors.items.BulklightItem;
import melvotia.doors.items.CrucifixItem;
import melvotia.doors.items.FlashlightItem;
import melvotia.doors.items.HalloweenCandyItem;
import melvotia.doors.items.HeavyItem;
import melvotia.doors.items.HolyHandGrenadeItem;
import melvotia.doors.items.HotelCandleItem;
import melvotia.doors.items.LanternItem;
import melvotia.doors.items.LighterItem;
import melvotia.doors.items.ShakelightItem;
import melvotia.doors.items.ShearsItem;
import melvotia.doors.items.ShieldPotionItem;
import melvotia.doors.items.StarlightObjectsUseItem;
import melvotia.doors.items.StraplightItem;
import melvotia.doors.items.VitaminItem;
import melvotia.doors.items.WaterCupItem;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Everything here is a static field, so the register calls run during this class's static
 * initialisation, the first time ItemInit is touched. They run in field order. Each name becomes
 * "doors:<name>" and must be unique within ITEMS, because DeferredRegister rejects a name that has
 * already been queued. Names also have to be valid lowercase resource paths.
 */
public class ItemInit {
	//Items
	
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "doors");
	
	
	//Other group items
	
    public static final RegistryObject<Item> HOTEL_NUMBER_PLATE = ITEMS.register("hotel_number_plate", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.OTHER_TAB).func_200917_a(1))); 
    /**
     * Same construction as the number plate above: a plain Item with func_200917_a(1) and
     * OTHER_TAB. A plain Item has no use logic of its own, so anything it does depends on code
     * that compares stacks against HOTEL_DOOR_MODIFIER.get().
     */
    public static final RegistryObject<Item> HOTEL_DOOR_MODIFIER = ITEMS.register("hotel_door_modifier", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.OTHER_TAB).func_200917_a(1)));    
    /**
     * The block is fetched with get() inside the supplier, not when the field is initialised. At
     * class load BlockInit.SOUND_AMBIENT_BLOCK holds no block yet. Forge fills the block registry
     * before the item registry, so by the time this lambda runs the lookup succeeds. Moving the
     * get() out of the lambda would fail at class load.
     */
    public static final RegistryObject<Item> SOUND_AMBIENT_BLOCK_ITEM = ITEMS.register("sound_ambient_block", () -> new BlockItem(
    		BlockInit.SOUND_AMBIENT_BLOCK.get(), new Item.Properties().func_200916_a(DoorsMod.OTHER_TAB)));
    
    /**
     * Built like the other OTHER_TAB markers: a plain Item limited by func_200917_a(1).
     */
    public static final RegistryObject<Item> SUPER_HARD_MODE_MODIFIER = ITEMS.register("super_hard_mode_modifier", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.OTHER_TAB).func_200917_a(1)));
    
    
    //Halloween group items
    
    public static final RegistryObject<Item> CANDY_MISCHEVIOUS = ITEMS.register("candy_mischevious", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.MISCHEVIOUS));
    /**
     * Each HalloweenCandyItem takes its behaviour from the CandyType constant passed in. Its
     * Properties only receive DoorsMod.HALLOWEEN, with no func_200917_a call, unlike the OTHER_TAB
     * items.
     */
    public static final RegistryObject<Item> CANDY_MOON = ITEMS.register("candy_moon", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.MOON));
    /**
     * Although it carries the candy_ name, this is a StarlightObjectsUseItem with
     * StarlightType.VIAL, the same class and type as STARLIGHT_VIAL further down. The two differ
     * only in registry name and group, so any check by item instance treats them as separate
     * items.
     */
    public static final RegistryObject<Item> CANDY_STARLIGHT = ITEMS.register("candy_starlight", () -> new StarlightObjectsUseItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), StarlightObjectsUseItem.StarlightType.VIAL));
    /**
     * CANDY_OTHER_1 to CANDY_OTHER_6 are six separate registry entries built identically with
     * CandyType.OTHER. Only the registry name tells them apart. Anything HalloweenCandyItem
     * derives from its CandyType is the same for all six.
     */
    public static final RegistryObject<Item> CANDY_OTHER_1 = ITEMS.register("candy_other_1", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.OTHER));
    public static final RegistryObject<Item> CANDY_OTHER_2 = ITEMS.register("candy_other_2", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.OTHER));
    public static final RegistryObject<Item> CANDY_OTHER_3 = ITEMS.register("candy_other_3", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.OTHER));
    public static final RegistryObject<Item> CANDY_OTHER_4 = ITEMS.register("candy_other_4", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.OTHER));
    public static final RegistryObject<Item> CANDY_OTHER_5 = ITEMS.register("candy_other_5", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.OTHER));
    /**
     * Last of the OTHER candies. A seventh would need its own unused name, since a repeated name
     * is rejected when register is called.
     */
    public static final RegistryObject<Item> CANDY_OTHER_6 = ITEMS.register("candy_other_6", () -> new HalloweenCandyItem(new Item.Properties().func_200916_a(DoorsMod.HALLOWEEN), HalloweenCandyItem.CandyType.OTHER));
    //Hotel group items
    
    public static final RegistryObject<Item> HOTEL_DOOR_ITEM = ITEMS.register("hotel_door", () -> new BlockItem(
    		BlockInit.HOTEL_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * Same BlockItem pattern as HOTEL_DOOR_ITEM: the door block is looked up lazily and the item
     * only gets HOTEL_TAB, with no func_200917_a call.
     */
    public static final RegistryObject<Item> GREEN_HOUSE_DOOR = ITEMS.register("green_house_door", () -> new BlockItem(
    		BlockInit.GREEN_HOUSE_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
	/**
	 * Written on one line, but it follows the same lazy BlockItem pattern as the hotel door
	 * entries around it.
	 */
	public static final RegistryObject<Item> SKELETON_DOOR = ITEMS.register("skeleton_door", () -> new BlockItem(BlockInit.SKELETON_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> ELECTRICAL_DOOR = ITEMS.register("electrical_door", () -> new BlockItem(BlockInit.ELECTRICAL_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * Although it shares the starlight name, this gateway is a block item in HOTEL_TAB, while the
     * StarlightObjectsUseItem entries below go to ROOMS_TAB.
     */
    public static final RegistryObject<Item> STARLIGHT_GATEWAY = ITEMS.register("starlight_gateway", () -> new BlockItem(BlockInit.STARLIGHT_GATEWAY.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_CLOSET_ITEM = ITEMS.register("hotel_closet", () -> new BlockItem(
    		BlockInit.HOTEL_CLOSET.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> TOOLSHEDS_CLOSET = ITEMS.register("toolsheds_closet", () -> new BlockItem(
    		BlockInit.TOOLSHEDS_CLOSET.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_BOOKSHELF_ITEM = ITEMS.register("hotel_bookshelf", () -> new BlockItem(
    		BlockInit.HOTEL_BOOKSHELF.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> ELEVATOR_DOOR = ITEMS.register("elevator_door", () -> new BlockItem(
    		BlockInit.ELEVATOR_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> LONG_TABLE = ITEMS.register("long_table", () -> new BlockItem(
    		BlockInit.LONG_TABLE.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> LITTLE_TABLE = ITEMS.register("little_table", () -> new BlockItem(
    		BlockInit.LITTLE_TABLE.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));  
    public static final RegistryObject<Item> HOTEL_CHEST = ITEMS.register("hotel_chest", () -> new BlockItem(
    		BlockInit.HOTEL_CHEST.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));    
    public static final RegistryObject<Item> WALL_LIGHT = ITEMS.register("wall_light", () -> new BlockItem(
    		BlockInit.WALL_LIGHT.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_CEILING_LAMP = ITEMS.register("hotel_ceiling_lamp", () -> new BlockItem(
    		BlockInit.HOTEL_CEILING_LAMP.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_LAMP = ITEMS.register("hotel_lamp", () -> new BlockItem(
    		BlockInit.HOTEL_LAMP.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> WOODEN_BOX = ITEMS.register("wooden_box", () -> new BlockItem(
    		BlockInit.WOODEN_BOX.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * A plain Item with func_200917_a(1). Like the other keys here, it has no class of its own, so
     * any door-opening check must look for this exact item.
     */
    public static final RegistryObject<Item> HOTEL_KEY = ITEMS.register("hotel_key", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1)));
    /**
     * The same two calls as HOTEL_KEY in the opposite order. Each Item.Properties builder call
     * returns the same builder, so the order does not change the resulting properties.
     */
    public static final RegistryObject<Item> ELECTRICAL_KEY = ITEMS.register("electrical_key", () -> new Item(
    		new Item.Properties().func_200917_a(1).func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * Unlike the other two keys, this one gets func_200918_c(5) and no func_200917_a call.
     */
    public static final RegistryObject<Item> SKELETON_KEY = ITEMS.register("skeleton_key", () -> new Item( new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200918_c(5)));
    public static final RegistryObject<Item> LIGHTER = ITEMS.register("lighter", () -> new LighterItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1)));
    /**
     * The only entry here that chains all three builder calls, with func_200918_c(500) alongside
     * func_200917_a(1).
     */
    public static final RegistryObject<Item> FLASHLIGHT = ITEMS.register("flashlight", () -> new FlashlightItem( new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1).func_200918_c(500)));
    /**
     * A plain Item with func_200917_a(3). Its values differ from the keys above, which pass 1 or
     * use func_200918_c.
     */
    public static final RegistryObject<Item> LOCKPICK = ITEMS.register("lockpick", () -> new Item( new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(3)));
    /**
     * HotelCandleItem gets HOTEL_TAB only. Any limits on it come from the HotelCandleItem class
     * rather than from these properties.
     */
    public static final RegistryObject<Item> HOTEL_CANDLE =  ITEMS.register("hotel_candle", () -> new HotelCandleItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> VITAMINS = ITEMS.register("vitamins", () -> new VitaminItem(
    		new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(3)));
    /**
     * A plain Item given func_200917_a(20). Any item that consumes a battery has to look for
     * BATTERY.get() itself.
     */
    public static final RegistryObject<Item> BATTERY = ITEMS.register("battery", () -> new Item(
    		new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(20)));
    public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage", () -> new BandageItem(
    		new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(20)));
    /**
     * The working crucifix is the CrucifixItem class, with func_200917_a(1). CRUCIFIX_USED and
     * CRUCIFIX_FAILED below are ordinary Items.
     */
    public static final RegistryObject<Item> CRUCIFIX = ITEMS.register("crucifix", () -> new CrucifixItem(
    		new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1)));
    /**
     * Gets bare Properties with no func_200916_a call, so unlike CRUCIFIX it is not given
     * HOTEL_TAB. The stack still exists in the registry and can be created through
     * CRUCIFIX_USED.get().
     */
    public static final RegistryObject<Item> CRUCIFIX_USED = ITEMS.register("crucifix_used", () -> new Item(
    		new Item.Properties()));
    /**
     * Set up exactly like CRUCIFIX_USED: default Properties with no group or func_200917_a value.
     */
    public static final RegistryObject<Item> CRUCIFIX_FAILED = ITEMS.register("crucifix_failed", () -> new Item(
    		new Item.Properties()));
    /**
     * ShearsItem is the mod's own class from melvotia.doors.items, as the import shows. Like
     * SKELETON_KEY it gets func_200918_c(5).
     */
    public static final RegistryObject<Item> SHEARS = ITEMS.register("shears", () -> new ShearsItem(
    		new Item.Properties().func_200918_c(5).func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * A plant block exposed as an item. The block comes from BlockInit.HERB_OF_VIRIDIS at
     * registration time.
     */
    public static final RegistryObject<Item> HERB_OF_VIRIDIS = ITEMS.register("herb_of_viridis", () -> new BlockItem(
    		BlockInit.HERB_OF_VIRIDIS.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> BRAMBLE_ITEM = ITEMS.register("bramble", () -> new BlockItem(
    		BlockInit.BRAMBLE.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    
    //Mines group items
    
    public static final RegistryObject<Item> MINE_DOOR = ITEMS.register("mine_door", () -> new BlockItem(
    		BlockInit.MINE_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    /**
     * The second mine door, using the same lazy BlockItem pattern under MINES_TAB.
     */
    public static final RegistryObject<Item> MINE_ALT_DOOR = ITEMS.register("mine_alt_door", () -> new BlockItem(
    		BlockInit.MINE_ALT_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    public static final RegistryObject<Item> MINE_LOCKER = ITEMS.register("mine_locker", () -> new BlockItem(
    		BlockInit.MINE_LOCKER.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    /**
     * A separate block from MINE_LOCKER with its own BlockInit entry. Each needs its own item
     * entry to be held or placed.
     */
    public static final RegistryObject<Item> MINE_LOOT_LOCKER = ITEMS.register("mine_loot_locker", () -> new BlockItem(
    		BlockInit.MINE_LOOT_LOCKER.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    public static final RegistryObject<Item> MINE_GENERATOR = ITEMS.register("mine_generator", () -> new BlockItem(
    		BlockInit.MINE_GENERATOR.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    /**
     * FUSE is a plain Item in MINES_TAB with no stack or durability call, unlike the hotel keys.
     */
    public static final RegistryObject<Item> FUSE = ITEMS.register("fuse", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    public static final RegistryObject<Item> MINES_LAMP = ITEMS.register("mines_lamp", () -> new BlockItem(
    		BlockInit.MINES_LAMP.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    public static final RegistryObject<Item> MINES_BULB = ITEMS.register("mines_bulb", () -> new BlockItem(
    		BlockInit.MINES_BULB.get(), new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    /**
     * BulklightItem gets only MINES_TAB. Any behaviour comes from the class itself.
     */
    public static final RegistryObject<Item> BULKLIGHT = ITEMS.register("bulklight", () -> new BulklightItem(new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    /**
     * StraplightItem is built the same way as BULKLIGHT.
     */
    public static final RegistryObject<Item> STRAPLIGHT = ITEMS.register("straplight", () -> new StraplightItem(new Item.Properties().func_200916_a(DoorsMod.MINES_TAB)));
    
    //Rooms
    
    public static final RegistryObject<Item> ROOMS_WALL_ITEM = ITEMS.register("rooms_wall", () -> new BlockItem(BlockInit.ROOMS_WALL.get(), new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB))); 
    /**
     * A single-line BlockItem under ROOMS_TAB, following the same lazy block lookup.
     */
    public static final RegistryObject<Item> ROOMS_DOOR_ITEM = ITEMS.register("rooms_door", () -> new BlockItem(BlockInit.ROOMS_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB))); 
    
    
    /**
     * The rooms number plate is a BlockItem placing BlockInit.ROOMS_DOOR_NUMBER_PLATE. The hotel
     * number plate, by contrast, is a plain Item in OTHER_TAB.
     */
    public static final RegistryObject<Item> ROOMS_DOOR_NUMBER_PLATE = ITEMS.register("rooms_door_number_plate", () -> new BlockItem(
            BlockInit.ROOMS_DOOR_NUMBER_PLATE.get(), new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB)));
	/**
	 * The rooms locker block item, in ROOMS_TAB.
	 */
	public static final RegistryObject<Item> ROOMS_LOCKER = ITEMS.register("rooms_locker", () -> new BlockItem(BlockInit.ROOMS_LOCKER.get(), new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB)));
	
	/**
	 * The three starlight containers share StarlightObjectsUseItem and differ only in their
	 * StarlightType constant: JUG here, then BOTTLE and VIAL.
	 */
	public static final RegistryObject<Item> STARLIGHT_JUG = ITEMS.register("starlight_jug", () -> new StarlightObjectsUseItem(new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB), StarlightObjectsUseItem.StarlightType.JUG));
	public static final RegistryObject<Item> STARLIGHT_BOTTLE = ITEMS.register("starlight_bottle", () -> new StarlightObjectsUseItem(new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB), StarlightObjectsUseItem.StarlightType.BOTTLE));
	/**
	 * Same type as CANDY_STARLIGHT in the Halloween section, but registered under a different name
	 * and group.
	 */
	public static final RegistryObject<Item> STARLIGHT_VIAL = ITEMS.register("starlight_vial", () -> new StarlightObjectsUseItem(new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB), StarlightObjectsUseItem.StarlightType.VIAL));
	
	/**
	 * ShakelightItem gets only ROOMS_TAB.
	 */
	public static final RegistryObject<Item> SHAKELIGHT = ITEMS.register("shakelight", () -> new ShakelightItem(new Item.Properties().func_200916_a(DoorsMod.ROOMS_TAB)));
	
	// Archives items
	
	public static final RegistryObject<Item> ARCHIVES_FLOWERS = ITEMS.register("archives_flowers", () -> new BlockItem(BlockInit.ARCHIVES_FLOWERS.get(), new Item.Properties().func_200916_a(DoorsMod.ARCHIVES_TAB)));
	/**
	 * The archives block items follow the lazy BlockInit lookup and are given ARCHIVES_TAB.
	 */
	public static final RegistryObject<Item> ARCHIVES_SERVER = ITEMS.register("archives_server", () -> new BlockItem(BlockInit.ARCHIVES_SERVER.get(), new Item.Properties().func_200916_a(DoorsMod.ARCHIVES_TAB)));
	public static final RegistryObject<Item> ARCHIVES_PLANT = ITEMS.register("archives_plant", () -> new BlockItem(BlockInit.ARCHIVES_PLANT.get(), new Item.Properties().func_200916_a(DoorsMod.ARCHIVES_TAB)));
	/**
	 * MARBLE is a block item in ARCHIVES_TAB, built the same way as the archives entries above it.
	 */
	public static final RegistryObject<Item> MARBLE = ITEMS.register("marble", () -> new BlockItem(BlockInit.MARBLE.get(), new Item.Properties().func_200916_a(DoorsMod.ARCHIVES_TAB)));
	/**
	 * WaterCupItem gets func_200917_a(1) before its group. The call order has no effect on the
	 * result.
	 */
	public static final RegistryObject<Item> WATER_CUP = ITEMS.register("water_cup", () -> new WaterCupItem(new Item.Properties().func_200917_a(1).func_200916_a(DoorsMod.ARCHIVES_TAB)));
	/**
	 * ArchivesNumberItem is built exactly like WATER_CUP, with func_200917_a(1) and ARCHIVES_TAB.
	 */
	public static final RegistryObject<Item> ARCHIVES_NUMBER = ITEMS.register("archives_number", () -> new ArchivesNumberItem(new Item.Properties().func_200917_a(1).func_200916_a(DoorsMod.ARCHIVES_TAB)));
	
	// Stairwell items
	
	public static final RegistryObject<Item> IRONSCRAP = ITEMS.register("ironscrap", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.STAIRWELL_TAB)));
	/**
	 * SCRAMBLER_ITEM is the only block item in STAIRWELL_TAB. IRONSCRAP above is a plain Item.
	 */
	public static final RegistryObject<Item> SCRAMBLER_ITEM = ITEMS.register("scrambler", () -> new BlockItem(BlockInit.SCRAMBLER.get(), new Item.Properties().func_200916_a(DoorsMod.STAIRWELL_TAB)));
	
	/**
	 * PACK_BOTTLE_ITEM, COMPUTER_ITEM and LAMP_ITEM are three HeavyItem entries with identical
	 * properties. Only the registry name separates them, so HeavyItem behaves the same for each.
	 */
	public static final RegistryObject<Item> PACK_BOTTLE_ITEM = ITEMS.register("pack_bottle_item", () -> new HeavyItem(new Item.Properties().func_200916_a(DoorsMod.STAIRWELL_TAB)));
	public static final RegistryObject<Item> COMPUTER_ITEM = ITEMS.register("computer_item", () -> new HeavyItem(new Item.Properties().func_200916_a(DoorsMod.STAIRWELL_TAB)));
	/**
	 * The last HeavyItem. Its registry name "lamp_item" differs from the block-based "hotel_lamp"
	 * and "mines_lamp", so it does not collide with them.
	 */
	public static final RegistryObject<Item> LAMP_ITEM = ITEMS.register("lamp_item", () -> new HeavyItem(new Item.Properties().func_200916_a(DoorsMod.STAIRWELL_TAB)));
	
	// Backdoors items
	
	public static final RegistryObject<Item> BACKDOOR_DOOR = ITEMS.register("backdoor_door", () -> new BlockItem(BlockInit.BACKDOOR_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.BACKDOORS_TAB)));
	/**
	 * BACKDOOR_KEY is a plain Item with func_200917_a(1), set up like ELECTRICAL_KEY but given
	 * BACKDOORS_TAB.
	 */
	public static final RegistryObject<Item> BACKDOOR_KEY = ITEMS.register("backdoor_key", () -> new Item(new Item.Properties().func_200917_a(1).func_200916_a(DoorsMod.BACKDOORS_TAB)));
	/**
	 * The backdoor lever is a block item in BACKDOORS_TAB.
	 */
	public static final RegistryObject<Item> BACKDOOR_LEVER = ITEMS.register("backdoor_lever", () -> new BlockItem(BlockInit.BACKDOOR_LEVER.get(), new Item.Properties().func_200916_a(DoorsMod.BACKDOORS_TAB)));
	
	// Outdoors items
	
	public static final RegistryObject<Item> OUTDOOR_DOOR = ITEMS.register("outdoor_door", () -> new BlockItem(BlockInit.OUTDOOR_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.OUTDOORS_TAB)));
	/**
	 * The second outdoor door, a block item in OUTDOORS_TAB.
	 */
	public static final RegistryObject<Item> OUTDOOR_WOODEN_DOOR = ITEMS.register("outdoor_wooden_door", () -> new BlockItem(BlockInit.OUTDOOR_WOODEN_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.OUTDOORS_TAB)));
	
	/**
	 * LanternItem gets only OUTDOORS_TAB. It is the mod's own class from the items package.
	 */
	public static final RegistryObject<Item> LANTERN = ITEMS.register("lantern", () -> new LanternItem(new Item.Properties().func_200916_a(DoorsMod.OUTDOORS_TAB)));
	
	// Spawneggs
	
	public static final RegistryObject<Item> SNARE_SPAWN_EGG = ITEMS.register("snare_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.SNARE, 0x3A2214, 0x1E1008, new Item.Properties().func_200916_a(DoorsMod.SPAWN_TAB)));

	
	// Event items
	public static final RegistryObject<Item> HOLY_HAND_GRENADE = ITEMS.register("holy_hand_grenade", () -> new HolyHandGrenadeItem(new Item.Properties().func_200917_a(3).func_200916_a(DoorsMod.EVENT_TAB)));

	/**
	 * Both shield potions share ShieldPotionItem and pass a Type constant. SMALL gets
	 * func_200917_a(3).
	 */
	public static final RegistryObject<Item> SMALL_SHIELD_POTION = ITEMS.register("small_shield_potion", () -> new ShieldPotionItem(new Item.Properties().func_200916_a(DoorsMod.EVENT_TAB).func_200917_a(3), ShieldPotionItem.Type.SMALL));
	/**
	 * LARGE is given func_200917_a(1) where SMALL has 3. Otherwise the two differ only in their
	 * Type constant and name.
	 */
	public static final RegistryObject<Item> LARGE_SHIELD_POTION = ITEMS.register("large_shield_potion", () -> new ShieldPotionItem(new Item.Properties().func_200916_a(DoorsMod.EVENT_TAB).func_200917_a(1), ShieldPotionItem.Type.LARGE));
	
	
}
