/*
 * Shared scene for the giant lily tests: a single water column at x = 0, z = 0 over dirt at Y0,
 * with seeds used on the dirt. It adds helpers to place blocks, random-tick positions and assert
 * what stands where. pond or pad must run first, since every other helper works on the Game they
 * store in g. part(i) and parts().get(i) share one index, so part(i) is where that block should
 * stand.
 */
package net.cydetro.broglisplants;

import static net.cydetro.broglisplants.block.BroglisPlantsBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.cydetro.broglisplants.block.custom.GiantLilyBudBlock;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import standin.Game;

abstract class LilyScene {
    /**
     * The bud and stem grow at Y1 and the small lily and pad center at Y2.
     */
    static final BlockPos Y0 = new BlockPos(0, 0, 0), Y1 = Y0.m_7494_(), Y2 = Y1.m_7494_();
    static final Block AIR = Blocks.f_50016_, WATER = Blocks.f_49990_, DIRT = Blocks.f_50493_, LILY_PAD = Blocks.f_50196_;
    // N, NE, E, SE, S, SW, W, NW as (dx, dz)
    static final int[][] OFFSETS = {{0, -1}, {1, -1}, {1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}};
    Game g;

    static List<Block> parts() {
        return List.of(GIANT_LILY_PAD_NORTH.get(), GIANT_LILY_PAD_NORTH_EAST.get(), GIANT_LILY_PAD_EAST.get(),
                GIANT_LILY_PAD_SOUTH_EAST.get(), GIANT_LILY_PAD_SOUTH.get(), GIANT_LILY_PAD_SOUTH_WEST.get(),
                GIANT_LILY_PAD_WEST.get(), GIANT_LILY_PAD_NORTH_WEST.get());
    }

    static BlockPos part(int i) {
        // Each part sits on the center's level, offset only in x and z. part(3), for example, is
        // Y2 moved by (1, 0, 1), giving (1, 2, 1).
        return Y2.m_7918_(OFFSETS[i][0], 0, OFFSETS[i][1]);
    }

    // dirt at y0, water from y1 to top, giant lily seeds used on the dirt
    void pond(int top) throws Exception {
        // Each call starts a new Game, so a test can rebuild the pond and drop earlier state, as
        // the pond(2) call after pond(1) does.
        g = new Game();
        set(Y0, DIRT);
        for (int y = 1; y <= top; y++) set(new BlockPos(0, y, 0), WATER);
        // The seeds are used on the dirt, so the bud appears at Y1 inside the water.
        g.use(Y0, new ItemStack(BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get()));
    }

    void pad() throws Exception {
        pond(1);
        // Three ticks in order: the bud at Y1 becomes a stem with a bud above, that bud becomes a
        // small lily, and the small lily opens the full pad.
        tick(Y1, Y2, Y2);
    }

    void set(BlockPos p, Block b) {
        // Scenery goes through flag 18 here, whereas GiantLilySurvivalTest sets blocks with flag 3
        // where it expects the lily to react.
        g.level.m_7731_(p, b.m_49966_(), 18);
    }

    void tick(BlockPos... ps) {
        for (BlockPos p : ps) g.level.randomTick(p);
    }

    BlockState at(BlockPos p) {
        return g.level.m_8055_(p);
    }

    void is(BlockPos p, Block b) {
        assertTrue(at(p).m_60713_(b), p + " is " + at(p));
    }

    /**
     * Reads GiantLilyBudBlock.WATERLOGGED from whatever block is there, so it suits only blocks
     * whose states carry that property, as the bud and stem here do.
     */
    void is(BlockPos p, Block b, boolean wet) {
        is(p, b);
        assertEquals(wet, at(p).m_61143_(GiantLilyBudBlock.WATERLOGGED), p + " waterlogged");
    }

    /**
     * Counts item entities holding giant lily seeds, one per entity whatever its stack size. A pad
     * that breaks into nine entities therefore counts as 9.
     */
    long seeds() {
        return g.level.getEntities().stream().filter(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get()).count();
    }
}
