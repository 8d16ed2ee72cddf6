// Stand-in for Minecraft 1.19.2 (not the game): an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Locale;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AABB m_82338_(BlockPos pos) {
        return new AABB(minX + pos.m_123341_(), minY + pos.m_123342_(), minZ + pos.m_123343_(),
                maxX + pos.m_123341_(), maxY + pos.m_123342_(), maxZ + pos.m_123343_());
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /**
     * Minecraft's AABB.getCenter gives a Vec3 at the middle height, but this string uses the
     * bottom, minY.
     */
    public String center() {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", (minX + maxX) / 2, minY, (minZ + maxZ) / 2);
    }
}
