// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the side a door hangs on.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum DoorHingeSide implements IStringSerializable {
    LEFT("left");

    private final String name;

    DoorHingeSide(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() { return name; }
}
