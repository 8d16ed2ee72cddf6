/*
 * Gives the corpse flower a potted form that keeps the parent flower's other behaviour. The potted
 * form sits in a small box, survives anywhere, cannot be fertilized or randomly ticked, breaks
 * when pushed, and uses its own block entity type. Using it with an empty hand, or while holding
 * one particular item, turns the block into a vanilla block and hands back corpse flower seeds. On
 * the client it shows rising particles from its center.
 */
package net.cydetro.broglisplants.block.custom;

import javax.annotation.Nullable;

import net.cydetro.broglisplants.block.BroglisPlantsBlockEntities;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PottedCorpseFlowerBlock extends CorpseFlowerBlock {

    /**
     * A 6×6×6-pixel box from 5 to 11 on x and z, rising 6 pixels from the floor.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);

    public PottedCorpseFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get();
    }

    /**
     * Always true, so the block never breaks from losing support below.
     */
    @Override
    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        return true;
    }

    /**
     * Two ways to take the flower out are tried in order. An empty hand gets the seeds put
     * straight into that hand. Holding the specific item leaves that stack alone and adds the
     * seeds to the inventory instead. Both turn the block into the same vanilla block with flag 2,
     * and any other item falls through to the parent handling.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        if (heldItem.m_41619_()){
            level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 2);
            player.m_21008_(hand, BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }
        
        else if (heldItem.m_150930_(Items.f_42499_)) {
            level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 2);

            player.m_36356_(BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }

        return super.m_6227_(state, level, pos, player, hand, hit);

    }


    /**
     * Pistons destroy the pot instead of moving it.
     */
    @Override
    public PushReaction m_5537_(BlockState state) {
        return PushReaction.DESTROY;
    }

    /**
     * Not a valid fertilizing target, and the success check below also returns false, so
     * fertilizing never grows the potted flower.
     */
    @Override
    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    /**
     * Not randomly ticked, so any growth the parent does on random ticks stops once potted.
     */
    @Override
    public boolean m_6724_(BlockState state) {
        return false;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource source, BlockPos pos, BlockState state) {
        return false;
    }

    /**
     * Creates the block entity from the potted type rather than the parent's.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return BroglisPlantsBlockEntities.POTTED_ENTITY_CORPSE_FLOWER.get().m_155264_(pos, state);
    }


    /**
     * Client display tick: a particle appears only when the random float exceeds 0.75, about one
     * call in four. The offset is 0.1 plus up to 0.1, so a draw of 0.5 gives 0.15 and puts the
     * particle at 0.5 on both x and z. It starts half a block up and drifts upward at 0.02. The
     * same offset on both axes keeps every particle on the block's diagonal, between 0.45 and
     * 0.55.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {

        float chanceForParticles = 0.75F;

        if (chanceForParticles < rand.m_188501_()) {
            double distOffset = (level.f_46441_.m_188500_() * .1D) + 0.1D;

            level.m_7106_(
                    BroglisPlantsParticles.CORPSE_FLOWER_PARTICLES.get(),
                    pos.m_123341_() + 0.35D + distOffset,
                    pos.m_123342_() + 0.5D,
                    pos.m_123343_() + 0.35D + distOffset,
                    0.0D,
                    0.02D,
                    0.0D
            );
        }
    }

}
