/*
 * Gives the flytrap a potted form: a small fixed box that survives anywhere, breaks when pushed,
 * takes no fertilizing or random ticks, and uses its own block entity type. Entities inside are
 * hit for zero damage. On the server they can set off the trap through the inherited press check,
 * but only when its stored signal is 0. Using it with an empty hand, or while holding one
 * particular item, swaps it for a vanilla block and returns flytrap seeds.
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

public class PottedFlytrapBlock extends FlytrapBlock {

    /**
     * Same centered 6×6×6-pixel box as the potted corpse flower.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);

    public PottedFlytrapBlock(Sensitivity sensitivity, Properties properties) {
        super(sensitivity, properties);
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
        return true;
    }

    /**
     * The zero-damage hurt call runs on both sides for every entity inside. Only the server reads
     * the block entity, and the cast needs the block entity at pos to be an EntityFlytrap, or it
     * throws.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        entity.m_6469_(DamageSource.f_19314_, 0.0F);
        if (!level.f_46443_) {
            int i = ((EntityFlytrap) level.m_7702_(pos)).signal;
            // A new press is checked only when the last reading is 0, so a trap that is already
            // down is not retriggered.
            if (i == 0) {
                checkPressed(entity, level, pos, i);
            }
        }
    }

    /**
     * Same two ways out as the potted corpse flower, returning flytrap seeds; any other item goes
     * to the parent handling.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        if (heldItem.m_41619_()){
            level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 2);
            player.m_21008_(hand, BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }

        else if (heldItem.m_150930_(Items.f_42499_)) {
            level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 2);
            player.m_36356_(BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get().m_7968_());
            return InteractionResult.SUCCESS;
        }

        return super.m_6227_(state, level, pos, player, hand, hit);

    }


    /**
     * Pistons destroy it rather than push it.
     */
    @Override
    public PushReaction m_5537_(BlockState state) {
        return PushReaction.DESTROY;
    }

    /**
     * Never randomly ticked; together with the two fertilizing checks below returning false, this
     * means the potted trap does not grow.
     */
    @Override
    public boolean m_6724_(BlockState pState) {
        return false;
    }



    @Override
    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource source, BlockPos pos, BlockState state) {
        return false;
    }

    /**
     * Uses the potted block entity type; the signal read in the entity handler comes from the
     * entity created here.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return BroglisPlantsBlockEntities.POTTED_ENTITY_FLYTRAP.get().m_155264_(pos, state);
    }

}
