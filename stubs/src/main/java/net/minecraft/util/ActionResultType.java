// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the outcome of a use.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** SUCCESS on the client (the hand swings there), CONSUME on the server. */
    public static ActionResultType func_233537_a_(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }
}
