/*
 * Tests the potted corpse flower and flytrap. potted places the pot block at the origin and uses a
 * seed item on it, which must succeed. Three tests run the same checks for both seed items: taking
 * the plant out by hand, taking it out with bone meal, and leaving it alone. The last two cover
 * the potted flytrap's harmlessness and the potted corpse flower's particles. The constructor
 * builds a Game before reading the item RegistryObjects.
 */
package net.cydetro.broglisplants;

import static net.cydetro.broglisplants.PlantsTest.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import standin.Game;

class PottedPlantTest {
    final BlockPos pos = new BlockPos(0, 0, 0);
    final List<Item> seeds;

    PottedPlantTest() throws Exception {
        new Game();
        seeds = List.of(BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get(), BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get());
    }

    Game potted(Item seed) throws Exception {
        Game game = new Game();
        game.level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 3);
        // The seed is used on the pot itself, not on soil, so success rests on the pot accepting
        // this item.
        assertEquals(SUCCESS, game.use(pos, new ItemStack(seed)));
        return game;
    }

    @Test
    void emptyHandTakesTheSeedsIntoTheHandAndLeavesThePot() throws Exception {
        for (Item seed : seeds) {
            Game game = potted(seed);
            // An empty hand takes the plant back: the pot remains and the main hand then holds the
            // same seed item.
            assertEquals(SUCCESS, game.use(pos, ItemStack.EMPTY));
            assertSame(Blocks.f_50276_, block(game, pos));
            assertSame(seed, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        }
    }

    @Test
    void boneMealEmptiesThePotIntoTheInventory() throws Exception {
        for (Item seed : seeds) {
            Game game = potted(seed);
            // Bone meal also empties the pot, but the seeds go into the inventory as its only
            // entry, not into the hand.
            assertEquals(SUCCESS, game.use(pos, new ItemStack(Items.f_42499_)));
            assertSame(Blocks.f_50276_, block(game, pos));
            assertEquals(1, game.player.inventory.size());
            assertSame(seed, game.player.inventory.get(0).m_41720_());
        }
    }

    @Test
    void otherItemsAndRandomTicksLeaveThePottedPlantAsItIs() throws Exception {
        for (Item seed : seeds) {
            Game game = potted(seed);
            BlockState before = game.level.m_8055_(pos);
            // Nightshade is refused with FAIL. The 500 random ticks after it must leave the very
            // same state object and no entities, so the potted plant neither ages nor drops.
            assertEquals(FAIL, game.use(pos, new ItemStack(BroglisPlantsItems.DEADLY_NIGHTSHADE.get())));
            for (int i = 0; i < 500; i++) game.level.randomTick(pos);
            assertSame(before, game.level.m_8055_(pos));
            assertTrue(game.level.getEntities().isEmpty());
        }
    }

    @Test
    void pottedFlytrapHurtsNothing() throws Exception {
        Game game = potted(seeds.get(1));
        float health = game.player.getHealth();
        // Walking onto the potted flytrap costs no health over 40 ticks, yet exactly one
        // block_activate is still logged at the pot.
        game.walk(game.player, pos);
        for (int i = 0; i < 40; i++) game.level.tick();
        assertEquals(health, game.player.getHealth());
        assertEquals(1, game.level.log.stream().filter(line -> line.equals("game event block_activate at " + pos)).count());
    }

    @Test
    void pottedCorpseFlowerGivesOffPollenAtAgeZero() throws Exception {
        Game game = potted(seeds.get(0));
        // The potted corpse flower gives off its particles at age 0, while the planted one needs
        // age 1 first, as PlantsTest checks.
        for (int i = 0; i < 200; i++) game.level.animateTick(pos);
        onlyParticles(game, BroglisPlantsParticles.CORPSE_FLOWER_PARTICLES.get());
    }
}
