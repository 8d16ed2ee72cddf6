/*
 * Tests breaking parts of a giant lily. Breaking the center, any of the eight edge parts or the
 * small lily leaves a waterlogged bud at Y1. A stem at Y2 resting on another stem refuses to break
 * and reverts to a bud, while a stem or bud on dirt breaks and leaves water.
 */
package net.cydetro.broglisplants;

import static net.cydetro.broglisplants.block.BroglisPlantsBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GiantLilyRegrowthTest extends LilyScene {
    @Test
    void breakingCenterRegrowsBudUnderIt() throws Exception {
        pad();
        assertTrue(g.breakBlock(Y2));
        is(Y1, GIANT_LILY_BUD.get(), true);
        is(Y2, AIR);
    }

    @Test
    void budAndSmallLilyRegrowOverStemButNotOverDirt() throws Exception {
        pond(1);
        tick(Y1);
        // Breaking the new bud at Y2 turns the stem below back into a waterlogged bud.
        assertTrue(g.breakBlock(Y2));
        is(Y1, GIANT_LILY_BUD.get(), true);
        tick(Y1, Y2);
        is(Y2, GIANT_LILY_SMALL.get());
        assertTrue(g.breakBlock(Y2));
        is(Y1, GIANT_LILY_BUD.get(), true);
        // The bud at Y1 stands on dirt, so breaking it goes through and water takes its place.
        assertTrue(g.breakBlock(Y1));
        is(Y0, DIRT);
        is(Y1, WATER);
    }

    @Test
    void stemBreakCancelledOverStemGoesThroughOverDirt() throws Exception {
        pond(2);
        tick(Y1, Y2);
        is(Y2, GIANT_LILY_STEM.get(), true);
        // Over a stem, breaking the upper stem is refused: breakBlock returns false and Y2 becomes
        // a waterlogged bud.
        assertFalse(g.breakBlock(Y2));
        is(Y2, GIANT_LILY_BUD.get(), true);
        is(Y1, GIANT_LILY_STEM.get(), true);
        assertTrue(g.breakBlock(Y1));
        is(Y1, WATER);
    }

    @Test
    void breakingEachPadPartRegrowsBudUnderCenter() throws Exception {
        for (int i = 0; i < 8; i++) {
            // pad() builds a fresh Game each round, so every part is broken on an intact pad.
            pad();
            assertTrue(g.breakBlock(part(i)));
            is(Y1, GIANT_LILY_BUD.get(), true);
        }
    }
}
