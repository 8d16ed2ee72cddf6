/*
 * Models one segment of giant lily stem: a thin waterloggable column that stacks on itself or on
 * blocks in a vanilla tag, and carries the small lily pad on top. Its support, breaking, fluid and
 * placement logic matches the small lily's. The differences are that support also accepts the tag
 * and that the outline and the collision use the same thin box.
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

public class GiantLilyStemBlock extends Block implements SimpleWaterloggedBlock, IPlantable {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * A 3×3-pixel column from 6.5 to 9.5 on x and z, centered in the block. It runs the full
     * height, so stacked stems read as one stalk.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5);

    public GiantLilyStemBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    /**
     * The outline and the collision return the same box, so entities collide only with the visible
     * column.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }



    public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Support comes from another stem, which lets stems stack, or from a block in the vanilla tag;
     * the small lily accepts only the first of these.
     */
    protected boolean mayPlaceOn(BlockState state, BlockGetter getter, BlockPos pos) {
        return state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_STEM.get()) || state.m_204336_(BlockTags.f_144274_);
    }

    public Item m_5456_(){
        return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
    }

    /**
     * Checks the block beneath, so removing a lower segment makes the one above fail too. Each
     * segment then breaks on its own neighbour update, taking the column down from the bottom up.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        return this.mayPlaceOn(level.m_8055_(blockpos), level, blockpos);
    }

    /**
     * Only rechecks support; unlike the small lily, the stem has no growth step here.
     */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        if (!level.isAreaLoaded(pos, 1)) return; // skip when the surrounding area isn't loaded
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * Breaking with drops and returning the current state keeps the broken stem from being written
     * back. A waterlogged stem also schedules a water tick so the water keeps flowing.
     */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
            return level.m_8055_(pos);
        }
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Same placement rule as the small lily: a water source at the clicked spot makes it
     * waterlogged, anything else does not.
     */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
        if (!blockstate.m_60713_(Blocks.f_49990_)) {
            return this.m_49966_().m_61124_(WATERLOGGED, false);
        }
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
        return this.m_49966_().m_61124_(WATERLOGGED, flag);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }


    /**
     * Forge sees the stem as a water plant, and the default state is reported as the plant.
     */
    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return m_49966_();
    }
}
