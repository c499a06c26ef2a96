// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a matrix stack that counts pushes and pops instead of holding matrices.
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private int depth;
    private int pushes;
    private int pops;

    public void func_227860_a_() {
        depth++;
        pushes++;
    }

    public void func_227865_b_() {
        if (depth == 0) throw new IllegalStateException("pop without a matching push");
        depth--;
        pops++;
    }

    public void func_227861_a_(double x, double y, double z) {
    }

    public void func_227862_a_(float x, float y, float z) {
    }

    public void func_227863_a_(Quaternion rotation) {
    }

    /** Pushes not yet popped. */
    public int depth() { return depth; }

    public int pushes() { return pushes; }

    public int pops() { return pops; }
}
