// Stand-in for Minecraft 1.19.2 (not the game): what a piston does to a block.
package net.minecraft.world.level.material;

/**
 * Only two of the game's values; BLOCK, IGNORE and PUSH_ONLY are absent.
 */
public enum PushReaction {
    NORMAL, DESTROY
}
