// Stand-in for the host (Minecraft 1.16.5 / Forge 36): one entity's attribute, a base value with modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(Attribute attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public void func_111128_a(double base) { this.base = base; }

    /** The base plus the additions, times 1 + the base multipliers, times each total multiplier. */
    public double func_111126_e() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) value += m.getAmount();
        }
        double result = value;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.getAmount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0D + m.getAmount();
        }
        return attribute.clamp(result);
    }

    /** Adds a modifier that is saved. */
    public void func_233769_c_(AttributeModifier modifier) { modifiers.put(modifier.getId(), modifier); }

    public void func_188479_b(UUID id) { modifiers.remove(id); }

    /** Host side: takes the other's base and modifiers, as the client's copy of a player does. */
    public void copyFrom(ModifiableAttributeInstance other) {
        base = other.base;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }
}
