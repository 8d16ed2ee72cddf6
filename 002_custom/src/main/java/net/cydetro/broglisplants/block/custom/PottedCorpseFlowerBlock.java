/*
 * Defines a potted variant of CorpseFlowerBlock with a smaller shape, placement that is never
 * refused, and no growth. Using it with an empty hand replaces it with the Blocks.f_50276_ default
 * state and puts the corpse flower seeds into that hand. Using it with an item that matches
 * Items.f_42499_ does the same replacement but hands the seeds over through m_36356_ and leaves
 * the held stack alone. Any other item goes to the parent's m_6227_. Now and then it emits corpse
 * flower particles just above the pot.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PottedCorpseFlowerBlock extends CorpseFlowerBlock {
    /**
     * A 6×6 footprint centred in the block, 6 units tall.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);

    public PottedCorpseFlowerBlock(Properties pProperties) {
        super(pProperties);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Returns true without looking at the block below, unlike a check based on the ground.
        return true;
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // The empty-hand check comes first, so m_21008_ fills the hand slot that is known to be
        // empty.
        if (stack.m_41619_()) {
            pLevel.m_7731_(pPos, Blocks.f_50276_.m_49966_(), 2);
            pPlayer.m_21008_(pHand, BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }
        else if (stack.m_150930_(Items.f_42499_)) {
            pLevel.m_7731_(pPos, Blocks.f_50276_.m_49966_(), 2);
            // The held stack is not changed on this path; only the seeds are given.
            pPlayer.m_36356_(BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    public PushReaction m_5537_(BlockState pState) {
        return PushReaction.DESTROY;
    }

    //GROWING CODE

    public boolean m_7370_(BlockGetter pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        // These three growth overrides all return false, whatever the age.
        return false;
    }

    public boolean m_214167_(Level pLevel, RandomSource pRand, BlockPos pPos, BlockState pState) {
        return false;
    }

    public boolean m_6724_(BlockState pState) {
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Builds its block entity from POTTED_ENTITY_CORPSE_FLOWER, not from the type the parent
        // uses.
        return BroglisPlantsBlockEntities.POTTED_ENTITY_CORPSE_FLOWER.get().m_155264_(pPos, pState);
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        float f = 0.75f;
        // A particle is spawned only when the roll exceeds 0.75.
        if (f < pRandom.m_188501_()) {
            // d1 = roll × 0.1 + 0.1. Example: a roll of 0.5 gives 0.15, so x and z sit 0.5 past
            // the block corner. The same d1 moves both axes, so particles fall along the diagonal.
            double d1 = pLevel.f_46441_.m_188500_() * 0.1d + 0.1d;
            pLevel.m_7106_(BroglisPlantsParticles.CORPSE_FLOWER_PARTICLES.get(), (double) pPos.m_123341_() + 0.35D + d1, (double) pPos.m_123342_() + 0.5D, (double) pPos.m_123343_() + 0.35D + d1, 0.0D, 0.02D, 0.0D );
        }
    }
}
