// Stand-in for Minecraft 1.19.2 (not the game): a block shape. Nothing in the stand-in consumes
// geometry, so a shape only carries its boxes and how they were joined.
package net.minecraft.world.phys.shapes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.phys.AABB;

public record VoxelShape(@Nullable AABB box, @Nullable BooleanOp op, List<VoxelShape> parts) {
}
