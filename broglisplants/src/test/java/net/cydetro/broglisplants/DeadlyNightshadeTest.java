/*
 * Tests deadly nightshade in a Game world. The plant helper sets a soil block and uses the
 * nightshade item on it, and each test reads back the block one above. One test follows a single
 * plant on dirt through its stew effect, its particles and its drop when the soil is broken. The
 * other tries four soils side by side and expects success on only the first two.
 */
package net.cydetro.broglisplants;

import static net.cydetro.broglisplants.PlantsTest.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;
import standin.Game;

class DeadlyNightshadeTest {
    /**
     * Uses the item on the soil itself, so the returned result is whether the block above could be
     * placed.
     */
    static InteractionResult plant(Game game, BlockPos pos, Block soil) {
        game.level.m_7731_(pos, soil.m_49966_(), 3);
        return game.use(pos, new ItemStack(BroglisPlantsItems.DEADLY_NIGHTSHADE.get()));
    }

    @Test
    void onDirtItGivesOffParticlesCarriesPoisonAndPopsOffWhenTheSoilBreaks() throws Exception {
        Game game = new Game();
        BlockPos soil = new BlockPos(0, 0, 0), pos = soil.m_7494_();
        assertEquals(SUCCESS, plant(game, soil, Blocks.f_50493_));
        Block block = block(game, pos);
        assertSame(BroglisPlantsBlocks.DEADLY_NIGHTSHADE.get(), block);
        assertSame(MobEffects.f_19614_, ((FlowerBlock) block).getSuspiciousStewEffect());
        // 200 animate ticks give the block many chances to emit, so onlyParticles' non-empty check
        // has something to find.
        for (int i = 0; i < 200; i++) game.level.animateTick(pos);
        onlyParticles(game, BroglisPlantsParticles.DEADLY_NIGHTSHADE_PARTICLES.get());
        // Breaking the soil must take the plant above with it, leaving air at pos.
        assertTrue(game.breakBlock(soil));
        assertSame(Blocks.f_50016_, block(game, pos));
        // Exactly one entity is expected and it must hold the nightshade item, so no other item
        // entity may appear in this world.
        assertEquals(1, game.level.getEntities().size());
        assertSame(BroglisPlantsItems.DEADLY_NIGHTSHADE.get(), ((ItemEntity) game.level.getEntities().get(0)).m_32055_().m_41720_());
    }

    @Test
    void standsOnDirtTagSoilOnly() throws Exception {
        Game game = new Game();
        int x = 0;
        for (Block soil : List.of(Blocks.f_50599_, Blocks.f_220864_, Blocks.f_50196_, Blocks.f_50276_)) {
            // x steps by 2 per soil, giving columns 2, 4, 6 and 8, so no two trial spots are
            // neighbours.
            BlockPos pos = new BlockPos(x += 2, 0, 0);
            // Only the first two soils may hold the plant. The other two, including the block
            // PottedPlantTest uses as a pot, must return FAIL and leave the block above unchanged.
            boolean dirt = soil == Blocks.f_50599_ || soil == Blocks.f_220864_;
            assertEquals(dirt ? SUCCESS : FAIL, plant(game, pos, soil));
            assertEquals(dirt, block(game, pos.m_7494_()) == BroglisPlantsBlocks.DEADLY_NIGHTSHADE.get());
        }
    }
}
