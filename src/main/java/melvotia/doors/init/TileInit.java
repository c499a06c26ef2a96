/*
 * Registers one tile entity type per block in the "doors" namespace through a deferred register.
 * Each supplier builds its type lazily, tying a tile entity constructor to exactly one block from
 * BlockInit. Those block holders are only read when the tile entity registry event fires, which
 * Forge runs after blocks are registered.
 */
package melvotia.doors.init;

import melvotia.doors.tileentity.HotelChestTileEntity;
import melvotia.doors.tileentity.HotelDoorTileEntity;
import melvotia.doors.tileentity.LittleTableTileEntity;
import melvotia.doors.tileentity.LongTableTileEntity;
import melvotia.doors.tileentity.MineGeneratorTileEntity;
import melvotia.doors.tileentity.MineLootLockerTileEntity;
import melvotia.doors.tileentity.SoundAmbientTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileInit {
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "doors");

    /**
     * The builder pairs the constructor reference with the single block allowed to host this tile
     * entity, and the type's validity check rejects any other block. The null passed to the final
     * build step attaches no data fixer type.
     */
    public static final RegistryObject<TileEntityType<HotelDoorTileEntity>> HOTEL_DOOR_TILE = TILE_ENTITIES.register("hotel_door_tile", () ->
            TileEntityType.Builder.func_223042_a(HotelDoorTileEntity::new, BlockInit.HOTEL_DOOR.get()).func_206865_a(null));

    /**
     * This id and the ones that follow have no _tile suffix, unlike the door, ambient and
     * generator entries. Saved worlds store the id, not the field name, so changing an id stops
     * existing tile data from mapping to this type.
     */
    public static final RegistryObject<TileEntityType<LongTableTileEntity>> LONG_TABLE = TILE_ENTITIES.register("long_table", () ->
            TileEntityType.Builder.func_223042_a(LongTableTileEntity::new, BlockInit.LONG_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<LittleTableTileEntity>> LITTLE_TABLE = TILE_ENTITIES.register("little_table", () ->
            TileEntityType.Builder.func_223042_a(LittleTableTileEntity::new, BlockInit.LITTLE_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<HotelChestTileEntity>> HOTEL_CHEST = TILE_ENTITIES.register("hotel_chest", () ->
            TileEntityType.Builder.func_223042_a(HotelChestTileEntity::new, BlockInit.HOTEL_CHEST.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<SoundAmbientTileEntity>> SOUND_AMBIENT_TILE = TILE_ENTITIES.register("sound_ambient_tile", () ->
            TileEntityType.Builder.func_223042_a(SoundAmbientTileEntity::new, BlockInit.SOUND_AMBIENT_BLOCK.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<MineGeneratorTileEntity>> MINE_GENERATOR_TILE = TILE_ENTITIES.register("mine_generator_tile", () ->
            TileEntityType.Builder.func_223042_a(MineGeneratorTileEntity::new, BlockInit.MINE_GENERATOR.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<MineLootLockerTileEntity>> MINE_LOOT_LOCKER_TILE = TILE_ENTITIES.register("mine_loot_locker", () ->
            TileEntityType.Builder.func_223042_a(MineLootLockerTileEntity::new, BlockInit.MINE_LOOT_LOCKER.get()).func_206865_a(null));
}
