/*
 * A worn light that, while its stack's IsOn flag is set, keeps one invisible light block where the
 * player is looking and burns one point of durability each second. The server-side inventory tick
 * does all the work. It counts ticks in the stack's tag, moves the light when the look target
 * changes and records its position in FlashX/Y/Z. It clears the light once the flag is off or the
 * charge runs out.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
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

public class StraplightItem extends FlashlightItem {

    public StraplightItem(Properties properties) {
        // With 500 durability a fresh stack lights for about 499 seconds, because it switches off
        // one point before the maximum.
        super(properties.func_200918_c(500));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a slot change or a different item replays the equip animation, so the per-second
        // damage and tag writes do not make the held item bob.
        if (slotChanged) {return true;}
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Client copies are skipped; the block changes come from the server.
        if (world.field_72995_K || !(entity instanceof PlayerEntity)) {return;}

        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();
        boolean isActive = nbt.func_74767_n("IsOn");

        if (isActive) {
            int tickCounter = nbt.func_74762_e("TickCounter") + 1;

            // Drain one point of durability per second; switch off when empty
            if (tickCounter >= 20) {
                tickCounter = 0;
                // The check is against max minus one, so the item switches off at 499 damage and
                // is never broken by use. Returning here leaves FlashX/Y/Z stored; on the next
                // tick the off branch finds them, clears the light and removes the keys.
                if (stack.func_77952_i() >= stack.func_77958_k()-1) {
                    nbt.func_74757_a("IsOn", false);
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                    
                    if (nbt.func_74764_b("FlashX")) {
                        removeLight(world, new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ")));
                    }
                    return;
                } else {
                    stack.func_196085_b(stack.func_77952_i() + 1);
                }
            }
            nbt.func_74768_a("TickCounter", tickCounter);
            if (!nbt.func_74767_n("IsOn")) {return;}
            BlockPos targetPos = getPlayerLookTarget(player, world, 20.0);
            
            if (targetPos != null) {
                if (nbt.func_74764_b("FlashX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                    // An unchanged target keeps its block, so the light is not removed and placed
                    // again every tick.
                    if (!oldPos.equals(targetPos)) {
                        removeLight(world, oldPos);
                    }
                }

                // Only air or an existing light is overwritten. When the target holds any other
                // block, no light is placed and the stored position stays as it was.
                if (world.func_175623_d(targetPos) || world.func_180495_p(targetPos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                    world.func_180501_a(targetPos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
                    nbt.func_74768_a("FlashX", targetPos.func_177958_n());
                    nbt.func_74768_a("FlashY", targetPos.func_177956_o());
                    nbt.func_74768_a("FlashZ", targetPos.func_177952_p());
                }
            }
        } else {
            if (nbt.func_74764_b("FlashX")) {
                BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                removeLight(world, oldPos);
                nbt.func_82580_o("FlashX");
                nbt.func_82580_o("FlashY");
                nbt.func_82580_o("FlashZ");
            }
            // Resetting the counter makes the first drain after switching on come a full 20 ticks
            // later.
            nbt.func_74768_a("TickCounter", 0);
        }
    }

    /**
     * Traces 20 blocks from the eyes, ignoring fluids. On a hit it returns the block touching the
     * struck face, the open side toward the player. On a miss it returns the block containing the
     * trace's end point, so the result is never null.
     */
    private BlockPos getPlayerLookTarget(PlayerEntity player, World world, double range) {
        Vector3d eyePosition = player.func_174824_e(1.0F);
        Vector3d lookVector = player.func_70676_i(1.0F);
        Vector3d traceEnd = eyePosition.func_72441_c(lookVector.field_72450_a * range, lookVector.field_72448_b * range, lookVector.field_72449_c * range);
        BlockRayTraceResult result = world.func_217299_a(new RayTraceContext(eyePosition, traceEnd, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player));
        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            return result.func_216350_a().func_177972_a(result.func_216354_b());
        }
        return new BlockPos(traceEnd);
    }

    private void removeLight(World world, BlockPos pos) {
        // Only the invisible light block is turned to air, so a block that has replaced it is
        // kept.
        if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
}
