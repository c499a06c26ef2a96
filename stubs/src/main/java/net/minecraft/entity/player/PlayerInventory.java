// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a player's 36 main slots (0-8 the hotbar), 4 armour slots and the off hand.
package net.minecraft.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /** The selected hotbar slot. */
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** 41: main 0-35, armour 36-39, off hand 40. */
    public int func_70302_i_() { return 41; }

    public ItemStack func_70301_a(int index) { return listOf(index).get(indexIn(index)); }

    public void func_70299_a(int index, ItemStack stack) { listOf(index).set(indexIn(index), stack); }

    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    private List<ItemStack> listOf(int index) {
        return index < 36 ? field_70462_a : index < 40 ? field_70460_b : field_184439_c;
    }

    private static int indexIn(int index) {
        return index < 36 ? index : index < 40 ? index - 36 : index - 40;
    }

    /**
     * Puts the stack into the main slots, first onto stacks of the same item and tag, then into
     * the first empty slot; the stack keeps what did not fit. True if anything went in.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        for (ItemStack slot : field_70462_a) {
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()
                    && Objects.equals(slot.func_77978_p(), stack.func_77978_p())) {
                int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                if (moved > 0) {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
                if (stack.func_190926_b()) return true;
            }
        }
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
        }
        return stack.func_190916_E() < before;
    }

    /** Each stack's item ticks with its index in its list; only the selected main slot is selected. */
    public void tick() {
        tickList(field_70462_a, true);
        tickList(field_70460_b, false);
        tickList(field_184439_c, false);
    }

    private void tickList(List<ItemStack> list, boolean main) {
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = list.get(i);
            if (!stack.func_190926_b()) {
                stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i, main && i == field_70461_c);
            }
        }
    }
}
