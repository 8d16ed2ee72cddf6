/*
 * Defines a potted flytrap that keeps the parent's pressure detection but hurts nothing. Its touch
 * handler deals 0 damage to every entity, then on the server calls the inherited checkPressed when
 * the stored signal is 0, so the inherited recheck cycle and game events still run. Using it with
 * an empty hand, or an item matching Items.f_42499_, turns it into the Blocks.f_50276_ default
 * state and gives flytrap seeds. The growth-related overrides return false, and the shape is
 * reduced to the pot.
 */
package net.cydetro.broglisplants.block.custom;

import javax.annotation.Nullable;

import net.cydetro.broglisplants.block.BroglisPlantsBlockEntities;
import net.cydetro.broglisplants.block.entity.EntityFlytrap;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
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

public class PottedFlytrapBlock extends FlytrapBlock {
    /**
     * Same 6×6 by 6 box as the potted corpse flower.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);
    public PottedFlytrapBlock(Sensitivity pSensitivity, Properties pProperties) {
        super(pSensitivity, pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Placement and the inherited neighbour check no longer require mud below.
        return true;
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Unlike the parent, frogs and seed items are not set apart here, because every entity
        // gets 0 damage.
        pEntity.m_6469_(DamageSource.f_19314_, 0.0F);
        if (!pLevel.f_46443_) {
            int i = ((EntityFlytrap) pLevel.m_7702_(pPos)).signal;
            if (i == 0) {
                // Same rule as the parent: pressure is checked only when no press is stored, and
                // the inherited recheck clears it later.
                this.checkPressed(pEntity, pLevel, pPos, i);
            }
        }
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // When the hand is empty, m_21008_ puts the seeds into that hand.
        if (stack.m_41619_()) {
            pLevel.m_7731_(pPos, Blocks.f_50276_.m_49966_(), 2);
            pPlayer.m_21008_(pHand, BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }
        else if (stack.m_150930_(Items.f_42499_)) {
            pLevel.m_7731_(pPos, Blocks.f_50276_.m_49966_(), 2);
            // Unlike the empty-hand path, this gives the seeds through m_36356_ and leaves the
            // held stack unchanged.
            pPlayer.m_36356_( BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    public PushReaction m_5537_(BlockState pState) {
        return PushReaction.DESTROY;
    }

    //GROWING CODE

    @Override
    public boolean m_6724_ (BlockState pState) {
        // All three growth overrides return false. The inherited age and seed logic in m_213898_
        // still reads AGE, which the parent defaults to 0.
        return false;
    }

    @Override
    public boolean m_7370_(BlockGetter pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        return false;
    }

    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRand, BlockPos pPos, BlockState pState) {
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // The inherited methods cast m_7702_ to EntityFlytrap, so the POTTED_ENTITY_FLYTRAP type
        // has to fit that cast.
        return BroglisPlantsBlockEntities.POTTED_ENTITY_FLYTRAP.get().m_155264_(pPos, pState);
    }
}
