// Stand-in for Minecraft 1.19.2 (not the game): a block that can hold water (its state says so).
package net.minecraft.world.level.block;

/**
 * Empty here; Minecraft's interface has default methods to take in and give up water.
 */
public interface SimpleWaterloggedBlock {
}
