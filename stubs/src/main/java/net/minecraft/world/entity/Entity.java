// Stand-in for Minecraft 1.19.2 (not the game): an entity with a position, a box and health.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    protected final Level level;
    private final double width, height;
    private double x, y, z;
    private float health;
    private boolean removed;

    public Entity(Level level, double width, double height, float health) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.health = health;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** The block positions the entity's box reaches into. */
    public List<BlockPos> blocksInside() {
        AABB box = getBoundingBox();
        List<BlockPos> inside = new ArrayList<>();
        for (int bx = (int) Math.floor(box.minX + 1e-7); bx <= (int) Math.floor(box.maxX - 1e-7); bx++)
            for (int by = (int) Math.floor(box.minY + 1e-7); by <= (int) Math.floor(box.maxY - 1e-7); by++)
                for (int bz = (int) Math.floor(box.minZ + 1e-7); bz <= (int) Math.floor(box.maxZ - 1e-7); bz++)
                    inside.add(new BlockPos(bx, by, bz));
        return inside;
    }

    /** Lowers health; an entity with none left leaves the world. */
    public boolean m_6469_(DamageSource source, float amount) {
        // The full amount comes off health and the call always returns true here; Minecraft's
        // living entities first apply invulnerability, armour and hurt-cooldown checks.
        health -= amount;
        level.log("hurt " + this + " by " + source + " for " + amount + ", health " + health);
        if (health <= 0) {
            discard();
        }
        return true;
    }

    public boolean m_6090_() {
        return false;
    }

    public float getHealth() {
        return health;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName().toLowerCase(Locale.ROOT);
    }
}
