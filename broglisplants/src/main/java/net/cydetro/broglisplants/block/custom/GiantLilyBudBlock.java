/*
 * The bud climbs on random ticks. Holding fluid f_76193_ with Blocks.f_50016_, f_50196_ or
 * f_49990_ above, it becomes a waterlogged GIANT_LILY_STEM and places a new bud above; holding no
 * fluid over a block with f_76193_, it becomes GIANT_LILY_SMALL. It survives only on a
 * GIANT_LILY_STEM or a block in tag f_144274_; otherwise scheduled ticks and neighbour updates
 * break it with drops. WATERLOGGED is set at placement from the fluid there, reported through
 * m_5888_, and while true it schedules fluid ticks on each neighbour update.
 */
package net.cydetro.broglisplants.block.custom;

import javax.annotation.Nullable;

import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class GiantLilyBudBlock extends Block implements SimpleWaterloggedBlock, IPlantable {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Pixel units: a 4 by 4 column centred in the block, 4 high, used for both shapes below.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 4.0D, 10.0D);

    public GiantLilyBudBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public Item m_5456_() {
        return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter getter, BlockPos pos) {
        // Either a stem of this plant or any block in tag f_144274_ counts as support.
        return state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_STEM.get()) || state.m_204336_(BlockTags.f_144274_);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        return this.mayPlaceOn(level.m_8055_(blockpos), level, blockpos);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Nothing happens unless the area within 1 block is loaded.
        if (level.isAreaLoaded(pos, 1)) { // Forge: prevent loading unloaded chunks
            if (!state.m_60710_(level, pos)) {
                // The bud breaks and leaves its drops.
                level.m_46961_(pos, true);
            }

        }
    }

    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rand) {
        // All four values are read before any change. The three branches below test states that
        // exclude one another, so at most one applies per tick.
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);

            if ((aboveState.m_60734_() == Blocks.f_50016_ || aboveState.m_60734_() == Blocks.f_50196_)&&state.m_60819_().m_192917_(Fluids.f_76193_)) {

                // The bud stays in place as a stem, and the new bud above is not waterlogged
                // because the block above held no f_49990_.
                world.m_7731_(pos, BroglisPlantsBlocks.GIANT_LILY_STEM.get().m_49966_().m_61124_(WATERLOGGED, true), 2);
                world.m_7731_(abovePos, BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(WATERLOGGED, false), 2);
            }
        if(state.m_60819_().m_192917_(Fluids.f_76193_)&&aboveState.m_60734_() == Blocks.f_49990_){
            world.m_7731_(pos, BroglisPlantsBlocks.GIANT_LILY_STEM.get().m_49966_().m_61124_(WATERLOGGED, true), 2);
            // The same climb through f_49990_ marks the new bud as waterlogged.
            world.m_7731_(abovePos, BroglisPlantsBlocks.GIANT_LILY_BUD.get().m_49966_().m_61124_(WATERLOGGED, true), 2);
        }
        // A bud holding no fluid but sitting on f_76193_ becomes GIANT_LILY_SMALL instead of
        // climbing.
        if(state.m_60819_().m_76178_()&&belowState.m_60819_().m_192917_(Fluids.f_76193_)) {
            world.m_7731_(pos, BroglisPlantsBlocks.GIANT_LILY_SMALL.get().m_49966_(), 2);
        }

    }
@Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());

        // Only an existing f_49990_ block at the placement position can make the bud waterlogged.
        if (!blockstate.m_60713_(Blocks.f_49990_)) {
            return this.m_49966_().m_61124_(WATERLOGGED, false);
        } else {
            FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
            // WATERLOGGED is true only when that fluid is exactly f_76193_.
            boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;

            return this.m_49966_().m_61124_(WATERLOGGED, flag);
        }
    }

    public FluidState m_5888_(BlockState pState) {
        // A waterlogged bud reports an f_76193_ fluid state from m_76068_(false); otherwise the
        // parent decides.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // A failed placement test destroys the block with drops and returns what that left there,
        // so no caller puts the bud back.
        if (!state.m_60710_(world, currentPos)) {
            world.m_46961_(currentPos, true);
            return world.m_8055_(currentPos);
        }
        if (state.m_61143_(WATERLOGGED)) {
            // The fluid tick uses f_76193_'s own tick delay for this world.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(WATERLOGGED);
    }
    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        // Forge treats this plant as the WATER type.
        return net.minecraftforge.common.PlantType.WATER;
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        // The default state has WATERLOGGED false.
        return m_49966_();
    }
}
