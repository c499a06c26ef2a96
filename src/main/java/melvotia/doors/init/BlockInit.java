/*
 * Declares the blocks of the "doors" namespace as lazily built entries in one Forge
 * DeferredRegister. Each field pairs a registry name with a supplier. The register calls the
 * suppliers when the block registry event fires, which needs BLOCKS attached to the mod event bus,
 * and each RegistryObject then resolves to the block built for it. Most entries pass a Properties
 * chain to a block class's constructor, four use no-argument constructors, and four are plain
 * Block instances with no behavior of their own.
 */
package melvotia.doors.init;

import melvotia.doors.blocks.ArchivesFlowersBlock;
import melvotia.doors.blocks.ArchivesPlantBlock;
import melvotia.doors.blocks.ArchivesServerBlock;
import melvotia.doors.blocks.BackdoorDoor;
import melvotia.doors.blocks.BackdoorLeverBlock;
import melvotia.doors.blocks.ElectricalDoorBlock;
import melvotia.doors.blocks.ElevatorDoorBlock;
import melvotia.doors.blocks.GreenHouseDoorBlock;
import melvotia.doors.blocks.HerbOfViridisBlock;
import melvotia.doors.blocks.HotelBookshelfBlock;
import melvotia.doors.blocks.HotelCeilingLampBlock;
import melvotia.doors.blocks.HotelChestBlock;
import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.blocks.HotelDoorBlock;
import melvotia.doors.blocks.HotelLampBlock;
import melvotia.doors.blocks.LittleTableBlock;
import melvotia.doors.blocks.LongTableBlock;
import melvotia.doors.blocks.MineAltDoorBlock;
import melvotia.doors.blocks.MineDoorBlock;
import melvotia.doors.blocks.MineGeneratorBlock;
import melvotia.doors.blocks.MineLootLockerBlock;
import melvotia.doors.blocks.MinesBulbBlock;
import melvotia.doors.blocks.MinesLampBlock;
import melvotia.doors.blocks.OutdoorDoorBlock;
import melvotia.doors.blocks.OutdoorWoodenDoorBlock;
import melvotia.doors.blocks.RoomsDoorBlock;
import melvotia.doors.blocks.RoomsDoorNumberPlateBlock;
import melvotia.doors.blocks.RoomsLockerBlock;
import melvotia.doors.blocks.ScramblerBlock;
import melvotia.doors.blocks.SkeletonDoorBlock;
import melvotia.doors.blocks.SoundAmbientBlock;
import melvotia.doors.blocks.StarlightGatewayBlock;
import melvotia.doors.blocks.WallLightBlock;
import melvotia.doors.blocks.WoodenBoxBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit {
    /**
     * The namespace string must equal the mod id, "doors" as in the event subscribers, and every
     * name below becomes doors:<name>. Calling get() on any field before registration has run
     * throws.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "doors");

    /**
     * Registry names are saved with placed blocks in worlds, so renaming one of these strings
     * orphans blocks already placed; the Java field names can change freely.
     */
    public static final RegistryObject<Block> SOUND_AMBIENT_BLOCK = BLOCKS.register("sound_ambient_block",
            () -> new SoundAmbientBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_226896_b_()));

    /**
     * The supplier builds a new ElevatorDoorBlock each time it runs; the register calls it once
     * and keeps that instance behind the field.
     */
    public static final RegistryObject<Block> ELEVATOR_DOOR = BLOCKS.register("elevator_door",
            () -> new ElevatorDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(2.0f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()));

    /**
     * ModEvents recognizes hotel doors with instanceof HotelDoorBlock, so any block built from
     * this class takes the number-plate path on right-click; in this class only hotel_door is.
     */
    public static final RegistryObject<Block> HOTEL_DOOR = BLOCKS.register("hotel_door",
            () -> new HotelDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(3.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    public static final RegistryObject<Block> SKELETON_DOOR = BLOCKS.register("skeleton_door",
            () -> new SkeletonDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
                    .func_200943_b(3.0f)
                    .func_226896_b_()));

    /**
     * func_200948_a takes two values where most entries pass one to func_200943_b. Nine entries
     * use the two-value form: green_house_door, hotel_bookshelf, wooden_box, rooms_wall,
     * rooms_door, rooms_door_number_plate, archives_server, marble and mine_alt_door.
     */
    public static final RegistryObject<Block> GREEN_HOUSE_DOOR = BLOCKS.register("green_house_door",
            () -> new GreenHouseDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200948_a(2.0f, 3.0f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()));

    /**
     * Same single value as skeleton_door and no func_200947_a call, as there; the two differ only
     * in Material and block class.
     */
    public static final RegistryObject<Block> ELECTRICAL_DOOR = BLOCKS.register("electrical_door",
            () -> new ElectricalDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(3.0f)
                    .func_226896_b_()));

    /**
     * A constructor reference with no Properties argument, so StarlightGatewayBlock builds its own
     * and its settings are changed in that class, not here; the same holds for hotel_ceiling_lamp,
     * mines_lamp and mines_bulb.
     */
    public static final RegistryObject<Block> STARLIGHT_GATEWAY = BLOCKS.register("starlight_gateway",
            StarlightGatewayBlock::new);

    public static final RegistryObject<Block> HOTEL_BOOKSHELF = BLOCKS.register("hotel_bookshelf",
            () -> new HotelBookshelfBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200948_a(2.0f, 3.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    /**
     * A plain Block with only vanilla behavior; the state lambda returns 14 for every state, and
     * func_200942_a appears on no other entry.
     */
    public static final RegistryObject<Block> INVISIBLE_LIGHT = BLOCKS.register("invisible_light",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)
                    .func_235838_a_(state -> 14)
                    .func_200942_a()
                    .func_226896_b_()));

    /**
     * HotelClosetBlock backs three entries, hotel_closet, toolsheds_closet and mine_locker. Each
     * is a separate instance from its own supplier, so a change to that class alters all three.
     */
    public static final RegistryObject<Block> HOTEL_CLOSET = BLOCKS.register("hotel_closet",
            () -> new HotelClosetBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(2.5f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    /**
     * Same class and first two calls as hotel_closet but without the func_200947_a call, so
     * toolsheds_closet keeps the default the builder starts with for that setting.
     */
    public static final RegistryObject<Block> TOOLSHEDS_CLOSET = BLOCKS.register("toolsheds_closet",
            () -> new HotelClosetBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(2.5f)
                    .func_226896_b_()));

    public static final RegistryObject<Block> LONG_TABLE = BLOCKS.register("long_table",
            () -> new LongTableBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(2.0f)
                    .func_226896_b_()));

    /**
     * long_table, little_table and hotel_chest share an identical chain and differ only in their
     * block class.
     */
    public static final RegistryObject<Block> LITTLE_TABLE = BLOCKS.register("little_table",
            () -> new LittleTableBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(2.0f)
                    .func_226896_b_()));

    public static final RegistryObject<Block> HOTEL_CHEST = BLOCKS.register("hotel_chest",
            () -> new HotelChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(2.0f)
                    .func_226896_b_()));

    /**
     * The lambdas passed to func_235838_a_ ignore the state and return constants: 15 here and for
     * hotel_lamp, 14 for invisible_light, 7 for archives_flowers, 6 for scrambler and 3 for
     * archives_server.
     */
    public static final RegistryObject<Block> WALL_LIGHT = BLOCKS.register("wall_light",
            () -> new WallLightBlock(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                    .func_200943_b(1.0f)
                    .func_235838_a_(state -> 15)
                    .func_226896_b_()));

    public static final RegistryObject<Block> HOTEL_CEILING_LAMP = BLOCKS.register("hotel_ceiling_lamp",
            HotelCeilingLampBlock::new);

    public static final RegistryObject<Block> HOTEL_LAMP = BLOCKS.register("hotel_lamp",
            () -> new HotelLampBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_200943_b(2.0f)
                    .func_235838_a_(state -> 15)
                    .func_226896_b_()));

    public static final RegistryObject<Block> WOODEN_BOX = BLOCKS.register("wooden_box",
            () -> new WoodenBoxBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200948_a(2.0f, 3.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    /**
     * bramble and herb_of_viridis share one chain; bramble is a plain Block, while herb_of_viridis
     * gets HerbOfViridisBlock's own behavior.
     */
    public static final RegistryObject<Block> BRAMBLE = BLOCKS.register("bramble",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)
                    .func_200943_b(0.5f)
                    .func_200947_a(SoundType.field_185850_c)
                    .func_226896_b_()));

    public static final RegistryObject<Block> HERB_OF_VIRIDIS = BLOCKS.register("herb_of_viridis",
            () -> new HerbOfViridisBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)
                    .func_200943_b(0.5f)
                    .func_200947_a(SoundType.field_185850_c)
                    .func_226896_b_()));

    /**
     * rooms_wall and marble are the only chains here without func_226896_b_; every other
     * Properties chain in this class includes it.
     */
    public static final RegistryObject<Block> ROOMS_WALL = BLOCKS.register("rooms_wall",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200948_a(2.0f, 3.0f)
                    .func_200947_a(SoundType.field_185848_a)));

    public static final RegistryObject<Block> ROOMS_DOOR = BLOCKS.register("rooms_door",
            () -> new RoomsDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200948_a(2.0f, 3.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    /**
     * The pair 1.0, 1.0 is the lowest two-value setting in this class.
     */
    public static final RegistryObject<Block> ROOMS_DOOR_NUMBER_PLATE = BLOCKS.register("rooms_door_number_plate",
            () -> new RoomsDoorNumberPlateBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200948_a(1.0f, 1.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    /**
     * func_235861_h_ is called only for rooms_locker, marble and scrambler.
     */
    public static final RegistryObject<Block> ROOMS_LOCKER = BLOCKS.register("rooms_locker",
            () -> new RoomsLockerBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(2.5f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()
                    .func_235861_h_()));

    /**
     * func_200946_b is called only for archives_flowers, archives_plant and backdoor_lever, and
     * none of the three passes a value to func_200943_b or func_200948_a.
     */
    public static final RegistryObject<Block> ARCHIVES_FLOWERS = BLOCKS.register("archives_flowers",
            () -> new ArchivesFlowersBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)
                    .func_226896_b_()
                    .func_235838_a_(state -> 7)
                    .func_200946_b()));

    public static final RegistryObject<Block> ARCHIVES_SERVER = BLOCKS.register("archives_server",
            () -> new ArchivesServerBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_226896_b_()
                    .func_235838_a_(state -> 3)
                    .func_200948_a(2.0f, 6.0f)));

    /**
     * Unlike archives_flowers, this entry sets a sound and has no constant state lambda.
     */
    public static final RegistryObject<Block> ARCHIVES_PLANT = BLOCKS.register("archives_plant",
            () -> new ArchivesPlantBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)
                    .func_226896_b_()
                    .func_200946_b()
                    .func_200947_a(SoundType.field_185850_c)));

    public static final RegistryObject<Block> MARBLE = BLOCKS.register("marble",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
                    .func_200948_a(1.5f, 6.0f)
                    .func_235861_h_()));

    public static final RegistryObject<Block> SCRAMBLER = BLOCKS.register("scrambler",
            () -> new ScramblerBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(3.0f)
                    .func_235861_h_()
                    .func_226896_b_()
                    .func_235838_a_(state -> 6)));

    /**
     * BackdoorDoor is the other class ModEvents checks for the number plate, so that interception
     * applies to this entry too.
     */
    public static final RegistryObject<Block> BACKDOOR_DOOR = BLOCKS.register("backdoor_door",
            () -> new BackdoorDoor(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(3.0f)
                    .func_226896_b_()));

    public static final RegistryObject<Block> BACKDOOR_LEVER = BLOCKS.register("backdoor_lever",
            () -> new BackdoorLeverBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
                    .func_226896_b_()
                    .func_200946_b()));

    /**
     * 5.0 is the largest single value passed to func_200943_b in this class; mine_generator is
     * next with 4.0.
     */
    public static final RegistryObject<Block> OUTDOOR_DOOR = BLOCKS.register("outdoor_door",
            () -> new OutdoorDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(5.0f)
                    .func_226896_b_()));

    public static final RegistryObject<Block> OUTDOOR_WOODEN_DOOR = BLOCKS.register("outdoor_wooden_door",
            () -> new OutdoorWoodenDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(3.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    public static final RegistryObject<Block> MINE_DOOR = BLOCKS.register("mine_door",
            () -> new MineDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(3.0f)
                    .func_200947_a(SoundType.field_185848_a)
                    .func_226896_b_()));

    public static final RegistryObject<Block> MINE_ALT_DOOR = BLOCKS.register("mine_alt_door",
            () -> new MineAltDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200948_a(2.0f, 3.0f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()));

    /**
     * Built from HotelClosetBlock like the two closets above; it differs from hotel_closet only in
     * its Material argument, its sound and the value 3.0 instead of 2.5.
     */
    public static final RegistryObject<Block> MINE_LOCKER = BLOCKS.register("mine_locker",
            () -> new HotelClosetBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(3.0f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()));

    public static final RegistryObject<Block> MINE_LOOT_LOCKER = BLOCKS.register("mine_loot_locker",
            () -> new MineLootLockerBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(2.5f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()));

    public static final RegistryObject<Block> MINE_GENERATOR = BLOCKS.register("mine_generator",
            () -> new MineGeneratorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                    .func_200943_b(4.0f)
                    .func_200947_a(SoundType.field_185852_e)
                    .func_226896_b_()));

    public static final RegistryObject<Block> MINES_LAMP = BLOCKS.register("mines_lamp",
            MinesLampBlock::new);

    public static final RegistryObject<Block> MINES_BULB = BLOCKS.register("mines_bulb",
            MinesBulbBlock::new);

}
