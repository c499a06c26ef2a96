// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a stack lying in the world, picked up by players who touch it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        func_70107_b(x, y, z);
        this.item = stack;
    }

    public ItemStack func_92059_d() { return item; }

    /** Ticks before a player can pick it up. */
    public void func_174867_a(int ticks) { this.pickupDelay = ticks; }

    @Override
    protected double gravity() { return 0.04D; }

    /**
     * The stack's item hears of the tick first (true: nothing more). Falls; once the delay is over,
     * on the server, each live player but a spectator whose box (grown 1, 0.5, 1) meets it: the
     * pickup event (canceled: it stays), then the stack goes into the inventory, and the entity
     * goes when all of it is taken.
     */
    @Override
    public void func_70071_h_() {
        if (!item.func_190926_b() && item.func_77973_b().onEntityItemUpdate(item, this)) return;
        super.func_70071_h_();
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        if (field_70170_p.field_72995_K) return;
        for (PlayerEntity player : field_70170_p.func_217357_a(PlayerEntity.class, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) {
            if (field_70128_L || player.func_175149_v() || !player.func_70089_S()) continue;
            if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) continue;
            player.field_71071_by.func_70441_a(item);
            if (item.func_190926_b()) func_70106_y();
        }
    }
}
