package melvotia.doors.entities;

import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Entité Snare - Entité fixe qui blesse les joueurs au contact
 * Reproduit le Snare de DOORS : entité qui ralentit et blesse
 */
public class SnareEntity extends MonsterEntity {
    
    public SnareEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70145_X = false; // Collisions avec les blocs actives
    }
    
    /**
     * 1 health and zero movement speed, so the Snare stays where it is placed.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233818_a_, 1.0D) // 1 point de vie
                .func_233815_a_(Attributes.field_233821_d_, 0.0D);  // Aucun mouvement
    }
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        // Only the server checks for contact, so damage and sound are not applied twice.
        if (!this.field_70170_p.field_72995_K) {
            // Vérifie s'il y a des joueurs proches
            List<PlayerEntity> nearbyPlayers = this.field_70170_p.func_217357_a(
                PlayerEntity.class, 
                this.func_174813_aQ().func_72314_b(0.1D, 0.8D, 0.1D)
            );
            
            for (PlayerEntity player : nearbyPlayers) {
                // A player who already has Slowness is skipped. A player is hit again only after
                // the 60-tick (3-second) effect runs out, not on every tick of contact.
                if (!player.func_184812_l_() && !player.func_70644_a(Effects.field_76421_d)) {
                    // Applique l'effet de lenteur et blesse le joueur
                    player.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 5));
                    player.func_70097_a(DamageSource.field_76367_g, 2.0F);
                    
                    // Son de piège déclenché
                    this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                        SoundEvents.field_191242_bl, SoundCategory.HOSTILE, 1.0F, 1.2F);
                }
            }
        }
    }
    
    @Override
    public boolean func_241845_aY() {
        // Solide tant qu'elle est vivante
        return this.func_70089_S();
    }
    
    @Override
    public boolean func_180431_b(DamageSource source) {
        // Invulnérable à tout sauf les dégâts de joueur en créatif
        if (source.func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) source.func_76346_g();
            if (player.func_184812_l_()) {
                return false; // Seuls les joueurs en créatif peuvent le détruire
            }
        }
        return true;
    }
    
    @Override
    public boolean func_70104_M() {
        return false; // Ne peut pas être poussée
    }
    
    @Override
    public boolean func_184186_bw() {
        return false;
    }
    
    @Override
    public IPacket<?> func_213297_N() {
        // Makes sure the client creates this custom entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
