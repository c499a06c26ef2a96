/*
 * Drinkable starlight items that give absorption and speed, then keep a ring of light blocks above
 * the player for a set time. Finishing a drink writes a countdown, its full length, a radius and
 * the type name into the player's persistent data. The static player-tick handler reads those keys
 * each tick, clears the ring it placed last tick, places a new one and lowers absorption along a
 * square-root curve. When the countdown reaches zero it removes every key. Both light helpers use
 * the same disc test, so a ring is cleared with the radius stored beside its position.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors")
public class StarlightObjectsUseItem extends Item {

    /**
     * Each constant fixes the effect length in ticks, the absorption and speed amplifiers, the
     * sound pitch, the light-ring radius and the absorption ceiling that the tick handler
     * enforces.
     */
    public enum StarlightType {
        JUG    (1200, 9, 7, 0.6F, 3, 20.0F),
        BOTTLE (600,  4, 3, 1.0F, 2, 10.0F),
        VIAL   (300,  1, 0, 1.5F, 1,  4.0F);

        final int duration;
        final int absorptionAmp;
        final int speedAmp;
        final float soundPitch;
        final int lightRadius;
        final float maxAbsorption;

        StarlightType(int duration, int absorption, int speed, float pitch, int light, float maxAbs) {
            this.duration = duration;
            this.absorptionAmp = absorption;
            this.speedAmp = speed;
            this.soundPitch = pitch;
            this.lightRadius = light;
            this.maxAbsorption = maxAbs;
        }
    }

    private final StarlightType type;

    public StarlightObjectsUseItem(Item.Properties properties, StarlightType type) {
        // A JUG gets 5 durability, so it lasts five drinks. BOTTLE and VIAL stack to one and are
        // used up by a single drink.
        super(type == StarlightType.JUG ? properties.func_200918_c(5) : properties.func_200917_a(1));
        this.type = type;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Drinking is refused while the player has any absorption left, so a new dose cannot start
        // on top of one still in effect.
        if (player.func_110139_bj() > 0) return ActionResult.func_226251_d_(stack);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            CompoundNBT nbt = player.getPersistentData();

            // These keys are written on both sides, so the countdown also runs in the client's
            // copy. StarlightMaxTicks keeps the full length for the fade and curve maths.
            nbt.func_74768_a("StarlightTicks", type.duration);
            nbt.func_74768_a("StarlightMaxTicks", type.duration);
            nbt.func_74768_a("StarlightRadius", type.lightRadius);
            nbt.func_74778_a("StarlightType", type.name());

            // Effects and sounds are applied only on the server; the client sees them through the
            // usual sync.
            if (!world.field_72995_K) {
                player.func_195064_c(new EffectInstance(Effects.field_76444_x, type.duration, type.absorptionAmp));
                player.func_195064_c(new EffectInstance(Effects.field_76424_c, type.duration, type.speedAmp));

                player.func_184185_a(SoundEvents.field_187525_aO, 0.4F, type.soundPitch * 0.5F);
                player.func_184185_a(SoundEvents.field_187604_bf, 0.8F, type.soundPitch);
                player.func_184185_a(SoundEvents.field_187739_dZ, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
            }

            // Creative players keep the item. A JUG gains one damage per drink and is removed once
            // its damage reaches the maximum of 5; the other types shrink by one.
            if (!player.field_71075_bZ.field_75098_d) {
                if (type == StarlightType.JUG) {
                    stack.func_196085_b(stack.func_77952_i() + 1);
                    if (stack.func_77952_i() >= stack.func_77958_k()) {
                        stack.func_190918_g(1);
                    }
                } else {
                    stack.func_190918_g(1);
                }
            }
        }
        return stack;
    }

    /**
     * The timer is the player's, so it runs once each player tick on each side, whether or not a
     * Starlight item is still in the inventory.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each tick runs this body once rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        PlayerEntity player = event.player;
        World world = player.field_70170_p;
        CompoundNBT nbt = player.getPersistentData();

        if (nbt.func_74764_b("StarlightTicks")) {
            int ticksLeft = nbt.func_74762_e("StarlightTicks");
            int maxTicks = nbt.func_74762_e("StarlightMaxTicks");
            int baseRadius = nbt.func_74762_e("StarlightRadius");

            if (!world.field_72995_K) {
                // Last tick's ring is cleared before a new one is placed, so a moving player
                // leaves no trail of light blocks. Without LastLightRadius the base radius is
                // assumed.
                if (nbt.func_74764_b("LastLightX")) {
                    BlockPos oldPos = new BlockPos(
                            nbt.func_74762_e("LastLightX"),
                            nbt.func_74762_e("LastLightY"),
                            nbt.func_74762_e("LastLightZ")
                    );
                    int oldRadius = nbt.func_74764_b("LastLightRadius") ? nbt.func_74762_e("LastLightRadius") : baseRadius;
                    removeDynamicLight(world, oldPos, oldRadius);
                }
            }

            if (ticksLeft > 0) {
                if (!world.field_72995_K) {
                    int yOffset = 1;
                    int lightFadeThreshold = maxTicks / 4;
                    int currentLightLevel = 15;

                    // In the last quarter the light rises away from the player and dims
                    if (ticksLeft < lightFadeThreshold) {
                        // For a JUG, maxTicks 1200 gives a threshold of 300. At ticksLeft 150 the
                        // progress is 0.5, the ring sits 1 + 6 = 7 blocks up, and the level is
                        // round(7.5) = 8. The max keeps the level at 1 or more.
                        float lightFadeProgress = (float)(lightFadeThreshold - ticksLeft) / lightFadeThreshold;
                        yOffset += Math.round(lightFadeProgress * 12.0F);
                        currentLightLevel = Math.max(1, Math.round((1.0F - lightFadeProgress) * 15.0F));
                    }

                    BlockPos currentPos = player.func_233580_cy_().func_177981_b(yOffset);

                    int dynamicRadius = baseRadius;
                    // In the last 50 ticks the ring shrinks to radius 1, which is the centre and
                    // its four neighbours, so fewer blocks are placed as the effect ends.
                    if (ticksLeft < 50 && baseRadius > 1) {
                        dynamicRadius = 1;
                    }

                    setDynamicLight(world, currentPos, dynamicRadius, currentLightLevel);

                    nbt.func_74768_a("LastLightX", currentPos.func_177958_n());
                    nbt.func_74768_a("LastLightY", currentPos.func_177956_o());
                    nbt.func_74768_a("LastLightZ", currentPos.func_177952_p());
                    // The radius is stored with the position so that the next tick clears exactly
                    // the shape that was placed, even after the shrink.
                    nbt.func_74768_a("LastLightRadius", dynamicRadius);

                    // The square root keeps the cap high for most of the effect: at half time a
                    // JUG allows 20 × 0.707 ≈ 14.1.
                    float progress = (float)ticksLeft / maxTicks;
                    float curvedProgress = (float) Math.sqrt(progress);
                    // The ceiling is the stored type's: JUG 20, BOTTLE 10, any other name VIAL's
                    // 4.
                    float maxAbsorption = StarlightType.VIAL.maxAbsorption;

                    String typeName = nbt.func_74779_i("StarlightType");
                    if ("JUG".equals(typeName)) maxAbsorption = StarlightType.JUG.maxAbsorption;
                    else if ("BOTTLE".equals(typeName)) maxAbsorption = StarlightType.BOTTLE.maxAbsorption;

                    float targetAbsorption = maxAbsorption * curvedProgress;
                    // Absorption is only ever lowered to the target here, never raised.
                    if (player.func_110139_bj() > targetAbsorption) {
                        player.func_110149_m(targetAbsorption);
                    }
                }
                // The countdown goes down on both sides, but only the server touches blocks and
                // absorption.
                nbt.func_74768_a("StarlightTicks", ticksLeft - 1);
            } else {
                // At zero the previous ring was already cleared above, so only the keys need
                // removing. Any absorption left is then zeroed on the server.
                nbt.func_82580_o("StarlightTicks");
                nbt.func_82580_o("StarlightMaxTicks");
                nbt.func_82580_o("StarlightRadius");
                nbt.func_82580_o("StarlightType");
                if (nbt.func_74764_b("LastLightX")) {
                    nbt.func_82580_o("LastLightX");
                    nbt.func_82580_o("LastLightY");
                    nbt.func_82580_o("LastLightZ");
                    nbt.func_82580_o("LastLightRadius");
                }
                if (!world.field_72995_K && player.func_110139_bj() > 0) {
                    player.func_110149_m(0.0F);
                }
            }
        }
    }

    /**
     * Fills a flat disc at the centre's height, taking offsets whose squared distance is within
     * radius squared. Radius 3 covers 29 positions, radius 2 covers 13 and radius 1 covers 5. Only
     * air is replaced, and flag 3 triggers block updates and sends the change to clients.
     */
    private static void setDynamicLight(World world, BlockPos center, int radius, int lightLevel) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= radius * radius) {
                    BlockPos target = center.func_177982_a(x, 0, z);
                    if (world.func_175623_d(target)) {
                        BlockState state = BlockInit.INVISIBLE_LIGHT.get().func_176223_P();
                        // The level is set only when the block's state has that property.
                        if (state.func_235901_b_(BlockStateProperties.field_208132_ag)) {
                            state = state.func_206870_a(BlockStateProperties.field_208132_ag, lightLevel);
                        }
                        world.func_180501_a(target, state, 3);
                    }
                }
            }
        }
    }

    /**
     * Walks the same disc as setDynamicLight and turns back to air only the positions still
     * holding the invisible light block. Blocks placed there in the meantime are left alone.
     */
    private static void removeDynamicLight(World world, BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= radius * radius) {
                    BlockPos target = center.func_177982_a(x, 0, z);
                    if (world.func_180495_p(target).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                        world.func_180501_a(target, Blocks.field_150350_a.func_176223_P(), 3);
                    }
                }
            }
        }
    }
}
