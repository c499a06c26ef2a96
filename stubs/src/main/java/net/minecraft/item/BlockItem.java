// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    /**
     * Places the block where the context says: the block chooses its state (null refuses and the
     * item is kept), the state is set with flag 11, the block hears of the placer, and one item is
     * used up unless the player is creative.
     */
    @Override
    public ActionResultType func_195939_a(ItemUseContext useContext) {
        BlockItemUseContext context = new BlockItemUseContext(useContext);
        if (!context.canPlace()) return ActionResultType.FAIL;
        BlockState state = block.func_196258_a(context);
        if (state == null) return ActionResultType.FAIL;

        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();
        if (!world.func_180501_a(pos, state, 11)) return ActionResultType.FAIL;

        BlockState placed = world.func_180495_p(pos);
        if (placed.func_203425_a(block)) {
            block.func_180633_a(world, pos, placed, player, stack);
        }
        if (player == null || !player.func_184812_l_()) {
            stack.func_190918_g(1);
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
