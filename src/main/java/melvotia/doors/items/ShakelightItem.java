/*
 * Makes a shakelight whose charge, stored as Charge in the stack's tag from 1 to 4, goes up by one
 * with each use and is then spent over time to light the spot the player looks at. While the item
 * is selected and charge is above 1, server-side inventory ticks cast a 20-block ray from the eyes
 * and keep a single INVISIBLE_LIGHT block where it ends, tracking it in FlashX, FlashY and FlashZ.
 * Every 20 active ticks cost one charge. At charge 1, on deselection or when dropped, the light is
 * cleared. The durability bar shows the charge, not wear.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.SoundInit;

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

public class ShakelightItem extends Item {

    public ShakelightItem(Properties properties) {
        super(properties.func_200917_a(1));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Same rule as the lighter: only a slot change or a different item replays the equip
        // animation, so the per-tick writes to Timer and the Flash keys don't.
        if (slotChanged) return true;
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        CompoundNBT nbt = stack.func_196082_o();
        
        // A stack with no Charge key counts as charge 1, the empty level; use and inventoryTick
        // both seed it the same way.
        if (!nbt.func_74764_b("Charge")) {
            nbt.func_74768_a("Charge", 1);
        }
        
        int currentCharge = nbt.func_74762_e("Charge");

        // Charge caps at 4: a use at 4 still returns the stack but plays no shake sound and skips
        // the hand call. From 1, three shakes reach full charge.
        if (currentCharge < 4) {
            nbt.func_74768_a("Charge", currentCharge + 1);
            
            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
            SoundInit.SHAKELIGHT_SHAKE.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
            
            player.func_184609_a(hand);
        }
        
        return ActionResult.func_226248_a_(stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slotId, boolean isSelected) {
        if (world.field_72995_K || !(entity instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();
        
        if (!nbt.func_74764_b("Charge")) {
            nbt.func_74768_a("Charge", 1);
        }
        
        int charge = nbt.func_74762_e("Charge");
        // Active needs the item selected and charge above 1, so charge 1 means off.
        boolean isActive = isSelected && charge > 1;

        if (isActive) {
            // Timer counts active ticks, and each 20 drain one charge: from 4, charge drops to 3
            // after 20 ticks, to 2 after 40 and to 1 after 60, so a full shake lasts 60 ticks.
            int timer = nbt.func_74762_e("Timer") + 1;
            
            if (timer >= 20) {
                timer = 0;
                
                // Reaching charge 1 clears the light and returns before Timer is stored; the next
                // tick sees charge 1, takes the inactive branch, removes the Flash keys and zeroes
                // Timer.
                if (charge <= 2) {
                    nbt.func_74768_a("Charge", 1);
                    
                    if (nbt.func_74764_b("FlashX")) {
                        removeLight(world, new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ")));
                    }
                    return;
                } else {
                    nbt.func_74768_a("Charge", charge - 1); 
                }
            }
            nbt.func_74768_a("Timer", timer);

            // The target is recomputed every active tick, so the light follows the player's gaze.
            BlockPos targetPos = getPlayerLookTarget(player, world, 20.0D);
            
            if (targetPos != null) {
                if (nbt.func_74764_b("FlashX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                    // Only a changed target clears the old light, so a steady gaze keeps one block
                    // in place.
                    if (!oldPos.equals(targetPos)) {
                        removeLight(world, oldPos);
                    }
                }

                // As with the lighter, the light goes only into an empty spot or one already lit,
                // and its position is saved only after placing.
                if (world.func_175623_d(targetPos) || world.func_180495_p(targetPos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                    world.func_180501_a(targetPos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
                    nbt.func_74768_a("FlashX", targetPos.func_177958_n());
                    nbt.func_74768_a("FlashY", targetPos.func_177956_o());
                    nbt.func_74768_a("FlashZ", targetPos.func_177952_p());
                }
            }
        } else {
            // Inactive: remove the light and its keys, and zero Timer so the drain restarts with a
            // full 20 ticks.
            if (nbt.func_74764_b("FlashX")) {
                BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                removeLight(world, oldPos);
                nbt.func_82580_o("FlashX");
                nbt.func_82580_o("FlashY");
                nbt.func_82580_o("FlashZ");
            }
            nbt.func_74768_a("Timer", 0);
        }
    }

    /**
     * A dropped shakelight gets no more inventory updates, so its item entity clears the light it
     * left.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // Flash is the shared start of the FlashX, FlashY and FlashZ keys.
        FlashlightItem.clearDroppedLight(stack, entity, "Flash", this::removeLight);
        return false;
    }

    private BlockPos getPlayerLookTarget(PlayerEntity player, World world, double range) {
        // The ray runs from the eye position along the look vector for range blocks, stopping at
        // block collision shapes and ignoring fluids.
        Vector3d eyePosition = player.func_174824_e(1.0F);
        Vector3d lookVector = player.func_70676_i(1.0F);
        Vector3d traceEnd = eyePosition.func_72441_c(lookVector.field_72450_a * range, lookVector.field_72448_b * range, lookVector.field_72449_c * range);

        RayTraceContext context = new RayTraceContext(eyePosition, traceEnd, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player);
        BlockRayTraceResult result = world.func_217299_a(context);

        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            // On a hit, the target is the block next to the one hit, on the struck face, so the
            // light sits in the open space in front of the surface rather than inside it.
            return result.func_216350_a().func_177972_a(result.func_216354_b());
        } else {
            // On a miss, the target is the block at the ray's end, 20 blocks out for the range
            // used here.
            return new BlockPos(traceEnd);
        }
    }

    private void removeLight(World world, BlockPos pos) {
        if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        // The bar is shown always, even before the first shake.
        return true;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        CompoundNBT nbt = stack.func_77978_p(); // func_77978_p -> getNbt()
        if (nbt != null && nbt.func_74764_b("Charge")) {
            int charge = nbt.func_74762_e("Charge");
            // Maps charge 1, 2, 3 and 4 to 1.0, about 0.667, about 0.333 and 0.0.
            return 1.0 - ((charge - 1) / 3.0);
        }
        // With no tag or no Charge key this returns 0.0, the same value as full charge.
        return 0.0;
    }
}
