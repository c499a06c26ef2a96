// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the game's own sounds that the mod plays.
package net.minecraft.util;

/**
 * The paths here are the stub's own, not the game's ids for these fields, and most of the game's
 * sounds are absent.
 */
public class SoundEvents {
    public static final SoundEvent field_187525_aO = of("drink.chime_low");
    public static final SoundEvent field_187604_bf = of("drink.chime");
    public static final SoundEvent field_187739_dZ = of("drink.sparkle");
    public static final SoundEvent field_187664_bz = of("drink.potion");
    public static final SoundEvent field_187608_cH = of("locker.close");
    public static final SoundEvent field_187611_cI = of("locker.open");
    public static final SoundEvent field_219601_N = of("closet.close");
    public static final SoundEvent field_219602_O = of("closet.open");
    public static final SoundEvent field_187635_cQ = of("stand.break");
    public static final SoundEvent field_187680_c = of("machine.start");
    public static final SoundEvent field_187638_cR = of("machine.finish");
    public static final SoundEvent field_187712_dQ = of("machine.hum");
    public static final SoundEvent field_187689_f = of("machine.rattle");
    public static final SoundEvent field_187750_dc = of("lever.click");
    public static final SoundEvent field_187797_fA = of("item.throw");
    public static final SoundEvent field_191242_bl = of("trap.snap");

    private static SoundEvent of(String path) {
        return new SoundEvent(new ResourceLocation("minecraft", path));
    }
}
