// Stand-in for Minecraft 1.19.2 and Forge 43 (not the game): reads light and fluids too.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;

public interface LevelReader extends BlockGetter {
    int m_45524_(BlockPos pos, int darkening);

    FluidState m_6425_(BlockPos pos);

    boolean isAreaLoaded(BlockPos center, int range);
}
