/*
 * Checks that creating a Game leaves the Forge registries holding the broglisplants blocks of the
 * expected classes, the twelve giant lily parts, seed items whose BlockItem places the matching
 * block, four block entity types and two simple particle types. It then uses each of the two seed
 * items on a flower pot at the origin and expects SUCCESS, with the matching potted block left
 * there.
 */
package net.cydetro.broglisplants;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.cydetro.broglisplants.block.custom.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;

class StartTest {
    /**
     * Every registry lookup in the test goes through this, giving ids such as
     * broglisplants:flytrap.
     */
    static ResourceLocation id(String path) {
        return new ResourceLocation("broglisplants", path);
    }

    @Test
    void loadingRegistersTheModAndSeedsGoIntoFlowerPots() throws Exception {
        Game game = new Game();
        // Map.of iterates in no fixed order, so each assertion carries the registry name as its
        // message to show which entry failed.
        Map.of("corpse_flower", CorpseFlowerBlock.class, "potted_corpse_flower", PottedCorpseFlowerBlock.class,
                "flytrap", FlytrapBlock.class, "potted_flytrap", PottedFlytrapBlock.class, "deadly_nightshade", DeadlyNightshadeBlock.class)
                .forEach((name, type) -> assertInstanceOf(type, ForgeRegistries.BLOCKS.getValue(id(name)), name));
        for (String lily : "bud small stem pad_center pad_north pad_north_east pad_east pad_south_east pad_south pad_south_west pad_west pad_north_west".split(" "))
            assertNotNull(ForgeRegistries.BLOCKS.getValue(id("giant_lily_" + lily)), lily);
        // The cast assumes each item is a BlockItem; deadly_nightshade uses one name for both the
        // item and the block it places.
        Map.of("item_corpse_flower_seeds", "corpse_flower", "item_flytrap_seeds", "flytrap",
                "item_giant_lily_seeds", "giant_lily_bud", "deadly_nightshade", "deadly_nightshade")
                .forEach((item, block) -> assertSame(ForgeRegistries.BLOCKS.getValue(id(block)), ((BlockItem) ForgeRegistries.ITEMS.getValue(id(item))).getBlock(), item));
        for (String type : "entity_corpse_flower entity_flytrap potted_entity_corpse_flower potted_entity_flytrap".split(" "))
            assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id(type)), type);
        for (String type : "corpse_flower_particles deadly_nightshade_particles".split(" "))
            assertInstanceOf(SimpleParticleType.class, ForgeRegistries.PARTICLE_TYPES.getValue(id(type)), type);

        BlockPos pos = new BlockPos(0, 0, 0);
        Map.of("item_corpse_flower_seeds", "potted_corpse_flower", "item_flytrap_seeds", "potted_flytrap").forEach((seeds, potted) -> {
            // Resets the origin to a plain flower pot before each seed, since the previous pass
            // left a potted block there.
            game.level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 3);
            assertEquals(SUCCESS, game.use(pos, new ItemStack(ForgeRegistries.ITEMS.getValue(id(seeds)))));
            assertSame(ForgeRegistries.BLOCKS.getValue(id(potted)), game.level.m_8055_(pos).m_60734_());
        });
    }
}
