// Stand-in for Forge 43 (not Forge): the crop-growth hooks. No mod here listens for crop-growth
// events, so Pre gives back its default and Post has nothing to tell.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
