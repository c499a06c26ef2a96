/*
 * Drives a timed crucifix sequence and a generator link from three Forge event handlers. The hurt
 * and update handlers share five keys in each living entity's persistent data: IsCrucified,
 * CrucifixTimer, CrucifixOriginY, CrucifixHardTarget and CrucifixStandUUID. While the flag is set,
 * damage is cancelled, and every update advances the timer by one and picks effects and position
 * from its value. The right-click handler reads a LinkSourceX/Y/Z position from the held Hotel
 * Door Modifier's tag, gives the clicked position to the generator stored there, then removes
 * those keys.
 */
package melvotia.doors.events;

import melvotia.doors.blocks.BackdoorDoor;
import melvotia.doors.blocks.HotelDoorBlock;
import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.MineGeneratorTileEntity;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors")
public class ModEvents {

    // --- GOD MODE LOGIC ---
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        // Runs for every living entity that is hurt; the event is left untouched when the flag is
        // absent.
        CompoundNBT nbt = event.getEntityLiving().getPersistentData();

        // While an entity is crucified it takes no damage.
        if (nbt.func_74767_n("IsCrucified")) {
            event.setCanceled(true);
        }
    }

    // --- ANIMATION & EXECUTION ---
    @SubscribeEvent
    public static void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity target = event.getEntityLiving();
        CompoundNBT nbt = target.getPersistentData();

        // Each tick reads timer value N, makes every phase check below against N, and writes back
        // N + 1 at the end, so exact checks such as timer == 100 match on one tick only.
        if (nbt.func_74767_n("IsCrucified")) {
            int timer = nbt.func_74762_e("CrucifixTimer");
            double originY = nbt.func_74769_h("CrucifixOriginY");
            boolean isHardTarget = nbt.func_74767_n("CrucifixHardTarget");

            World world = target.field_70170_p;

            // --- EFFECTS: LINKED ARMOR STAND ---
            if (nbt.func_74764_b("CrucifixStandUUID") && world instanceof ServerWorld) {
                // The stand is looked up again by UUID on each tick; if none is found, or the
                // entity is not an armor stand, only the stand effects are skipped and the
                // target's own sequence continues.
                UUID standUUID = nbt.func_186857_a("CrucifixStandUUID");
                Entity stand = ((ServerWorld) world).func_217461_a(standUUID);

                if (stand instanceof ArmorStandEntity) {
                    ArmorStandEntity standEntity = (ArmorStandEntity) stand;

                    // On Failure (Tick 100): Break Item & Spark
                    if (isHardTarget && timer == 100) {
                        standEntity.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ItemInit.CRUCIFIX_FAILED.get()));
                        ((ServerWorld) world).func_195598_a(ParticleTypes.field_197601_L,
                                standEntity.func_226277_ct_(), standEntity.func_226278_cu_() + 0.5, standEntity.func_226281_cx_(),
                                5, 0.1, 0.1, 0.1, 0.01);
                    }

                    // On Completion (Tick 120): Despawn
                    if (timer >= 120) {
                        ((ServerWorld) world).func_195598_a(ParticleTypes.field_197601_L,
                                standEntity.func_226277_ct_(), standEntity.func_226278_cu_() + 0.5, standEntity.func_226281_cx_(),
                                10, 0.2, 0.2, 0.2, 0.05);
                        // The test is >= and the stand lookup runs before the hard-target reset,
                        // so the stand is removed on tick 120, in the same update that deletes
                        // CrucifixStandUUID; doing the reset first would lose the UUID and leave
                        // the stand behind.
                        standEntity.func_70106_y();
                    }
                }
            }

            // --- EFFECTS: TARGET VFX ---
            if (world instanceof ServerWorld && timer % 2 == 0) {
                ((ServerWorld) world).func_195598_a(ParticleTypes.field_218419_B,
                        target.func_226277_ct_(), target.func_226278_cu_() + 1.0, target.func_226281_cx_(),
                        2, 0.3, 0.3, 0.3, 0.0);
            }

            // --- MOVEMENT PHYSICS ---

            if (!isHardTarget) {
                // BEHAVIOR: FOLLOWER (Shoot Up & Despawn)

                if (timer < 80) {
                    // Phase 1: Hover
                    target.func_70107_b(target.func_226277_ct_(), originY, target.func_226281_cx_());
                }
                else if (timer <= 100) {
                    // Phase 2: Ascend (Rise 1.6 blocks)
                    double progress = (timer - 80) / 20.0;
                    // Dividing by 20.0 keeps progress fractional: timer 90 gives 0.5 and a height
                    // of originY + 0.8, and timer 100 gives the full 1.6, the same height phase 3
                    // starts from, so there is no jump.
                    target.func_70107_b(target.func_226277_ct_(), originY + (1.6 * progress), target.func_226281_cx_());
                }
                else if (timer <= 120) {
                    // Phase 3: Zoom to Death (Drop Fast)
                    double progress = (timer - 100) / 20.0;
                    double startY = originY + 1.6;
                    // Phase 3 interpolates from 1.6 above the origin to 3.4 below it: timer 110
                    // gives progress 0.5, so y = originY + 1.6 - 5 × 0.5 = originY - 0.9, and
                    // timer 120 lands on originY - 3.4; timer 121 falls through to removal.
                    double endY = originY - 3.4; // Fall 5 blocks total

                    target.func_70107_b(target.func_226277_ct_(), startY + ((endY - startY) * progress), target.func_226281_cx_());
                }
                else {
                    // Phase 4: Despawn
                    target.func_70106_y();
                }

            } else {
                // BEHAVIOR: EXECUTIONER

                // Hold the target at its original height
                target.func_70107_b(target.func_226277_ct_(), originY, target.func_226281_cx_());

                // End State (Tick 120)
                if (timer >= 120) {
                    // Hard targets are held in place rather than removed, and clearing the flag on
                    // tick 120 ends their sequence; from the next update both crucifix handlers
                    // ignore the entity.
                    nbt.func_74757_a("IsCrucified", false);
                    nbt.func_82580_o("CrucifixTimer");
                    nbt.func_82580_o("CrucifixOriginY");
                    nbt.func_82580_o("CrucifixHardTarget");
                    nbt.func_82580_o("CrucifixStandUUID");

                    // The cast limits this call to CreatureEntity instances; any other living
                    // entity only has its keys cleared.
                    if (target instanceof CreatureEntity) {
                        ((CreatureEntity) target).func_94061_f(false);
                    }
                }
            }

            // Increment Timer
            nbt.func_74768_a("CrucifixTimer", timer + 1);
        }
    }

    // --- LINKING LOGIC ---
    // Links the generator stored on the Hotel Door Modifier to the clicked block
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();

        // A sneaking player with an item skips the block's use, so the number plate is let through
        // to the hotel door and the backdoor, whose use steps the number down while sneaking.
        Block clicked = event.getWorld().func_180495_p(event.getPos()).func_177230_c();
        if (stack.func_77973_b() == ItemInit.HOTEL_NUMBER_PLATE.get() && (clicked instanceof HotelDoorBlock || clicked instanceof BackdoorDoor)) {
            event.setUseBlock(Event.Result.ALLOW);
        }

        // Check for the Hotel Door Modifier carrying NBT data
        if (stack.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get() && stack.func_77942_o()) {
            CompoundNBT nbt = stack.func_77978_p();

            // Only the presence of LinkSourceX gates the link; LinkSourceY and LinkSourceZ are
            // read without a check of their own.
            if (nbt.func_74764_b("LinkSourceX")) {
                // Retrieve the saved source position from NBT
                BlockPos sourcePos = new BlockPos(nbt.func_74762_e("LinkSourceX"), nbt.func_74762_e("LinkSourceY"), nbt.func_74762_e("LinkSourceZ"));
                BlockPos clickedPos = event.getPos();
                World world = event.getWorld();

                // Clicking the source position itself does nothing here, so the stored source
                // stays on the item and the click proceeds normally.
                if (!sourcePos.equals(clickedPos)) {
                    // If the stored position no longer holds a MineGeneratorTileEntity, nothing is
                    // linked and the keys stay, so a later click tries the same source again.
                    TileEntity te = world.func_175625_s(sourcePos);

                    // Check that the stored source is a Generator
                    if (te instanceof MineGeneratorTileEntity) {
                        ((MineGeneratorTileEntity) te).setLinkedPos(clickedPos.func_185334_h());

                        // The chat message depends on field_72995_K being false; the link, the key
                        // removal and the cancellation run either way.
                        if (!world.field_72995_K) {
                            event.getPlayer().func_146105_b(new StringTextComponent("Generator linked successfully to the block at " + clickedPos.func_229422_x_() + "!"), true);
                        }

                        // Clear the NBT and cancel the event
                        nbt.func_82580_o("LinkSourceX");
                        nbt.func_82580_o("LinkSourceY");
                        nbt.func_82580_o("LinkSourceZ");

                        // Cancelling stops the clicked block's and the item's own right-click
                        // handling, so the click that links a block does not also use it; the
                        // result set here is what the click reports.
                        event.setCancellationResult(ActionResultType.func_233537_a_(world.field_72995_K));
                        event.setCanceled(true);
                    }
                }
            }
        }
    }
}
