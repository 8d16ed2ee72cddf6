// Stand-in for Minecraft 1.19.2 (not the game): a frog.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Frog extends LivingEntity {
    public Frog(Level level) {
        super(level, 0.5, 0.5, 10);
    }
}
