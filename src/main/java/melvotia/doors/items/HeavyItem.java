package melvotia.doors.items;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The class also carries a static pickup listener registered through the annotation.
 */
@Mod.EventBusSubscriber
public class HeavyItem extends Item {

    public HeavyItem(Properties properties) {
        super(properties.func_200917_a(1));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
        // Every other non-empty slot is emptied on each call while this item sits anywhere in the
        // inventory.
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // Ancora il player al suo slot. Only a hotbar slot holding this very stack can be
            // selected: the off hand ticks with slot 0, and main slots past the hotbar cannot.
            if (slot < 9 && player.field_71071_by.func_70301_a(slot) == stack && player.field_71071_by.field_70461_c != slot) {
                player.field_71071_by.field_70461_c = slot;
            }

            // Lancia via tutti gli altri oggetti dell'inventario
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                if (player.field_71071_by.func_70301_a(i) != stack) {
                    ItemStack otherStack = player.field_71071_by.func_70301_a(i);
                    if (!otherStack.func_190926_b()) {
                        // The dropped stack is a copy, made before the slot is set empty.
                        player.func_71019_a(otherStack.func_77946_l(), true);
                        player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }
            }
        }
        super.func_77663_a(stack, world, entity, slot, isSelected);
    }

    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack heldItem = player.func_184614_ca();
        
        // Se ha l'oggetto pesante in mano, non può raccogliere nulla
        if (!heldItem.func_190926_b() && heldItem.func_77973_b() instanceof HeavyItem) {
            event.setCanceled(true);
        }
    }
}
