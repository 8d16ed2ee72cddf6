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
import net.minecraft.world.item.Item;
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

/**
 * Flytrap in a flower pot. Like the corpse flower pot, it can be emptied by hand but cannot grow.
 */
public class PottedFlytrapBlock extends FlytrapBlock {

    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);

    public PottedFlytrapBlock(Sensitivity sensitivity, Properties p_52247_) {
        super(sensitivity, p_52247_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        // Always survives, whatever lies below the pot.
        return true;
    }

    @Override
    public void m_7892_(BlockState p_52266_, Level p_52264_, BlockPos p_52265_, Entity p_52267_) {
        // Zero damage from this source still counts as a hit, so the entity gets the hurt reaction
        // without losing health.
        p_52267_.m_6469_(DamageSource.f_19314_, 0.0F);
        // Pressure detection runs only on the server.
        if (!p_52264_.f_46443_) {
            int i = ((EntityFlytrap) p_52264_.m_7702_(p_52265_)).signal;
            // A new press is checked only when the last reading is 0, so a trap that is already
            // down is not retriggered.
            if (i == 0) {
                checkPressed(p_52267_, p_52264_, p_52265_, i);
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState p_57405_, Level p_57406_, BlockPos p_57407_, Player p_57408_, InteractionHand p_57409_, BlockHitResult p_57410_) {
        ItemStack heldItem = p_57408_.m_21120_(p_57409_);

        // Empty hand: the pot is cleared and the seeds are placed in the hand.
        if (heldItem.m_41619_()){
            p_57406_.m_7731_(p_57407_, Blocks.f_50276_.m_49966_(), 2);
            p_57408_.m_21008_(p_57409_, BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }

        else if (heldItem.m_150930_(Items.f_42499_)) {
            p_57406_.m_7731_(p_57407_, Blocks.f_50276_.m_49966_(), 2);
            p_57408_.m_36356_(BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }

        return super.m_6227_(p_57405_, p_57406_, p_57407_, p_57408_, p_57409_, p_57410_);

    }


    @Override
    public PushReaction m_5537_(BlockState state) {
        return PushReaction.DESTROY;
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        // No random ticks, so the potted trap never grows.
        return false;
    }



    @Override
    public boolean m_7370_(BlockGetter p_50896_, BlockPos p_50897_, BlockState p_50898_, boolean p_50899_) {
        // Bone meal does not apply.
        return false;
    }

    @Override
    public boolean m_214167_(Level p_256383_, RandomSource p_50901_, BlockPos p_50902_, BlockState p_50903_) {
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The potted trap uses its own block entity type.
        return BroglisPlantsBlockEntities.POTTED_ENTITY_FLYTRAP.get().m_155264_(pos, state);
    }

}
