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

/**
 * Stem segment of the giant lily. Segments stack on each other and the bottom one must sit on a
 * tagged block.
 */
public class GiantLilyStemBlock extends Block implements SimpleWaterloggedBlock, IPlantable {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Thin 3x3 column over the full height, used for both outline and collision.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5);

    public GiantLilyStemBlock(Properties p_49795_) {
        super(p_49795_);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    public VoxelShape m_5940_(BlockState p_54187_, BlockGetter p_54188_, BlockPos p_54189_, CollisionContext p_54190_) {
        return SHAPE;
    }



    public VoxelShape m_5939_(BlockState p_54182_, BlockGetter p_54183_, BlockPos p_54184_, CollisionContext p_54185_) {
        return SHAPE;
    }

    protected boolean mayPlaceOn(BlockState p_57142_, BlockGetter p_57143_, BlockPos p_57144_) {
        // Accepts another stem below, so columns of any height survive, or a block in the vanilla
        // tag referenced here.
        return p_57142_.m_60713_(BroglisPlantsBlocks.GIANT_LILY_STEM.get()) || p_57142_.m_204336_(BlockTags.f_144274_);
    }

    public Item m_5456_(){
        return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
    }

    public boolean m_7898_(BlockState p_57100_, LevelReader p_57101_, BlockPos p_57102_) {
        BlockPos blockpos = p_57102_.m_7495_();
        return this.mayPlaceOn(p_57101_.m_8055_(blockpos), p_57101_, blockpos);
    }

    public void m_213897_(BlockState p_220823_, ServerLevel p_220824_, BlockPos p_220825_, RandomSource p_220826_) {
        // Avoid loading neighbour chunks from a random tick. On an unloaded edge the survival
        // check is simply postponed.
        if (!p_220824_.isAreaLoaded(p_220825_, 1)) return; // skip when the surrounding area isn't loaded
        // Breaking one stem makes the stem above fail its next check, so a column collapses upward
        // one block per update.
        if (!p_220823_.m_60710_(p_220824_, p_220825_)) {
            p_220824_.m_46961_(p_220825_, true);
        }
    }

    public FluidState m_5888_(BlockState p_60576_) {
        return p_60576_.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(p_60576_);
    }

    public BlockState m_7417_(BlockState p_57103_, Direction p_57104_, BlockState p_57105_, LevelAccessor p_57106_, BlockPos p_57107_, BlockPos p_57108_) {
        if (!p_57103_.m_60710_(p_57106_, p_57107_)) {
            p_57106_.m_46961_(p_57107_, true);
            return p_57106_.m_8055_(p_57107_);
        }
        // Water must be rescheduled after a state update, or water next to a waterlogged stem
        // would stop flowing.
        if (p_57103_.m_61143_(WATERLOGGED)) {
            // Uses the fluid's normal tick delay for this level.
            p_57106_.m_186469_(p_57107_, Fluids.f_76193_, Fluids.f_76193_.m_6718_(p_57106_));
        }
        return super.m_7417_(p_57103_, p_57104_, p_57105_, p_57106_, p_57107_, p_57108_);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext p_57094_) {
        BlockState blockstate = p_57094_.m_43725_().m_8055_(p_57094_.m_8083_());
        // Same rule as the small lily: only a water block at the spot allows waterlogging.
        if (!blockstate.m_60713_(Blocks.f_49990_)) {
            return this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(false));
        }
        FluidState ifluidstate = p_57094_.m_43725_().m_6425_(p_57094_.m_8083_());
        boolean flag = ifluidstate.m_76152_() == Fluids.f_76193_;
        return this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(flag));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_57097_) {
        p_57097_.m_61104_(WATERLOGGED);
    }


    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return m_49966_();
    }
}
