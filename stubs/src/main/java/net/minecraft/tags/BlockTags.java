// Stand-in for Minecraft 1.19.2 and Forge 43 (not the game): block tags, read from data/<ns>/tags/blocks.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144274_ = create(new ResourceLocation("dirt"));

    public static TagKey<Block> create(ResourceLocation location) {
        return new TagKey<>(location);
    }
}
