/*
 * Tests the giant lily's growth stages in LilyScene's pond by random-ticking the bud, the block
 * above the stem and the small lily in turn. It also covers a bud under a vanilla lily pad or a
 * second layer of water. It checks the rule that a small lily opens only when every block of its
 * ring can be replaced.
 */
package net.cydetro.broglisplants;

import static net.cydetro.broglisplants.block.BroglisPlantsBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class GiantLilyGrowthTest extends LilyScene {
    @Test
    void seedsGrowIntoBudStemSmallLilyAndPad() throws Exception {
        pond(1);
        is(Y1, GIANT_LILY_BUD.get(), true);
        // One tick turns the waterlogged bud at Y1 into a waterlogged stem and puts a dry bud
        // above it at Y2, which is air in a one-deep pond.
        tick(Y1);
        is(Y1, GIANT_LILY_STEM.get(), true);
        is(Y2, GIANT_LILY_BUD.get(), false);
        tick(Y2);
        is(Y2, GIANT_LILY_SMALL.get());
        // The second tick opens the full pad: the center at Y2 and each part(i) holding
        // parts().get(i).
        tick(Y2);
        is(Y2, GIANT_LILY_PAD_CENTER.get());
        for (int i = 0; i < 8; i++) is(part(i), parts().get(i));
    }

    @Test
    void waterloggedBudUnderLilyPadOrWaterGrowsStem() throws Exception {
        pond(1);
        set(Y2, LILY_PAD);
        // A vanilla lily pad at Y2 does not stop the stem; the bud above replaces it and is dry.
        tick(Y1);
        is(Y1, GIANT_LILY_STEM.get(), true);
        is(Y2, GIANT_LILY_BUD.get(), false);

        // With water up to Y2, the bud that grows there is waterlogged too.
        pond(2);
        tick(Y1);
        is(Y1, GIANT_LILY_STEM.get(), true);
        is(Y2, GIANT_LILY_BUD.get(), true);
    }

    @Test
    void smallLilyOpensOnlyWhenAllNeighboursReplaceable() throws Exception {
        pond(1);
        tick(Y1, Y2);
        set(part(0), LILY_PAD);
        set(part(5), DIRT);
        // Dirt at the south-west part blocks opening, so after the tick the center and all eight
        // parts are unchanged, the lily pad at north included.
        List<BlockState> before = ring();
        tick(Y2);
        assertEquals(before, ring());

        set(part(5), AIR);
        // With the dirt gone, the pad opens and also replaces the vanilla lily pad at north, so
        // both air and a lily pad count as replaceable.
        tick(Y2);
        is(Y2, GIANT_LILY_PAD_CENTER.get());
        is(part(0), GIANT_LILY_PAD_NORTH.get());
        is(part(5), GIANT_LILY_PAD_SOUTH_WEST.get());
    }

    List<BlockState> ring() {
        // The center comes first and the eight parts follow in OFFSETS order, so equal lists mean
        // no block in the pad's area changed.
        List<BlockState> states = new ArrayList<>(List.of(at(Y2)));
        for (int i = 0; i < 8; i++) states.add(at(part(i)));
        return states;
    }
}
