// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a block, its state container and placement defaults.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.World;

public class Block extends AbstractBlock implements IItemProvider {
    /** Every interned state gets an id, read by world events such as 2001. */
    static final List<BlockState> STATE_IDS = new ArrayList<>();

    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        this.func_206840_a(builder);
        this.field_176227_L = builder.create(BlockState::new);
        this.defaultState = field_176227_L.func_177621_b();
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    protected final void func_180632_j(BlockState state) { this.defaultState = state; }

    public final BlockState func_176223_P() { return defaultState; }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    /** Called as a player breaks the block, before it is removed. */
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
    }

    /** A box in pixels (0 to 16). */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    public static int func_196246_j(BlockState state) {
        return STATE_IDS.indexOf(state);
    }

    /** The item that places this block, or AIR. */
    @Override
    public Item func_199767_j() { return Item.func_150898_a(this); }

    public int getLightValue(BlockState state) { return properties.light.applyAsInt(state); }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
