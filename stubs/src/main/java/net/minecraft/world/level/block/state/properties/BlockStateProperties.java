// Stand-in for Minecraft 1.19.2 (not the game): the vanilla properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final IntegerProperty f_61406_ = new IntegerProperty("age", 0, 2);
    public static final IntegerProperty f_61407_ = new IntegerProperty("age", 0, 3);
}
