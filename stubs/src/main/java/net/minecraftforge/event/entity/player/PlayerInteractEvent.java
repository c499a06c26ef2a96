// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a player's interactions, posted on the Forge bus on both sides.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {

    private final PlayerEntity player;
    private final Hand hand;
    private final BlockPos pos;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public BlockPos getPos() {
        return pos;
    }

    public World getWorld() {
        return player.field_70170_p;
    }

    public ItemStack getItemStack() {
        return player.func_184586_b(hand);
    }

    /** What the interaction answers when a listener cancels it. */
    public ActionResultType getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(ActionResultType result) {
        this.cancellationResult = result;
    }

    /** A player uses the item in a hand on a block (canceled: nothing else happens). */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {

        private Result useBlock = Result.DEFAULT;

        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hitVec) {
            super(player, hand, pos, hitVec.func_216354_b());
        }

        /** ALLOW: the block's use runs even for a sneaking player with an item in hand. */
        public Result getUseBlock() {
            return useBlock;
        }

        public void setUseBlock(Result useBlock) {
            this.useBlock = useBlock;
        }
    }
}
