// Stand-in for Minecraft 1.19.2 (not the game): a dropped item stack.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        // Gets no random starting motion here, unlike Minecraft's item entities.
        super(level, 0.25, 0.25, 5);
        this.item = item;
        setPos(x, y, z);
    }

    public ItemStack m_32055_() {
        return item;
    }

    @Override
    public String toString() {
        return "item " + item;
    }
}
