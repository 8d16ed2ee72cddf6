/*
 * Holds a corpse flower's per-position seed count. seedsDropped starts at 0 and each dropSeed call
 * adds one. PlantsTest's life cycle expects it to read 2 once the flower has settled at its last
 * age.
 */
package net.cydetro.broglisplants.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Counts the seeds a blooming corpse flower has dropped.
 */
public class EntityCorpseFlower extends BlockEntity {
    public int seedsDropped;

    public EntityCorpseFlower(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void dropSeed() {
        seedsDropped++;
    }
}
