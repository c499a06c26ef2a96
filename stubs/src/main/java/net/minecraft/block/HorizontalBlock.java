// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a block that faces one horizontal way.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;

public abstract class HorizontalBlock extends Block {
    public static final DirectionProperty field_185512_D = BlockStateProperties.field_208157_J;

    protected HorizontalBlock(Properties properties) {
        super(properties);
    }
}
