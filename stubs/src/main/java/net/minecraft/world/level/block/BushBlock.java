// Stand-in for Minecraft 1.19.2 and Forge 43 (not the game): a plant that pops off when its soil goes.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

/**
 * No m_7898_ soil check here, unlike Minecraft's bush.
 */
public class BushBlock extends Block implements IPlantable {
    protected BushBlock(Properties properties) {
        super(properties);
    }

    /** Dirt-tag soil (the stand-in has no farmland). */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_204336_(BlockTags.f_144274_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
    }

    @Override
    public BlockState getPlant(BlockGetter level, BlockPos pos) {
        return m_49966_();
    }
}
