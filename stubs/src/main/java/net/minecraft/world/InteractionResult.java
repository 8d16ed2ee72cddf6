// Stand-in for Minecraft 1.19.2 (not the game): what using a block or item came to.
package net.minecraft.world;

/**
 * Lacks CONSUME and CONSUME_PARTIAL, which Minecraft has.
 */
public enum InteractionResult {
    SUCCESS, PASS, FAIL
}
