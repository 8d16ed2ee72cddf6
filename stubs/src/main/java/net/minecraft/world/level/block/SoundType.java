// Stand-in for Minecraft 1.19.2 (not the game): a block's sounds (not played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56740_ = new SoundType();
}
