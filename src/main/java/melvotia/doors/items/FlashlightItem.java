/*
 * Implements a battery-powered flashlight. Using it flips an "IsOn" flag kept in the stack's tag.
 * If the use comes from the main hand with a battery in the off hand, it instead recharges the
 * flashlight by lowering its damage. While the flashlight is on and held, the server-side
 * inventory tick spends one damage point per 20 ticks. It also keeps one invisible light block in
 * the free cell in front of whatever the player looks at, storing that cell under
 * FlashX/FlashY/FlashZ so the light can be moved or removed later. Switching off, letting go or
 * dropping the stack removes that light; the drop case goes through clearDroppedLight, which the
 * candle and lantern items share.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import java.util.function.BiConsumer;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FlashlightItem extends Item {

    public FlashlightItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Replays the equip animation only on a slot or item change, so the per-second damage and
        // tag writes on the same stack don't keep re-raising it.
        if (slotChanged) return true;
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // All state changes happen on the server; the client only reaches the side-dependent
        // result at the end.
        if (!world.field_72995_K) {
            CompoundNBT nbt = stack.func_196082_o();
            
            ItemStack offhandStack = player.func_184592_cb();
            // Recharging needs the use to come from the main hand with a battery in the off hand,
            // and it takes priority over toggling.
            if (hand == Hand.MAIN_HAND && !offhandStack.func_190926_b() && offhandStack.func_77973_b() == ItemInit.BATTERY.get()) {
                // A flashlight with no damage is already full, so the use fails and the battery is
                // kept.
                if (stack.func_77952_i() == 0) {
                    return ActionResult.func_226251_d_(stack);
                }
                // Example: damage 300 and a roll of 120 give 180; damage 80 with any roll clamps
                // to 0. The on/off flag is left as it was.
                int rechargeAmount = 100 + world.field_73012_v.nextInt(51); // 100 to 150
                int newDamage = Math.max(0, stack.func_77952_i() - rechargeAmount);
                stack.func_196085_b(newDamage);
                // One battery is consumed per recharge.
                offhandStack.func_190918_g(1);
                return ActionResult.func_226248_a_(stack);
            }

            // At max damage minus one the battery counts as empty, the same threshold the
            // inventory tick uses to switch off, so this code stops the drain one point short of
            // the maximum.
            if (stack.func_77952_i() >= stack.func_77958_k() - 1) { // Batteria scarica
                // The close sound plays only if the flashlight was actually on; the flag is then
                // forced off and the use fails.
                if (nbt.func_74767_n("IsOn")) {
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                }
                nbt.func_74757_a("IsOn", false);
                return ActionResult.func_226251_d_(stack);
            }

            // Otherwise the flag flips and the matching open or close sound plays at the player's
            // position; the null player argument means it is sent to everyone nearby, the user
            // included.
            boolean isOn = !nbt.func_74767_n("IsOn");
            nbt.func_74757_a("IsOn", isOn);
            if (isOn) {
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.FLASHLIGHT_OPEN.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
            } else {
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
            }
        }
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Only the server manages the light block and the battery drain, and only players are
        // handled.
        if (world.field_72995_K || !(entity instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();
        boolean isOn = nbt.func_74767_n("IsOn");

        // Identity comparison: the stack must be the very object in the main or off hand, so a
        // flashlight lying elsewhere in the inventory counts as not held even while its flag is
        // on.
        boolean isHoldingFlashlight = isOn && (player.func_184614_ca() == stack || player.func_184592_cb() == stack);

        if (isHoldingFlashlight) {
            // TickCounter counts ticks while the flashlight is on and held; each time it reaches
            // 20 (about one second) it resets and one damage point is spent.
            int tickCounter = nbt.func_74762_e("TickCounter") + 1;

            if (tickCounter >= 20) {
                tickCounter = 0;
                // When the drain hits the empty threshold, the flashlight switches off and its
                // light goes. The early return skips saving the counter; on the next tick the off
                // branch below clears the stored position and resets the counter.
                if (stack.func_77952_i() >= stack.func_77958_k() - 1) {
                    nbt.func_74757_a("IsOn", false);
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                    if(nbt.func_74764_b("FlashX")) {
                        removeLight(world, new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ")));
                    }
                    return;
                }
                stack.func_196085_b(stack.func_77952_i() + 1);
            }
            nbt.func_74768_a("TickCounter", tickCounter);

            if (!nbt.func_74767_n("IsOn")) return;

            // The light follows the look direction up to 20 blocks away.
            double illuminationDistance = 20.0;
            BlockPos targetPos = getPlayerLookTarget(player, world, illuminationDistance);

            if (targetPos != null) {
                // The previous light is removed only when the target moved, so a steady aim
                // doesn't flicker the block off and on.
                if (nbt.func_74764_b("FlashX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                    if (!oldPos.equals(targetPos)) {
                        removeLight(world, oldPos);
                    }
                }

                // A light is placed only into air or onto an existing light block, so solid blocks
                // are never replaced; flag 3 updates neighbours and sends the change to clients.
                if (world.func_175623_d(targetPos) || world.func_180495_p(targetPos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                    world.func_180501_a(targetPos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
                    // The stored position is rewritten only when a light was actually placed.
                    nbt.func_74768_a("FlashX", targetPos.func_177958_n());
                    nbt.func_74768_a("FlashY", targetPos.func_177956_o());
                    nbt.func_74768_a("FlashZ", targetPos.func_177952_p());
                }
            }

        } else {
            // Se non è acceso o non è in mano, rimuovi la luce
            if (nbt.func_74764_b("FlashX")) {
                // Switched off or not held: the stored light is removed and its keys are dropped,
                // so later ticks do nothing until it is lit again, and the counter restarts from
                // zero.
                BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                removeLight(world, oldPos);
                nbt.func_82580_o("FlashX");
                nbt.func_82580_o("FlashY");
                nbt.func_82580_o("FlashZ");
            }
            nbt.func_74768_a("TickCounter", 0);
        }
    }

    /**
     * A dropped flashlight gets no more inventory updates, so its item entity clears the light it
     * left.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // Returning false leaves the item entity's normal update to run.
        clearDroppedLight(stack, entity, "Flash", this::removeLight);
        return false;
    }

    /**
     * Removes, with the item's own removal, the light that a dropped light item left at the
     * position kept in the keys prefix + "X", "Y" and "Z", and clears those keys. Server only.
     */
    static void clearDroppedLight(ItemStack stack, ItemEntity entity, String prefix, BiConsumer<World, BlockPos> removal) {
        // Reads the tag without creating one, so a stack that never had a tag is left as it is.
        CompoundNBT nbt = stack.func_77978_p();
        // The X key alone marks a stored light; every caller writes Y and Z together with it.
        if (!entity.field_70170_p.field_72995_K && nbt != null && nbt.func_74764_b(prefix + "X")) {
            removal.accept(entity.field_70170_p, new BlockPos(nbt.func_74762_e(prefix + "X"), nbt.func_74762_e(prefix + "Y"), nbt.func_74762_e(prefix + "Z")));
            // The keys are cleared after removal so the light is not looked for again on later
            // entity ticks.
            nbt.func_82580_o(prefix + "X");
            nbt.func_82580_o(prefix + "Y");
            nbt.func_82580_o(prefix + "Z");
        }
    }

    private BlockPos getPlayerLookTarget(PlayerEntity player, World world, double distance) {
        // Eye position and look vector use partial tick 1.0; the trace end lies `distance` blocks
        // along the look vector.
        Vector3d eyePosition = player.func_174824_e(1.0F);
        Vector3d lookVector = player.func_70676_i(1.0F);
        Vector3d traceEnd = eyePosition.func_72441_c(lookVector.field_72450_a * distance, lookVector.field_72448_b * distance, lookVector.field_72449_c * distance);

        // Collision shapes stop the trace and fluids are ignored, so the beam passes through
        // water.
        BlockRayTraceResult result = world.func_217299_a(new RayTraceContext(eyePosition, traceEnd, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player));

        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            // Returns the neighbour on the face that was hit. For example, a hit on the top face
            // of (10, 64, 5) gives (10, 65, 5), the free cell in front of the surface.
            return result.func_216350_a().func_177972_a(result.func_216354_b());
        }

        // With nothing hit, the block containing the trace end is used, so this method never
        // returns null.
        return new BlockPos(traceEnd);
    }

    /**
     * Clears the position only if it still holds the invisible light, so a block placed there
     * since is left alone.
     */
    private void removeLight(World world, BlockPos pos) {
        if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
}
