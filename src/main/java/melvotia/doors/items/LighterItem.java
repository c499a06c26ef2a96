/*
 * Makes a lighter that a use opens or closes, keeping that state as IsOpen in the stack's tag, and
 * that lights the spot around the player while open. Server-side inventory ticks keep a single
 * INVISIBLE_LIGHT block near the player, remember its spot in LastLightX, LastLightY and
 * LastLightZ, and wear the stack by one every 20 ticks. When the lighter is closed, stops counting
 * as held or breaks, the remembered block is cleared. A dropped lighter hands that cleanup to
 * FlashlightItem.clearDroppedLight.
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
import net.minecraft.world.World;

public class LighterItem extends Item {

    public LighterItem(Properties properties) {
        // Worn at one unit per 20 held ticks, 250 units give about 5000 ticks of open, held light.
        super(properties.func_200918_c(250)); // Durabilidad de 250 usos
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // A slot change always replays the equip animation, but within the same slot only a change
        // of item does, so the per-tick writes to TickCounter and the light position don't make
        // the held lighter bob.
        if (slotChanged) return true;
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // State changes happen only on the server; the client just returns its result.
        if (!world.field_72995_K) {
            CompoundNBT nbt = stack.func_196082_o();
            
            // While the lighter still has wear left, each use flips IsOpen and plays the matching
            // open or close sound.
            if (stack.func_77952_i() < stack.func_77958_k()) {
                boolean isOpen = !nbt.func_74767_n("IsOpen");
                nbt.func_74757_a("IsOpen", isOpen);

                if (isOpen) {
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.LIGHTER_OPEN.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
                } else {
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.LIGHTER_CLOSE.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
                }
            } else {
                // A worn-out lighter can only close: the close sound plays only if it was open,
                // and IsOpen is forced to false either way.
                if (nbt.func_74767_n("IsOpen")) {
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.LIGHTER_CLOSE.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
                }
                nbt.func_74757_a("IsOpen", false);
            }
        }

        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Light placement and wear run only on the server and only when a player carries the
        // stack.
        if (world.field_72995_K || !(entity instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();
        boolean isOpen = nbt.func_74767_n("IsOpen");

        // The == checks compare object identity, so only this exact stack counts, not an equal
        // copy in another slot.
        boolean isHoldingOpenLighter = isOpen && (player.func_184614_ca() == stack || player.func_184592_cb() == stack);

        if (isHoldingOpenLighter) {
            // TickCounter rises once per held tick; on reaching 20 it resets to 0 and the stack
            // takes one unit of wear.
            int tickCounter = nbt.func_74762_e("TickCounter") + 1;
            
            if (tickCounter >= 20) {
                tickCounter = 0;
                
                // Aplicar daño y detectar rotura
                stack.func_222118_a(1, player, (p) -> {
                    // Si el mechero se rompe (p es el jugador)
                    world.func_184148_a(null, p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_(), SoundInit.LIGHTER_CLOSE.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
                    
                    // Lógica de borrado de luz
                    if (nbt.func_74764_b("LastLightX")) {
                        BlockPos oldPos = new BlockPos(nbt.func_74762_e("LastLightX"), nbt.func_74762_e("LastLightY"), nbt.func_74762_e("LastLightZ"));
                        removeLight(world, oldPos);
                    }
                    nbt.func_74757_a("IsOpen", false);
                });
            }
            nbt.func_74768_a("TickCounter", tickCounter);

            // After wear the stack may have broken; the break callback has already cleared the
            // light, so stop before placing a new one.
            if (stack.func_190926_b() || stack.func_77952_i() >= stack.func_77958_k()) return;

            // The light moves each tick to the best open spot near the player; null means none was
            // found, and the old light stays where it was.
            BlockPos targetPos = findValidLightPosition(world, player);

            if (targetPos != null) {
                if (nbt.func_74764_b("LastLightX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("LastLightX"), nbt.func_74762_e("LastLightY"), nbt.func_74762_e("LastLightZ"));
                    // The old block is cleared only when the spot changes, so standing still keeps
                    // one light instead of clearing and re-placing it.
                    if (!oldPos.equals(targetPos)) {
                        removeLight(world, oldPos);
                    }
                }

                // Placement needs an empty spot or one already holding the light block, so the
                // lighter never overwrites another block; the position is saved only when the
                // light is placed.
                if (world.func_175623_d(targetPos) || world.func_180495_p(targetPos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                    world.func_180501_a(targetPos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
                    nbt.func_74768_a("LastLightX", targetPos.func_177958_n());
                    nbt.func_74768_a("LastLightY", targetPos.func_177956_o());
                    nbt.func_74768_a("LastLightZ", targetPos.func_177952_p());
                }
            }

        } else {
            // Closed or not held: clear the last light, forget its position, and reset the counter
            // so the next wear step again needs 20 full held ticks.
            if (nbt.func_74764_b("LastLightX")) {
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
     * A dropped lighter gets no more inventory updates, so its item entity clears the light it
     * left.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // LastLight is the shared start of the three position keys written by inventoryTick.
        FlashlightItem.clearDroppedLight(stack, entity, "LastLight", this::removeLight);
        return false;
    }

    private BlockPos findValidLightPosition(World world, PlayerEntity player) {
        // Tries the feet block, then the block above it, then six neighbours in array order (four
        // around the head, two around the feet); a spot counts as free if it is empty or already
        // holds the light block.
        BlockPos feet = player.func_233580_cy_();
        BlockPos head = feet.func_177984_a();

        if (!world.func_175623_d(feet) && !world.func_180495_p(feet).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            if (!world.func_175623_d(head) && !world.func_180495_p(head).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                BlockPos[] adjacents = {
                    head.func_177978_c(), head.func_177968_d(), head.func_177974_f(), head.func_177976_e(),
                    feet.func_177978_c(), feet.func_177968_d()
                };
                for (BlockPos pos : adjacents) {
                    if (world.func_175623_d(pos) || world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                        return pos;
                    }
                }
            } else return head;
        } else return feet;
        // Every candidate is occupied, so null tells inventoryTick to keep the previous light.
        return null;
    }

    private void removeLight(World world, BlockPos pos) {
        // Only the light block is cleared, so a block placed there since is never removed.
        if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
}
