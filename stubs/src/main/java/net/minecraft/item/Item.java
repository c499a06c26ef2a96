// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an item, its settings and default behaviour.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    /** The item that places each block, filled as block items are made. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected static final Random field_77697_d = new Random();

    @Nullable
    private final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final Food food;

    public Item(Properties properties) {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
    }

    /** The item that places the block, or AIR. */
    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.getOrDefault(block, Items.field_190931_a);
    }

    @Override
    public Item func_199767_j() { return this; }

    public int func_77639_j() { return maxStackSize; }

    public int func_77612_l() { return maxDamage; }

    public boolean func_219971_r() { return food != null; }

    public boolean func_194125_a(ItemGroup group) { return group == this.group; }

    /** Adds this item's creative tab entries. */
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (func_194125_a(group)) {
            items.add(new ItemStack(this));
        }
    }

    /** "item.<namespace>.<path>" from the registry name. */
    public String func_77658_a() {
        return "item." + String.valueOf(getRegistryName()).replace(':', '.');
    }

    /** Use in the air: food starts being eaten, anything else passes. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (func_219971_r()) {
            player.func_184598_c(hand);
            return ActionResult.func_226249_b_(stack);
        }
        return ActionResult.func_226250_c_(stack);
    }

    /** Use on a block. */
    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    /** Whether a sneaking player holding it still reaches the block's use (Forge). */
    public boolean doesSneakBypassUse(ItemStack stack, World world, BlockPos pos, PlayerEntity player) {
        return false;
    }

    /** Called every tick for each stack in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
    }

    /** Forge: called each tick of an item entity holding the stack; true skips the entity's own tick. */
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        return false;
    }

    /** Called when the use count-down ends: food is eaten. */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        return func_219971_r() ? entity.func_213357_a(world, stack) : stack;
    }

    public int func_77626_a(ItemStack stack) {
        return func_219971_r() ? 32 : 0;
    }

    public UseAction func_77661_b(ItemStack stack) {
        return func_219971_r() ? UseAction.EAT : UseAction.NONE;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    /** The used share of the durability bar: 0 is full, 1 is empty. */
    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.func_77952_i() / (double) stack.func_77958_k();
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.func_77973_b() != newStack.func_77973_b()
                || !Objects.equals(oldStack.func_77978_p(), newStack.func_77978_p());
    }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        @Nullable
        ItemGroup group;
        int maxStackSize = 64;
        int maxDamage;
        @Nullable
        Food food;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Properties func_200917_a(int maxStackSize) {
            if (maxDamage > 0) {
                throw new IllegalStateException("An item with durability cannot stack");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Durability; a damageable item holds one per slot. */
        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }
}
