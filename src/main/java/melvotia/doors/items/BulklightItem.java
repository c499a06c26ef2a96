/*
 * Extends the flashlight into an area light. While the stack's IsOn flag is set and it is held in
 * either hand, it fills a 13-cell horizontal diamond around the spot the player looks at with
 * invisible light blocks, and moves the diamond as the gaze moves. The server-side inventory tick
 * drives the whole cycle. It keeps the lit centre as FlashX/FlashY/FlashZ in the stack's tag,
 * along with a TickCounter that costs one durability point per 20 held ticks. Putting the item
 * away, running out of charge or dropping it clears the cells.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.SoundInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class BulklightItem extends FlashlightItem {

    public BulklightItem(Properties properties) {
        // Durability 1000 acts as the battery. At one point per 20 held ticks and shutdown at
        // damage 999, a full charge lasts about 999 × 20 = 19,980 ticks.
        super(properties.func_200918_c(1000));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a slot change or a different item replays the equip animation. The damage and
        // TickCounter writes made on every held tick therefore don't make the item bob.
        if (slotChanged) return true;
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entityIn;
        CompoundNBT nbt = stack.func_196082_o();

        boolean isOn = nbt.func_74767_n("IsOn");
        // The stack must be the very object in a hand, compared by reference. A lit bulklight in
        // any other slot counts as not held and takes the else branch, which clears its light.
        boolean isHoldingFlashlight = isOn && (player.func_184614_ca() == stack || player.func_184592_cb() == stack);

        if (isHoldingFlashlight) {
            int tickCounter = nbt.func_74762_e("TickCounter") + 1;
            if (tickCounter >= 20) {
                tickCounter = 0;
                // Worked example: at damage 998 the check fails and damage becomes 999. Twenty
                // ticks later 999 >= 1000 - 1 holds, so the light switches off instead.
                if (stack.func_77952_i() >= stack.func_77958_k() - 1) {
                    nbt.func_74757_a("IsOn", false);
                    worldIn.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                            SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                    if (nbt.func_74764_b("FlashX")) {
                        BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                        removeBulkLight(worldIn, oldPos);
                    }
                    // Returning here skips the TickCounter write and leaves the FlashX keys in
                    // place. On the next tick IsOn is false, so the else branch clears the cells
                    // again, drops the keys and zeroes the counter.
                    return;
                }
                stack.func_196085_b(stack.func_77952_i() + 1);
            }
            nbt.func_74768_a("TickCounter", tickCounter);

            if (!nbt.func_74767_n("IsOn")) return;

            BlockPos targetPos = getPlayerLookTarget(player, worldIn, 20.0D);
            if (targetPos != null) {
                if (nbt.func_74764_b("FlashX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                    // Old cells are removed before new ones are placed, so cells shared by both
                    // diamonds end up lit. The reverse order would leave those shared cells dark.
                    if (!oldPos.equals(targetPos)) {
                        removeBulkLight(worldIn, oldPos);
                    }
                }

                setBulkLight(worldIn, targetPos);

                nbt.func_74768_a("FlashX", targetPos.func_177958_n());
                nbt.func_74768_a("FlashY", targetPos.func_177956_o());
                nbt.func_74768_a("FlashZ", targetPos.func_177952_p());
            }

        } else {
            if (nbt.func_74764_b("FlashX")) {
                BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                removeBulkLight(worldIn, oldPos);
                nbt.func_82580_o("FlashX");
                nbt.func_82580_o("FlashY");
                nbt.func_82580_o("FlashZ");
            }
            nbt.func_74768_a("TickCounter", 0);
        }
    }

    /**
     * A dropped bulklight gets no more inventory updates, so its item entity clears the light it
     * left.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        clearDroppedLight(stack, entity, "Flash", this::removeBulkLight);
        // Returning false lets the item entity's normal update continue after the light is
        // cleared.
        return false;
    }

    /**
     * Collects every cell within Manhattan distance 2 of the centre on the same y level. That is
     * the centre, its four neighbours, the four diagonals and the four cells two steps out, 13
     * cells in all.
     */
    private List<BlockPos> getLightPositions(BlockPos center) {
        List<BlockPos> positions = new ArrayList<>();
        positions.add(center);

        positions.add(center.func_177978_c());
        positions.add(center.func_177968_d());
        positions.add(center.func_177974_f());
        positions.add(center.func_177976_e());
        positions.add(center.func_177978_c().func_177974_f());
        positions.add(center.func_177978_c().func_177976_e());
        positions.add(center.func_177968_d().func_177974_f());
        positions.add(center.func_177968_d().func_177976_e());

        positions.add(center.func_177964_d(2));
        positions.add(center.func_177970_e(2));
        positions.add(center.func_177965_g(2));
        positions.add(center.func_177985_f(2));

        return positions;
    }

    private void setBulkLight(World world, BlockPos center) {
        for (BlockPos pos : getLightPositions(center)) {
            // Only air or an existing invisible light is replaced, so real blocks inside the
            // diamond are never overwritten. Flag 3 causes a block update and syncs the change to
            // clients.
            if (world.func_175623_d(pos) || world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                world.func_180501_a(pos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
            }
        }
    }

    private void removeBulkLight(World world, BlockPos center) {
        for (BlockPos pos : getLightPositions(center)) {
            if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }

    private BlockPos getPlayerLookTarget(PlayerEntity player, World world, double range) {

        Vector3d eyePosition = player.func_174824_e(1.0F);
        Vector3d lookVector = player.func_70676_i(1.0F);
        Vector3d traceEnd = eyePosition.func_72441_c(lookVector.field_72450_a * range, lookVector.field_72448_b * range, lookVector.field_72449_c * range);

        BlockRayTraceResult result = world.func_217299_a(new RayTraceContext(eyePosition, traceEnd, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player));

        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            // A hit returns the cell in front of the struck face, the open side of the surface. A
            // miss returns the ray's end range blocks ahead (20 from the inventory tick), which
            // may be in mid-air.
            return result.func_216350_a().func_177972_a(result.func_216354_b());
        } else {
            return new BlockPos(traceEnd);
        }
    }
}
