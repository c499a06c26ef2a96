// Stand-in for the host (Minecraft 1.16.5 / Forge 36): shared block-state properties.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

/**
 * Holds only five of the game's shared block-state properties; the game's class declares many
 * more.
 */
public class BlockStateProperties {
    public static final BooleanProperty field_208193_t = BooleanProperty.func_177716_a("open");
    public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
    /** The horizontal facing. */
    public static final DirectionProperty field_208157_J = DirectionProperty.func_177714_a("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final EnumProperty<DoubleBlockHalf> field_208163_P = EnumProperty.func_177709_a("half", DoubleBlockHalf.class);
    /** A level from 0 to 15. */
    public static final IntegerProperty field_208132_ag = IntegerProperty.func_177719_a("level", 0, 15);
}
