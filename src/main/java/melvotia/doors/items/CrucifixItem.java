/*
 * Runs a two-stage crucifix effect from the server-side inventory tick of each carried crucifix
 * stack. While the stack is selected, the first not-yet-marked monster within 2 blocks of the
 * player's box is marked in its persistent data. It gets a timer, and its AI is switched off if it
 * is a CreatureEntity. Outside creative mode one item is used up, and a hidden armor stand holding
 * the used crucifix appears at the player. On every tick, selected or not, marked entities within
 * 20 blocks advance their timer and show particles. At expiry the stand is removed, and the target
 * is either removed or released, depending on its max health.
 */
package melvotia.doors.items;

import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Rotations;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CrucifixItem extends Item {

    public CrucifixItem(Properties properties) {
        super(properties);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slotId, boolean isSelected) {
        // The ServerWorld cast further down relies on this early return, which stops every
        // client-side tick.
        if (worldIn.field_72995_K || !(entityIn instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entityIn;

        if (isSelected) {
            AxisAlignedBB area = player.func_174813_aQ().func_186662_g(2.0D);
            List<LivingEntity> targets = worldIn.func_175647_a(LivingEntity.class, area, e -> e instanceof MonsterEntity);

            for (LivingEntity target : targets) {
                CompoundNBT nbt = target.getPersistentData();

                if(!nbt.func_74767_n("IsCrucified")) {
                    // Max health strictly above 50 marks a target that survives. One at exactly 50
                    // is still removed when its timer runs out.
                    boolean isHardTarget = target.func_110138_aP() > 50.0F;

                    if (!player.func_184812_l_()) {
                        stack.func_190918_g(1);
                    }

                    ArmorStandEntity visualStand = new ArmorStandEntity(worldIn, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                    visualStand.func_82142_c(true);
                    visualStand.func_189654_d(true);

                    // The stand copies the player's yaw into both the current and previous yaw, so
                    // it has no turn to interpolate on its first frame.
                    visualStand.field_70177_z = player.field_70177_z;
                    visualStand.field_70126_B = player.field_70177_z;

                    visualStand.func_175428_d(new Rotations(-90.0F, 0.0F, 0.0F));

                    // The marker flag is set by writing the stand's data to a tag, setting Marker
                    // there and reading it back, which leaves the stand with no usable hitbox.
                    CompoundNBT standNBT = new CompoundNBT();
                    visualStand.func_213281_b(standNBT);
                    standNBT.func_74757_a("Marker", true);
                    visualStand.func_70037_a(standNBT);

                    ItemStack crucifixVisual = new ItemStack(ItemInit.CRUCIFIX_USED.get());
                    visualStand.func_184201_a(EquipmentSlotType.MAINHAND, crucifixVisual);

                    worldIn.func_217376_c(visualStand);

                    nbt.func_74757_a("IsCrucified", true);
                    nbt.func_74768_a("CrucifixTimer", 0);
                    nbt.func_74780_a("CrucifixOriginY", target.func_226278_cu_());
                    nbt.func_74757_a("CrucifixHardTarget", isHardTarget);
                    // The stand's UUID is stored on the target so the expiry branch can look the
                    // stand up and remove it, since nothing else links the two entities.
                    nbt.func_186854_a("CrucifixStandUUID", visualStand.func_110124_au());

                    if (target instanceof CreatureEntity) {
                        ((CreatureEntity) target).func_94061_f(true);
                    }
                    if (isHardTarget) {
                        target.func_184185_a(SoundInit.CRUCIFIX_FAIL.get(), 1F, 1F);
                    } else {
                        target.func_184185_a(SoundInit.CRUCIFIX_SUCCESS.get(), 1F, 1F);
                    }
                    // only one target is crucified per use
                    break;
                }

            }

            }
        AxisAlignedBB globalArea = player.func_174813_aQ().func_186662_g(20.0D);
        // This pass runs whenever the stack ticks in any slot, not only when selected. Each
        // crucifix stack ticking within 20 blocks adds one to the same target's timer, so two such
        // stacks count it down twice per tick.
        List<LivingEntity> crucifiedTargets = worldIn.func_175647_a(LivingEntity.class, globalArea, e -> {
            return e.getPersistentData().func_74767_n("IsCrucified");
        });

        for (LivingEntity target : crucifiedTargets) {
            CompoundNBT nbt = target.getPersistentData();
            int timer = nbt.func_74762_e("CrucifixTimer") + 1;
            nbt.func_74768_a("CrucifixTimer", timer);
            boolean isHardTarget = nbt.func_74767_n("CrucifixHardTarget");

            // 7s or 11.5s
            int maxDuration = isHardTarget ? 230 : 140;
            ServerWorld serverWorld = (ServerWorld) worldIn;

            serverWorld.func_195598_a(ParticleTypes.field_197623_p,
                    target.func_226277_ct_(),
                    target.func_226278_cu_() + 1.0D,
                    target.func_226281_cx_(),
                    5,
                    0.3D, 0.5D, 0.3D,
                    0.1D);

            // Every fifth tick adds two particles near the feet, on top of the five spawned around
            // the body each tick.
            if (timer % 5 == 0) {
                serverWorld.func_195598_a(ParticleTypes.field_239811_B_,
                        target.func_226277_ct_(),
                        target.func_226278_cu_() + 0.1D,
                        target.func_226281_cx_(),
                        2,
                        0.2D, 0.1D, 0.2D,
                        0.02D);
            }

            if (timer >= maxDuration) {


                // If the stand is no longer loaded or was removed, the UUID lookup finds nothing
                // and only the target is handled.
                if (nbt.func_186855_b("CrucifixStandUUID")) {
                    UUID standUUID = nbt.func_186857_a("CrucifixStandUUID");
                    Entity standEntity = serverWorld.func_217461_a(standUUID);

                    if (standEntity instanceof ArmorStandEntity) {
                        standEntity.func_184185_a(SoundEvents.field_187635_cQ, 1.0F, 1.0F);

                        serverWorld.func_195598_a(ParticleTypes.field_197594_E,
                                standEntity.func_226277_ct_(),
                                standEntity.func_226278_cu_() + 1.0D,
                                standEntity.func_226281_cx_(),
                                10,
                                0.2D, 0.2D, 0.2D,
                                0.05D);
                        standEntity.func_70106_y();
                    }
                }


                // Worked example: a target with max health 20 is removed after 140 ticks. One with
                // 60 lasts 230 ticks, then gets its AI back and loses the flag.
                if (!isHardTarget) {
                    serverWorld.func_195598_a(ParticleTypes.field_197627_t,
                            target.func_226277_ct_(),
                            target.func_226278_cu_() + 1.0D,
                            target.func_226281_cx_(),
                            1, 0, 0, 0, 0);

                    target.func_70106_y();
                } else {
                    serverWorld.func_195598_a(ParticleTypes.field_197601_L,
                            target.func_226277_ct_(),
                            target.func_226278_cu_() + 1.0D,
                            target.func_226281_cx_(),
                            15,
                            0.3D, 0.5D, 0.3D,
                            0.05D);

                    if (target instanceof CreatureEntity) {
                        ((CreatureEntity) target).func_94061_f(false);
                    }
                    // Only IsCrucified is cleared, so the target can be crucified again by a later
                    // use. The remaining keys stay on it, and the marking branch overwrites them
                    // with a timer reset to 0.
                    nbt.func_74757_a("IsCrucified", false);
                }
            }
        }
    }
}
