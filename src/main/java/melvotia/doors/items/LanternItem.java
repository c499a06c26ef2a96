/*
 * Makes a lantern that lights the player's surroundings with an invisible light block while held
 * in the main or off hand. It burns one of its 250 durability points per 20 ticks, about 250
 * seconds in all. The server-side inventory tick places the light in the first free cell around
 * the player, records it under LastLightX/Y/Z and moves it as the player moves. The light is
 * removed when the lantern leaves the hand or breaks, and a dropped lantern removes it through
 * FlashlightItem.clearDroppedLight.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LanternItem extends Item {

    public LanternItem(Properties properties) {
        // 250 durability points.
        super(properties.func_200918_c(250));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returns true only for a slot change or a different item, so the lantern's own tag and
        // damage updates don't restart the hand animation.
        if (slotChanged) return true;
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Light and durability are handled on the server and only for players.
        if (world.field_72995_K || !(entity instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();
        // Identity check: another lantern elsewhere in the inventory is not counted as held.
        boolean isHoldingLantern = player.func_184614_ca() == stack || player.func_184592_cb() == stack;

        if (isHoldingLantern) {
            // Held ticks are counted in the tag; the 20th resets the count and costs one
            // durability point.
            int tickCounter = nbt.func_74762_e("TickCounter") + 1;

            if (tickCounter >= 20) {
                tickCounter = 0;
                // Creative players take no damage here; on breaking, the callback clears the
                // recorded light before the stack empties.
                stack.func_222118_a(1, player, p -> {
                    if(nbt.func_74764_b("LastLightX")) {
                        BlockPos oldPos = new BlockPos(nbt.func_74762_e("LastLightX"), nbt.func_74762_e("LastLightY"), nbt.func_74762_e("LastLightZ"));
                        removeLight(world, oldPos);
                    }
                });
            }
            
            nbt.func_74768_a("TickCounter", tickCounter);

            // Nothing more to place once the lantern is empty or fully damaged.
            if (stack.func_190926_b() || stack.func_77952_i() >= stack.func_77958_k()) return;

            // Null means no free cell near the player; the previous light then stays where it is.
            BlockPos targetPos = findValidLightPosition(world, player);

            if (targetPos != null) {
                if (nbt.func_74764_b("LastLightX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("LastLightX"), nbt.func_74762_e("LastLightY"), nbt.func_74762_e("LastLightZ"));
                    // Removing only on a changed target keeps a standing player's light from being
                    // reset each tick.
                    if (!oldPos.equals(targetPos)) {
                        removeLight(world, oldPos);
                    }
                }

                // Solid blocks are never overwritten; only air or the existing light is set, with
                // flag 3 for neighbour updates and client sync.
                if (world.func_175623_d(targetPos) || world.func_180495_p(targetPos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                    world.func_180501_a(targetPos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
                    nbt.func_74768_a("LastLightX", targetPos.func_177958_n());
                    nbt.func_74768_a("LastLightY", targetPos.func_177956_o());
                    nbt.func_74768_a("LastLightZ", targetPos.func_177952_p());
                }
            }
        } else {
            if (nbt.func_74764_b("LastLightX")) {
                // The lantern left the hand: remove the recorded light, forget its keys and reset
                // the counter.
                BlockPos oldPos = new BlockPos(nbt.func_74762_e("LastLightX"), nbt.func_74762_e("LastLightY"), nbt.func_74762_e("LastLightZ"));
                removeLight(world, oldPos);
                nbt.func_82580_o("LastLightX");
                nbt.func_82580_o("LastLightY");
                nbt.func_82580_o("LastLightZ");
            }
            nbt.func_74768_a("TickCounter", 0);
        }
    }

    /**
     * A dropped lantern gets no more inventory updates, so its item entity clears the light it
     * left.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // Uses the shared cleanup with the LastLight prefix; returning false lets the item entity
        // update normally.
        FlashlightItem.clearDroppedLight(stack, entity, "LastLight", this::removeLight);
        return false;
    }

    private BlockPos findValidLightPosition(World world, PlayerEntity player) {
        BlockPos feet = player.func_233580_cy_();
        BlockPos head = feet.func_177984_a();
        // Feet first, then the head cell, then the four sides of the head and the north and south
        // of the feet; each must be air or already the light.
        if (!world.func_175623_d(feet) && !world.func_180495_p(feet).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            if (!world.func_175623_d(head) && !world.func_180495_p(head).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                BlockPos[] adjacents = {head.func_177978_c(), head.func_177968_d(), head.func_177974_f(), head.func_177976_e(), feet.func_177978_c(), feet.func_177968_d()};
                for (BlockPos pos : adjacents) {
                    if (world.func_175623_d(pos) || world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) return pos;
                }
                return null;
            }
            return head;
        }
        return feet;
    }

    /**
     * Leaves the cell alone unless it still holds the invisible light.
     */
    private void removeLight(World world, BlockPos pos) {
        if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
}
