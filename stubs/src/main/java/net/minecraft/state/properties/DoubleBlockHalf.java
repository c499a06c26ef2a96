// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the half of a two-block-tall block.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum DoubleBlockHalf implements IStringSerializable {
    LOWER("lower"),
    UPPER("upper");

    private final String name;

    DoubleBlockHalf(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() { return name; }
}
