// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the six directions, with the horizontal ones indexed SOUTH, WEST, NORTH, EAST.
package net.minecraft.util;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable {
    DOWN("down", Axis.Y, 0, -1, 0, -1),
    UP("up", Axis.Y, 0, 1, 0, -1),
    NORTH("north", Axis.Z, 0, 0, -1, 2),
    SOUTH("south", Axis.Z, 0, 0, 1, 0),
    WEST("west", Axis.X, -1, 0, 0, 1),
    EAST("east", Axis.X, 1, 0, 0, 3);

    private static final Direction[] BY_HORIZONTAL_INDEX = {SOUTH, WEST, NORTH, EAST};

    private final String name;
    private final Axis axis;
    private final Vector3i vector;
    private final int horizontalIndex;

    Direction(String name, Axis axis, int x, int y, int z, int horizontalIndex) {
        this.name = name;
        this.axis = axis;
        this.vector = new Vector3i(x, y, z);
        this.horizontalIndex = horizontalIndex;
    }

    @Override
    public String func_176610_l() { return name; }

    public Axis func_176740_k() { return axis; }

    public Vector3i func_176730_m() { return vector; }

    public int func_82601_c() { return vector.func_177958_n(); }

    public int func_96559_d() { return vector.func_177956_o(); }

    public int func_82599_e() { return vector.func_177952_p(); }

    public Direction func_176734_d() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    public static Direction func_176731_b(int horizontalIndex) {
        // Negative indexes wrap with floorMod, so -1 gives EAST; the game takes the absolute
        // remainder, giving WEST.
        return BY_HORIZONTAL_INDEX[Math.floorMod(horizontalIndex, 4)];
    }

    /** The horizontal direction of a yaw in degrees: 0 is SOUTH, 90 WEST, 180 NORTH, 270 EAST. */
    public static Direction func_176733_a(double yaw) {
        return func_176731_b((int) Math.floor(yaw / 90.0D + 0.5D));
    }

    /** The yaw in degrees that looks this way (horizontal directions). */
    public float func_185119_l() { return (float) ((horizontalIndex & 3) * 90); }

    /** The direction closest to the vector. */
    public static Direction func_210769_a(double x, double y, double z) {
        Direction best = NORTH;
        // A zero vector gives DOWN here, as any dot beats negative infinity; the game starts from
        // the smallest positive float and keeps NORTH.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction direction : values()) {
            double dot = x * direction.func_82601_c() + y * direction.func_96559_d() + z * direction.func_82599_e();
            if (dot > bestDot) {
                bestDot = dot;
                best = direction;
            }
        }
        return best;
    }

    public enum Axis {
        X, Y, Z
    }
}
