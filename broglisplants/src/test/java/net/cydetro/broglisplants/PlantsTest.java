/*
 * Tests the corpse flower and the flytrap through a Plant record that bundles each plant's block,
 * seed item, soil, age property and final age. The constructor creates a Game before reading any
 * RegistryObject. Each test makes its own Game and drives it with random ticks, bone meal,
 * animateTick, walking entities and level ticks. lifeCycle is the shared growth path, and the
 * flytrap tests follow damage, item eating and the game events the level logs.
 */
package net.cydetro.broglisplants;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.block.custom.*;
import net.cydetro.broglisplants.block.entity.*;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import org.junit.jupiter.api.Test;
import standin.Game;

class PlantsTest {
    /**
     * max is the final age. lifeCycle expects exactly max seed drops once the plant has sat at
     * that age.
     */
    record Plant(Block block, Item seeds, Block soil, IntegerProperty age, int max) {
        BlockPos plant(Game game, BlockPos soilPos) {
            game.level.m_7731_(soilPos, soil.m_49966_(), 3);
            // The seeds go on the soil block, and the plant must appear one block up; the returned
            // position is the plant's.
            assertEquals(SUCCESS, game.use(soilPos, new ItemStack(seeds)));
            assertSame(block, PlantsTest.block(game, soilPos.m_7494_()));
            return soilPos.m_7494_();
        }

        int age(Game game, BlockPos pos) {
            return game.level.m_8055_(pos).m_61143_(age);
        }

        int tickTo(Game game, BlockPos pos, int target) {
            // Ticks are capped at 4000, so a plant that never reaches target ends the loop. The
            // caller's assertEquals then reports the age it got.
            for (int i = 0; i < 4000 && age(game, pos) < target; i++) game.level.randomTick(pos);
            return age(game, pos);
        }

        long drops(Game game) {
            return game.level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == seeds).count();
        }
    }

    static Block block(Game game, BlockPos pos) {
        return game.level.m_8055_(pos).m_60734_();
    }

    /**
     * The non-empty check comes first because allMatch is true on an empty list, which would let a
     * plant that emits nothing pass.
     */
    static void onlyParticles(Game game, Object type) {
        assertFalse(game.level.particles.isEmpty());
        assertTrue(game.level.particles.stream().allMatch(p -> p.type() == type));
    }

    final Plant flower, trap;
    final BlockPos origin = new BlockPos(0, 0, 0);

    PlantsTest() throws Exception {
        new Game();
        // The corpse flower ends at age 2 on f_50599_; the flytrap ends at age 3 on f_220864_.
        flower = new Plant(BroglisPlantsBlocks.CORPSE_FLOWER.get(), BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get(), Blocks.f_50599_, CorpseFlowerBlock.AGE, 2);
        trap = new Plant(BroglisPlantsBlocks.FLYTRAP.get(), BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get(), Blocks.f_220864_, FlytrapBlock.AGE, 3);
    }

    Object lifeCycle(Plant p) throws Exception {
        Game game = new Game();
        BlockPos pos = p.plant(game, origin);
        // Growing to max - 1 first (age 1 for the corpse flower, 2 for the flytrap) proves no seed
        // falls before the final age.
        assertEquals(p.max() - 1, p.tickTo(game, pos, p.max() - 1));
        assertEquals(0, p.drops(game));
        assertEquals(p.max(), p.tickTo(game, pos, p.max()));
        // 300 more ticks must leave the age at max and the drops at exactly max, so dropping stops
        // after max seeds instead of going on with every tick.
        for (int i = 0; i < 300; i++) game.level.randomTick(pos);
        assertEquals(p.max(), p.age(game, pos));
        assertEquals(p.max(), p.drops(game));
        // Returns the block entity at the plant so each test can cast it and read seedsDropped.
        return game.level.m_7702_(pos);
    }

    @Test
    void corpseFlowerBloomsDropsTwoSeedsThenReachesAgeTwo() throws Exception {
        assertEquals(2, ((EntityCorpseFlower) lifeCycle(flower)).seedsDropped);
    }

    @Test
    void flytrapGrowsDropsThreeSeedsThenReachesAgeThree() throws Exception {
        assertEquals(3, ((EntityFlytrap) lifeCycle(trap)).seedsDropped);
    }

    @Test
    void plantingRefusedOffItsSoilAndFacesAwayFromPlayer() throws Exception {
        Game game = new Game();
        int x = 0;
        for (Plant p : List.of(flower, trap)) {
            for (Block soil : List.of(Blocks.f_50493_, Blocks.f_50599_, Blocks.f_220864_)) {
                // Skips the plant's own soil, so each plant is tried on the other two of the three
                // soils.
                if (soil == p.soil()) continue;
                // x grows by 2 for every position in this test, refused soils and facing checks
                // alike. For the corpse flower the refused soils land at x = 2 and 4 and its four
                // facings at 6 to 12.
                BlockPos pos = new BlockPos(x += 2, 0, 0);
                game.level.m_7731_(pos, soil.m_49966_(), 3);
                assertEquals(FAIL, game.use(pos, new ItemStack(p.seeds())));
                assertSame(Blocks.f_50016_, block(game, pos.m_7494_()));
            }
            for (Direction d : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
                game.player.facing = d;
                BlockPos pos = p.plant(game, new BlockPos(x += 2, 0, 0));
                // For each direction the plant's facing must equal d.m_122424_(). Both plants are
                // read through CorpseFlowerBlock.FACING, so the flytrap's states must carry that
                // same property.
                assertEquals(d.m_122424_(), game.level.m_8055_(pos).m_61143_(CorpseFlowerBlock.FACING));
            }
        }
    }

    @Test
    void growsOnlyInLightOfNineOrMore() throws Exception {
        for (Plant p : List.of(flower, trap)) {
            Game game = new Game();
            BlockPos pos = p.plant(game, origin);
            // At light 8, 500 random ticks must not age the plant; at 9, one age step must come
            // within tickTo's cap.
            game.level.setLight(8);
            for (int i = 0; i < 500; i++) game.level.randomTick(pos);
            assertEquals(0, p.age(game, pos));
            game.level.setLight(9);
            assertEquals(1, p.tickTo(game, pos, 1));
        }
    }

    @Test
    void boneMealAddsOneAgeUntilTheFinalAgeWhereNothingChanges() throws Exception {
        for (Plant p : List.of(flower, trap)) {
            Game game = new Game();
            BlockPos pos = p.plant(game, origin);
            // Each bone meal use returns SUCCESS and adds exactly one age, from 1 up to max.
            for (int age = 1; age <= p.max(); age++) {
                assertEquals(SUCCESS, game.use(pos, new ItemStack(Items.f_42499_)));
                assertEquals(age, p.age(game, pos));
            }
            // At max, bone meal returns PASS. 300 random ticks afterwards leave zero drops, unlike
            // lifeCycle, where random ticks reached max and max seeds fell.
            assertEquals(PASS, game.use(pos, new ItemStack(Items.f_42499_)));
            for (int i = 0; i < 300; i++) game.level.randomTick(pos);
            assertEquals(p.max(), p.age(game, pos));
            assertEquals(0, p.drops(game));
        }
    }

    @Test
    void corpseFlowerNauseatesPlayersNotFrogs() throws Exception {
        Game game = new Game();
        BlockPos pos = flower.plant(game, origin);
        Frog frog = new Frog(game.level);
        // The player and the frog both walk onto the plant, but only the player may gain an
        // effect.
        game.walk(game.player, pos);
        game.walk(frog, pos);
        assertEquals(1, game.player.getActiveEffects().size());
        MobEffectInstance nausea = game.player.getActiveEffects().iterator().next();
        assertSame(MobEffects.f_19604_, nausea.effect());
        // Amplifier 4 is the stored value, which the game shows as level 5.
        assertEquals(4, nausea.amplifier());
        assertTrue(frog.getActiveEffects().isEmpty());
    }

    @Test
    void corpseFlowerPollenOnlyFromAgeOne() throws Exception {
        Game game = new Game();
        BlockPos pos = flower.plant(game, origin);
        // At age 0 nothing appears in 200 animate ticks. One bone meal takes it to age 1, after
        // which only CORPSE_FLOWER_PARTICLES may appear.
        for (int i = 0; i < 200; i++) game.level.animateTick(pos);
        assertTrue(game.level.particles.isEmpty());
        game.use(pos, new ItemStack(Items.f_42499_));
        for (int i = 0; i < 200; i++) game.level.animateTick(pos);
        onlyParticles(game, BroglisPlantsParticles.CORPSE_FLOWER_PARTICLES.get());
    }

    @Test
    void corpseFlowerDropsWhenPodzolIsBroken() throws Exception {
        Game game = new Game();
        BlockPos pos = flower.plant(game, origin);
        assertTrue(game.breakBlock(origin));
        assertSame(Blocks.f_50016_, block(game, pos));
        // One entity only, and it holds corpse flower seeds, so breaking the soil leaves no other
        // item entity.
        assertEquals(1, game.level.getEntities().size());
        assertEquals(1, flower.drops(game));
    }

    @Test
    void flytrapHurtsAllButFrogsAndItsSeedsAndEatsItems() throws Exception {
        Game game = new Game();
        BlockPos pos = trap.plant(game, origin);
        Frog frog = new Frog(game.level);
        // Both item entities start at the origin, and walk then moves each onto the plant.
        ItemEntity seeds = new ItemEntity(game.level, 0, 0, 0, new ItemStack(trap.seeds()));
        ItemEntity meal = new ItemEntity(game.level, 0, 0, 0, new ItemStack(Items.f_42499_));
        float player = game.player.getHealth(), frogHp = frog.getHealth(), seedHp = seeds.getHealth(), mealHp = meal.getHealth();
        for (var e : List.of(game.player, frog, seeds, meal)) game.walk(e, pos);
        // One pass costs the player and the bone meal item 0.5 health each, while the frog and the
        // seed item keep theirs.
        assertEquals(player - 0.5f, game.player.getHealth());
        assertEquals(mealHp - 0.5f, meal.getHealth());
        // The hurt bone meal item must be removed within 40 level ticks.
        for (int i = 0; i < 40 && !meal.isRemoved(); i++) game.level.tick();
        assertTrue(meal.isRemoved());
        assertEquals(frogHp, frog.getHealth());
        assertEquals(seedHp, seeds.getHealth());
    }

    @Test
    void flytrapReportsSomethingEnteringOnceAndItsLeaving() throws Exception {
        Game game = new Game();
        BlockPos pos = trap.plant(game, origin);
        ItemEntity meal = new ItemEntity(game.level, 0, 0, 0, new ItemStack(Items.f_42499_));
        game.walk(meal, pos);
        // After 60 ticks the item must be gone, and the game event lines must be exactly one
        // block_activate and then one block_deactivate for this position.
        for (int i = 0; i < 60; i++) game.level.tick();
        assertTrue(meal.isRemoved());
        assertEquals(List.of("game event block_activate at " + pos, "game event block_deactivate at " + pos),
                game.level.log.stream().filter(line -> line.startsWith("game event")).toList());
    }
}
