// Stand-in for the host (Minecraft 1.16.5 / Forge 36): where a block item would place its block.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final boolean replaceClicked;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.hit());
        this.replaceClicked = func_195991_k().func_180495_p(super.func_195995_a()).func_196953_a(this);
    }

    /** The clicked block when it is replaceable, else the cell in front of the clicked face. */
    @Override
    public BlockPos func_195995_a() {
        BlockPos clicked = super.func_195995_a();
        return replaceClicked ? clicked : clicked.func_177972_a(func_196000_l());
    }

    /** Whether the target cell can take a block. */
    public boolean canPlace() {
        return replaceClicked || func_195991_k().func_180495_p(func_195995_a()).func_196953_a(this);
    }
}
