// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the base values of the attributes an entity type has.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> bases;

    private AttributeModifierMap(Map<Attribute, Double> bases) {
        this.bases = bases;
    }

    /** Host side: a fresh instance of each attribute, for one entity. */
    public Map<Attribute, ModifiableAttributeInstance> createInstances() {
        Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();
        bases.forEach((attribute, base) -> instances.put(attribute, new ModifiableAttributeInstance(attribute, base)));
        return instances;
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> bases = new LinkedHashMap<>();

        /** Adds the attribute with a base value, or changes its base value. */
        public MutableAttribute func_233815_a_(Attribute attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(new LinkedHashMap<>(bases));
        }
    }
}
