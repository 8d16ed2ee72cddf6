/*
 * Tests that a lily falls apart when its stem is replaced and stays up when it is not. Replacing
 * the stem at Y1 with water clears the pad or small lily and drops one seed entity per removed
 * block, nine for a full pad.
 */
package net.cydetro.broglisplants;

import static net.cydetro.broglisplants.block.BroglisPlantsBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GiantLilySurvivalTest extends LilyScene {
    @Test
    void padLosingItsStemFallsApartIntoSeeds() throws Exception {
        pad();
        // Setting Y1 directly with flag 3 makes the lily react, unlike LilyScene.set.
        g.level.m_7731_(Y1, WATER.m_49966_(), 3);
        is(Y2, AIR);
        for (int i = 0; i < 8; i++) is(part(i), AIR);
        assertEquals(9, seeds());
    }

    @Test
    void eachPartStaysWhileCenterIsAtItsOffset() throws Exception {
        pad();
        // Dirt on top of every part must leave the pad whole and drop nothing. A part stays while
        // the center stands at its offset, whatever lies above it.
        for (int i = 0; i < 8; i++) g.level.m_7731_(part(i).m_7494_(), DIRT.m_49966_(), 3);
        is(Y2, GIANT_LILY_PAD_CENTER.get());
        for (int i = 0; i < 8; i++) is(part(i), parts().get(i));
        assertEquals(0, seeds());
    }

    @Test
    void smallLilyLosingItsStemDropsSeeds() throws Exception {
        pond(1);
        tick(Y1, Y2);
        g.level.m_7731_(Y1, WATER.m_49966_(), 3);
        is(Y2, AIR);
        assertEquals(1, seeds());
    }
}
