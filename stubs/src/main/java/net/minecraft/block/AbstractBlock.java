// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the base of blocks, with their settings and default behaviour.
package net.minecraft.block;

import java.util.Random;
import java.util.function.ToIntFunction;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Properties properties;
    protected final Material material;

    public AbstractBlock(Properties properties) {
        this.properties = properties;
        this.material = properties.material;
    }

    public Material getMaterial() { return material; }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** The outline: a full cube, or nothing for air. */
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return material == Material.field_151579_a ? VoxelShapes.func_197880_a() : VoxelShapes.func_197868_b();
    }

    /** Collision: the outline, or nothing for blocks that do not block movement. */
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return properties.blocksMovement ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
    }

    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {
    }

    public BlockRenderType func_149645_b(BlockState state) { return BlockRenderType.MODEL; }

    /**
     * This is fixed at 0.2 here; the game returns 1.0 for blocks without an opaque collision
     * shape.
     */
    public float func_220080_a(BlockState state, IBlockReader world, BlockPos pos) { return 0.2F; }

    /**
     * This is always false here; the game lets skylight down through blocks that are not a full
     * cube and hold no fluid.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) { return false; }

    /**
     * Non-solid blocks get 0 here, while the game gives them 1 unless skylight passes down through
     * them.
     */
    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) { return properties.solid ? 15 : 0; }

    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) { return 0; }

    public boolean func_149744_f(BlockState state) { return false; }

    public boolean hasTileEntity(BlockState state) { return false; }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    public static class Properties {
        final Material material;
        boolean solid;
        boolean blocksMovement;
        ToIntFunction<BlockState> light = state -> 0;

        private Properties(Material material) {
            this.material = material;
            this.blocksMovement = true;
            this.solid = material.blocksMovement();
        }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        /** Hardness, resistance and sound play no part in the stand-in. */
        public Properties func_200943_b(float hardnessAndResistance) { return this; }

        public Properties func_200948_a(float hardness, float resistance) { return this; }

        public Properties func_200946_b() { return this; }

        public Properties func_200947_a(SoundType soundType) { return this; }

        public Properties func_226896_b_() { this.solid = false; return this; }

        public Properties func_200942_a() { this.blocksMovement = false; this.solid = false; return this; }

        public Properties func_235838_a_(ToIntFunction<BlockState> light) { this.light = light; return this; }

        /**
         * This is ignored here; in the game it makes the block drop nothing unless it is mined
         * with the right tool.
         */
        public Properties func_235861_h_() { return this; }
    }
}
