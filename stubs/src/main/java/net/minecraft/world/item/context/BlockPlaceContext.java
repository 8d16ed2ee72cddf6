// Stand-in for Minecraft 1.19.2 (not the game): where and by whom a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Level level, Player player, BlockPos pos) {
        this.level = level;
        this.player = player;
        this.pos = pos;
    }

    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    /**
     * A null player throws here; Minecraft gives north.
     */
    public Direction m_8125_() {
        return player.facing;
    }
}
