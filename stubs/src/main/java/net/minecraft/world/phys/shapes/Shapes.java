// Stand-in for Minecraft 1.19.2 (not the game): builds shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1, y1, z1, x2, y2, z2), null, List.of());
    }

    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        List<VoxelShape> parts = new ArrayList<>(List.of(first));
        parts.addAll(List.of(others));
        return new VoxelShape(null, BooleanOp.OR, parts);
    }

    /**
     * Minecraft computes the joined geometry, but this stub only records the operands and the
     * operator.
     */
    public static VoxelShape m_83113_(VoxelShape first, VoxelShape second, BooleanOp op) {
        return new VoxelShape(null, op, List.of(first, second));
    }
}
