// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a stack of an item with its count, damage, tag and name.
package net.minecraft.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundNBT tag;
    @Nullable
    private ITextComponent displayName;

    public ItemStack(@Nullable IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(@Nullable IItemProvider item, int count) {
        this.item = item == null ? Items.field_190931_a : item.func_199767_j();
        this.count = count;
    }

    /** Empty when the count is 0 or less or the item is AIR. */
    public boolean func_190926_b() {
        return this == field_190927_a || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int amount) { this.count += amount; }

    public void func_190918_g(int amount) { this.count -= amount; }

    public int func_77976_d() { return func_77973_b().func_77639_j(); }

    public int func_77952_i() { return damage; }

    public void func_196085_b(int damage) { this.damage = Math.max(0, damage); }

    public int func_77958_k() { return func_77973_b().func_77612_l(); }

    public boolean func_77984_f() { return !func_190926_b() && func_77958_k() > 0; }

    public boolean func_77951_h() { return func_77984_f() && damage > 0; }

    /**
     * Adds damage on the server unless the holder is a creative player; when the damage reaches the
     * maximum the stack breaks: onBroken hears of it and one item is used up.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.field_70170_p.field_72995_K || !func_77984_f()) return;
        if (entity instanceof PlayerEntity player && player.func_184812_l_()) return;
        func_196085_b(damage + amount);
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    /** An empty hand lets a sneaking player reach the block's use; an item says for itself. */
    public boolean doesSneakBypassUse(World world, BlockPos pos, PlayerEntity player) {
        return func_190926_b() || item.doesSneakBypassUse(this, world, pos, player);
    }

    public boolean func_77942_o() { return tag != null; }

    @Nullable
    public CompoundNBT func_77978_p() { return tag; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    /** Keeps the component itself as the custom name. */
    public ItemStack func_200302_a(@Nullable ITextComponent name) {
        this.displayName = name;
        return this;
    }

    public ITextComponent func_200301_q() {
        return displayName != null ? displayName : new TranslationTextComponent(func_77973_b().func_77658_a());
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        copy.displayName = displayName;
        return copy;
    }

    /** Writes "id", "Count", "Damage" and "tag". */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        nbt.func_74768_a("Count", count);
        if (damage > 0) nbt.func_74768_a("Damage", damage);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    /** Reads a stack written by func_77955_b; an unknown item gives EMPTY. */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null) return field_190927_a;
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        if (nbt.func_74764_b("tag")) stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack;
    }

    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
