// Stand-in for Minecraft 1.19.2 (not the game): mud.
package net.minecraft.world.level.block;

public class MudBlock extends Block {
    public MudBlock(Properties properties) {
        super(properties);
    }
}
