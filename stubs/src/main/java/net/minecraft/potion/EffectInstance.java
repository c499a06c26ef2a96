// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an effect with its time left and level.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** The ambient and particle flags only change drawing, which the stand-in does not do. */
    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(effect, duration, amplifier);
    }

    public Effect func_188419_a() { return effect; }

    public int func_76459_b() { return duration; }

    public int func_76458_c() { return amplifier; }

    /** One tick passes; true while time is left. */
    public boolean tickDown() {
        if (duration > 0) duration--;
        return duration > 0;
    }

    @Override
    public String toString() { return effect + " x " + (amplifier + 1) + ", " + duration + " ticks"; }
}
