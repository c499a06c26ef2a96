// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a living thing with health, attributes, effects, equipment and an item in use.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    /** Head yaw and its previous value. */
    public float field_70759_as, field_70758_at;
    /** Ticks left of the hurt flash, 10 after a hit. */
    public int field_70737_aN;
    /** Hands swung, in order. */
    public final List<Hand> swings = new ArrayList<>();

    private final Map<Attribute, ModifiableAttributeInstance> attributes;
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private float absorption;
    private ItemStack activeStack = ItemStack.field_190927_a;
    private Hand activeHand = Hand.MAIN_HAND;
    private int useCount;

    /** Attributes come from the type's map given at attribute creation, else the defaults. */
    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = EntityAttributeCreationEvent.attributesOf(type);
        this.attributes = (map != null ? map : defaultAttributes().func_233813_a_()).createInstances();
        this.health = func_110138_aP();
    }

    /** Max health 20 and movement speed at their defaults. */
    public static AttributeModifierMap.MutableAttribute livingAttributes() {
        return new AttributeModifierMap.MutableAttribute()
                .func_233815_a_(Attributes.field_233818_a_, Attributes.field_233818_a_.defaultValue())
                .func_233815_a_(Attributes.field_233821_d_, Attributes.field_233821_d_.defaultValue());
    }

    protected AttributeModifierMap.MutableAttribute defaultAttributes() { return livingAttributes(); }

    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }

    // --- health ---

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    public float func_110138_aP() {
        ModifiableAttributeInstance maxHealth = func_110148_a(Attributes.field_233818_a_);
        return maxHealth == null ? 20.0F : (float) maxHealth.func_111126_e();
    }

    public void func_70691_i(float amount) {
        if (health > 0.0F) func_70606_j(health + amount);
    }

    public float func_110139_bj() { return absorption; }

    public void func_110149_m(float amount) { this.absorption = Math.max(0.0F, amount); }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    /** Host side: takes the other's max health, health, absorption and hurt time (the client's copy of a player). */
    public void copyHealthFrom(LivingEntity other) {
        other.attributes.forEach((attribute, instance) -> {
            ModifiableAttributeInstance mine = attributes.get(attribute);
            if (mine != null) mine.copyFrom(instance);
        });
        health = other.health;
        absorption = other.absorption;
        field_70737_aN = other.field_70737_aN;
    }

    // --- damage ---

    /**
     * Server only. Invulnerable or dead: false. The hurt event (canceled: false), then absorption
     * takes what it can, the damage event, and health goes down; at 0 the entity dies.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || field_70170_p.field_72995_K || !func_70089_S()) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        field_70737_aN = 10;
        float absorbed = Math.min(absorption, hurt.getAmount());
        func_110149_m(absorption - absorbed);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount() - absorbed);
        if (!MinecraftForge.EVENT_BUS.post(damage) && damage.getAmount() > 0.0F) {
            func_70606_j(health - damage.getAmount());
            if (health <= 0.0F) func_70645_a(source);
        }
        return true;
    }

    /** Death: a living thing other than a player is removed. */
    public void func_70645_a(DamageSource source) { func_70106_y(); }

    public void func_174812_G() { func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE); }

    // --- effects ---

    /**
     * Adds the effect, or merges it with a running one of its kind: a higher amplifier takes its
     * place, the same amplifier with a longer duration lengthens it, else the running one stays.
     * Absorption gives 4 points per level when it starts or changes.
     */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance running = effects.get(effect.func_188419_a());
        if (running != null) {
            int amplifier = Integer.compare(effect.func_76458_c(), running.func_76458_c());
            if (amplifier < 0 || amplifier == 0 && effect.func_76459_b() <= running.func_76459_b()) return false;
            effectEnded(running);
        }
        effects.put(effect.func_188419_a(), effect);
        effectStarted(effect);
        return true;
    }

    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }

    public Collection<EffectInstance> func_70651_bq() { return effects.values(); }

    public boolean func_195063_d(Effect effect) {
        EffectInstance removed = effects.remove(effect);
        if (removed != null) effectEnded(removed);
        return removed != null;
    }

    private void effectStarted(EffectInstance effect) {
        if (effect.func_188419_a() == Effects.field_76444_x) func_110149_m(absorption + 4 * (effect.func_76458_c() + 1));
    }

    /** An ended absorption takes back its points. */
    private void effectEnded(EffectInstance effect) {
        if (effect.func_188419_a() == Effects.field_76444_x) func_110149_m(absorption - 4 * (effect.func_76458_c() + 1));
    }

    // --- equipment and hands ---

    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184586_b(Hand hand) { return func_184582_a(slotOf(hand)); }

    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(slotOf(hand), stack); }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    private static EquipmentSlotType slotOf(Hand hand) {
        return hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND;
    }

    public void func_184609_a(Hand hand) { swings.add(hand); }

    /** The breaking animation of a hand's item: nothing to draw in the stand-in. */
    public void func_213334_d(Hand hand) {
    }

    /** Starts using the hand's item for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        int duration = stack.func_77973_b().func_77626_a(stack);
        if (duration <= 0) return;
        activeStack = stack;
        activeHand = hand;
        useCount = duration;
    }

    public boolean func_184587_cr() { return !activeStack.func_190926_b(); }

    /** Eats: one is used up unless a creative player eats. */
    public ItemStack func_213357_a(World world, ItemStack stack) {
        if (!(this instanceof PlayerEntity player && player.func_184812_l_())) stack.func_190918_g(1);
        return stack;
    }

    // --- tick ---

    /**
     * Posts the update event (canceled: nothing more this tick), then the plain tick, the hurt
     * flash, health kept within max health, effects counting down, the item in use, and
     * {@link #tickLiving()}.
     */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        field_70758_at = field_70759_as;
        if (field_70737_aN > 0) field_70737_aN--;
        if (health > func_110138_aP()) health = func_110138_aP();
        for (Iterator<EffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            EffectInstance effect = it.next();
            if (!effect.tickDown()) {
                it.remove();
                effectEnded(effect);
            }
        }
        tickActiveItem();
        tickLiving();
    }

    protected void tickLiving() {
    }

    /** The use count goes down while the hand holds the same stack; at 0 the item finishes and its result takes the stack's place. */
    private void tickActiveItem() {
        if (!func_184587_cr()) return;
        ItemStack stack = activeStack;
        Hand hand = activeHand;
        if (func_184586_b(hand) != stack) {
            activeStack = ItemStack.field_190927_a;
            return;
        }
        if (--useCount > 0) return;
        ItemStack result = stack.func_77973_b().func_77654_b(stack, field_70170_p, this);
        if (result != stack) func_184611_a(hand, result);
        activeStack = ItemStack.field_190927_a;
    }
}
