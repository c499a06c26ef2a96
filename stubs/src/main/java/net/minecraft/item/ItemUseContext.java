// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an item used on a block face.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final World world;
    @Nullable
    private final PlayerEntity player;
    private final Hand hand;
    private final ItemStack stack;
    private final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), hit);
    }

    protected ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** The clicked block. */
    public BlockPos func_195995_a() { return hit.func_216350_a(); }

    /** The clicked face. */
    public Direction func_196000_l() { return hit.func_216354_b(); }

    public World func_195991_k() { return world; }

    @Nullable
    public PlayerEntity func_195999_j() { return player; }

    public Hand func_221531_n() { return hand; }

    public ItemStack func_195996_i() { return stack; }

    /** The player's horizontal facing (NORTH without a player). */
    public Direction func_195992_f() {
        return player == null ? Direction.NORTH : player.func_174811_aO();
    }

    BlockRayTraceResult hit() { return hit; }
}
