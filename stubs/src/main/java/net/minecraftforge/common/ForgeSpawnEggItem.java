// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a spawn egg whose entity type comes from a supplier.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeSpawnEggItem extends Item {

    private final Supplier<? extends EntityType<?>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** Used on a block, spawns the entity on the clicked face and uses one egg unless the player is creative. */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!world.field_72995_K) {
            Entity entity = type.get().func_200721_a(world);
            if (entity == null) {
                return ActionResultType.FAIL;
            }
            BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
            entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
            world.func_217376_c(entity);
            PlayerEntity player = context.func_195999_j();
            if (player == null || !player.func_184812_l_()) {
                context.func_195996_i().func_190918_g(1);
            }
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
