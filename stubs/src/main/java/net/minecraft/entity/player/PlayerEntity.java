// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a player, with inventory, abilities, game type and recorded messages and stats.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    /** A status (action bar) or chat message the player was shown. */
    public record Message(ITextComponent text, boolean actionBar) {}

    public final List<Message> messages = new ArrayList<>();
    /** How many times each stat was counted. */
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    @Nullable
    public Container field_71070_bA;
    public final String name;
    private GameType gameType = GameType.SURVIVAL;

    protected PlayerEntity(World world, String name) {
        super(EntityType.PLAYER, world);
        this.name = name;
    }

    /** Living defaults, movement speed 0.1 and Forge's reach distance 5. */
    @Override
    protected AttributeModifierMap.MutableAttribute defaultAttributes() {
        return livingAttributes()
                .func_233815_a_(Attributes.field_233821_d_, 0.1D)
                .func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 5.0D);
    }

    @Override
    public float func_70047_e() { return 1.62F; }

    // --- game type ---

    /** Sets the game type with its creative and invulnerable flags. */
    public void func_71033_a(GameType type) {
        if (type == GameType.NOT_SET) return;
        gameType = type;
        field_71075_bZ.field_75098_d = type == GameType.CREATIVE;
        field_71075_bZ.field_75102_a = type == GameType.CREATIVE || type == GameType.SPECTATOR;
    }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    public boolean func_175149_v() { return gameType == GameType.SPECTATOR; }

    // --- messages and stats ---

    public void func_146105_b(ITextComponent message, boolean actionBar) { messages.add(new Message(message, actionBar)); }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) { messages.add(new Message(message, false)); }

    public void func_71029_a(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    // --- inventory ---

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND -> field_71071_by.func_70448_g();
            case OFFHAND -> field_71071_by.field_184439_c.get(0);
            default -> field_71071_by.field_70460_b.get(armorIndex(slot));
        };
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
            case OFFHAND -> field_71071_by.field_184439_c.set(0, stack);
            default -> field_71071_by.field_70460_b.set(armorIndex(slot), stack);
        }
    }

    private static int armorIndex(EquipmentSlotType slot) {
        return switch (slot) {
            case FEET -> 0;
            case LEGS -> 1;
            case CHEST -> 2;
            default -> 3;
        };
    }

    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) { return func_146097_a(stack, false, traceItem); }

    /** Drops the stack below the eyes, where it falls; on the server it joins the world and waits 10 ticks before pickup. */
    @Nullable
    public ItemEntity func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3D, func_226281_cx_(), stack);
        item.func_174867_a(10);
        if (!field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }

    // --- damage, death, sound, tick ---

    /** Creative and spectator players take only out-of-world damage. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i) return false;
        return super.func_70097_a(source, amount);
    }

    /** A dead player stays in the world with no health. */
    @Override
    public void func_70645_a(DamageSource source) {
    }

    @Override
    protected SoundCategory soundCategory() { return SoundCategory.PLAYERS; }

    @Override
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), sound, soundCategory(), volume, pitch);
    }

    /** The host moves players; motion does not. */
    @Override
    protected boolean movesByMotion() { return false; }

    /** The tick event's START, the living tick (which ends with the inventory's tick), then END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void tickLiving() { field_71071_by.tick(); }
}
