// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a kind of entity, its factory and its size.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /** The host's own types. Players are not made by their type. */
    public static final EntityType<PlayerEntity> PLAYER = new EntityType<>((type, world) -> null, EntityClassification.MISC, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(ItemEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
    public static final EntityType<ArmorStandEntity> ARMOR_STAND = new EntityType<>(ArmorStandEntity::new, EntityClassification.MISC, 0.5F, 1.975F);

    private final IFactory<T> factory;
    private final float width;
    private final float height;

    /**
     * The classification argument is dropped in this stub, unlike the game's EntityType, which
     * keeps it for spawning and mob caps.
     */
    private EntityType(IFactory<T> factory, EntityClassification classification, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    @Nullable
    public T func_200721_a(World world) { return factory.create(this, world); }

    public float width() { return width; }

    public float height() { return height; }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Tracking range in chunks: the stand-in sends no entities, so it is kept nowhere. */
        public Builder<T> func_233606_a_(int range) { return this; }

        /** Update interval in ticks: likewise unused. */
        public Builder<T> func_233608_b_(int interval) { return this; }

        /**
         * The id is ignored in this stub, while the game's builder uses it to look up a data-fixer
         * type.
         */
        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, classification, width, height);
        }
    }
}
