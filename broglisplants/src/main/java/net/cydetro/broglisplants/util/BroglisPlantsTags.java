package net.cydetro.broglisplants.util;

import net.cydetro.broglisplants.BroglisPlants;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BroglisPlantsTags {
    public static class Blocks {
        /** What a small giant lily may open its pad over. */
        public static final TagKey<Block> LILY_CAN_REPLACE = BlockTags.create(new ResourceLocation(BroglisPlants.MOD_ID, "lily_can_replace"));
    }
}
