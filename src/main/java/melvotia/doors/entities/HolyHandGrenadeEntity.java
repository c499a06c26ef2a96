package melvotia.doors.entities;

import melvotia.doors.init.EntityInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Holy grenade. Hitting an entity makes it explode at once. Landing on a block makes it stop, play
 * a chant, and explode when the fuse runs out.
 */
public class HolyHandGrenadeEntity extends ProjectileItemEntity {
    /**
     * Counted in ticks. At 20 ticks per second, 30 ticks make 1.5 seconds.
     */
    private int fuse = 30; // 1.5 secondes avant explosion après atterrissage
    private boolean hasLanded = false;
    
    public HolyHandGrenadeEntity(EntityType<? extends HolyHandGrenadeEntity> type, World worldIn) {
        super(type, worldIn);
    }
    
    public HolyHandGrenadeEntity(World worldIn, LivingEntity shooter) {
        super(EntityInit.HOLY_HAND_GRENADE.get(), shooter, worldIn);
    }
    
    public HolyHandGrenadeEntity(World worldIn, double x, double y, double z) {
        super(EntityInit.HOLY_HAND_GRENADE.get(), x, y, z, worldIn);
    }
    
    @Override
    protected Item func_213885_i() {
        return ItemInit.HOLY_HAND_GRENADE.get();
    }
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        // Set on both sides, in the impact handler below. Only a landed grenade burns its fuse, so
        // one still in flight does not count down.
        if (hasLanded) {
            // Arrête le mouvement horizontal et la chute après atterrissage
            this.func_213293_j(0, this.func_213322_ci().field_72448_b < 0 ? 0 : this.func_213322_ci().field_72448_b, 0);
            
            // Particules de feu sacré
            if (this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197624_q,
                    this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5) * 0.3,
                    this.func_226278_cu_() + 0.1,
                    this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5) * 0.3,
                    0, 0.02, 0);
            }
            
            fuse--;
            if (fuse <= 0) {
                explode();
            }
        }
    }
    
    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        
        // The hasLanded check makes the chant and the fuse start only once, even if the grenade
        // touches a block again. The client lands too, for its particles; the server chants.
        if (result.func_216346_c() == RayTraceResult.Type.BLOCK && !hasLanded) {
            hasLanded = true;
            
            // Arrête le mouvement
            this.func_213293_j(0, 0, 0);
            
            // Son du chant sacré
            if (!this.field_70170_p.field_72995_K) this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 
                SoundInit.HOLY_GRENADE_CHANT.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        }
    }
    
    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        
        if (!this.field_70170_p.field_72995_K) {
            explode();
        }
    }
    
    private void explode() {
        // The explosion, the damage and the removal happen only on the server.
        if (!this.field_70170_p.field_72995_K) {
            // Crée l'explosion
            this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 
                5.0F, Explosion.Mode.NONE);
            
            // Dégâts sacrés aux entités proches
            DamageSource damageSource = this.func_234616_v_() instanceof LivingEntity ? 
                DamageSource.func_76358_a((LivingEntity)this.func_234616_v_()) : DamageSource.field_76377_j;
            
            // The box grows by 6 blocks on every side. Any living entity inside it is hit, the
            // thrower too.
            this.field_70170_p.func_217357_a(LivingEntity.class, this.func_174813_aQ().func_186662_g(6.0))
                .forEach(entity -> {
                    entity.func_70097_a(damageSource, 100.0F); // 100 dégâts sacrés
                });
            
            // Removes the grenade, so it cannot explode a second time.
            this.func_70106_y();
        }
    }
    
    @Override
    public IPacket<?> func_213297_N() {
        // Makes sure the client creates this custom entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
