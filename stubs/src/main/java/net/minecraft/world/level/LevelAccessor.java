// Stand-in for Minecraft 1.19.2 (not the game): changes blocks and schedules ticks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46961_(BlockPos pos, boolean dropItems);

    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    void m_186460_(BlockPos pos, Block block, int delay);
}
