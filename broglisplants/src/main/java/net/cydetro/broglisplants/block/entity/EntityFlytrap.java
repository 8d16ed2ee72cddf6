package net.cydetro.broglisplants.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Counts the seeds a grown flytrap has dropped, and keeps its sensing box's last reading.
 */
public class EntityFlytrap extends BlockEntity {
    /**
     * Raised by one per dropSeed call; nothing here resets or limits it.
     */
    public int seedsDropped;
    public int signal;

    public EntityFlytrap(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void dropSeed() {
        seedsDropped++;
    }
}
