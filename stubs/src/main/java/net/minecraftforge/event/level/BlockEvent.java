// Stand-in for Forge 43 (not Forge): events about a block.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;

    public BlockEvent(LevelAccessor level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** Fired before a player breaks a block; cancelled, the block stays. */
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(LevelAccessor level, BlockPos pos) {
            super(level, pos);
        }
    }
}
