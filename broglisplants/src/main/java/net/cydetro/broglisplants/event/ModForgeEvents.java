/*
 * Reacts to Forge block-break events for the giant lily parts by writing a waterlogged
 * GIANT_LILY_BUD with flag 2, reading the state at the broken position first. Bud, small and
 * center parts place a bud directly below when the material under them fails m_76333_. A stem
 * turns into a bud in place, and the event is cancelled under that same material test. Each outer
 * pad part places a bud one block down, shifted one step toward the opposite compass side, which
 * for each offset shown is where the center column sits.
 */
package net.cydetro.broglisplants.event;

import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.block.custom.GiantLilyBudBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings("deprecation")
@Mod.EventBusSubscriber(modid = "broglisplants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModForgeEvents {

    @SubscribeEvent
    public static void blockBreakEvent(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        // The state is read from the level at the event position, so every test below matches the
        // block being broken.
        BlockState state = event.getLevel().m_8055_(pos);
        BlockState belowState = event.getLevel().m_8055_(pos.m_7495_());
        Material material = belowState.m_60767_();
        if ((state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_BUD.get())
                || state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_SMALL.get())
                || state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER.get())) && !material.m_76333_())
            event.getLevel().m_7731_(pos.m_7495_(), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_STEM.get())) {
            // This sets cancellation both ways: cancelled when m_76333_ is false, explicitly not
            // cancelled otherwise. The bud write on the next line runs in both cases.
            event.setCanceled(!material.m_76333_());
            event.getLevel().m_7731_(event.getPos(), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        }
        // Offsets point back toward the center. A north pad at (5, 63, 5) puts the bud at (5, 62,
        // 6), because north is negative z and this adds +1 on z.
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_NORTH.get()))
            event.getLevel().m_7731_(pos.m_7918_(0, -1, 1), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_NORTH_EAST.get()))
            event.getLevel().m_7731_(pos.m_7918_(-1, -1, 1), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_EAST.get()))
            event.getLevel().m_7731_(pos.m_7918_(-1, -1, 0), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_SOUTH_EAST.get()))
            event.getLevel().m_7731_(pos.m_7918_(-1, -1, -1), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_SOUTH.get()))
            event.getLevel().m_7731_(pos.m_7918_(0, -1, -1), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_SOUTH_WEST.get()))
            event.getLevel().m_7731_(pos.m_7918_(1, -1, -1), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_WEST.get()))
            event.getLevel().m_7731_(pos.m_7918_(1, -1, 0), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
        if (state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_PAD_NORTH_WEST.get()))
            event.getLevel().m_7731_(pos.m_7918_(1, -1, 1), BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(GiantLilyBudBlock.WATERLOGGED, true), 2);
    }
}
