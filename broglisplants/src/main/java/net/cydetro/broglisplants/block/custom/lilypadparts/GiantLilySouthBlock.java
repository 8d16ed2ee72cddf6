/*
 * Models the piece of a giant lily pad that lies one step along +z from GIANT_LILY_PAD_CENTER and
 * breaks with drops once that center is gone. Its SHAPE is a low slab that serves as both shape
 * results. Placement waterlogs it only on a water spot, and the fluid getter reports that flag.
 * Neighbour updates and ticks both rerun the survival test.
 */
package net.cydetro.broglisplants.block.custom.lilypadparts;

import javax.annotation.Nullable;

import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class GiantLilySouthBlock extends Block implements SimpleWaterloggedBlock, IPlantable {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Subtracts the boxes from the full cube. The top box removes everything from y 4 up, the
     * first removes y 2 to 4 over z 0 to 12, and the second removes z 14 to 16 entirely. That
     * leaves a base up to y 2 with a raised strip from z 12 to 14.
     */
    public static final VoxelShape SHAPE = Shapes.m_83113_(Shapes.m_83144_(), Shapes.m_83124_(m_49796_(0, 2, 0, 16, 4, 12), m_49796_(0, 0, 14,
                    16, 4, 16), m_49796_(0, 4, 0, 16, 16, 16)), BooleanOp.f_82685_);

    public GiantLilySouthBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Dry by default; m_61124_ can set WATERLOGGED only because m_7926_ added it to the state
        // definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public Item m_5456_() {
        return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // The center is one step toward -z: a piece at (5, 64, 8) checks (5, 64, 7), and only
        // GIANT_LILY_PAD_CENTER there passes.
        BlockPos centerpos = pos.m_7918_(0, 0, -1);
        return level.m_8055_(centerpos).m_60734_() == BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER.get();
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        if (!level.isAreaLoaded(pos, 1)) return; // skip when the surrounding area isn't loaded
        // Uses the same survival test as the neighbour update, which catches a center lost without
        // an update reaching this piece.
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    @Override public FluidState m_5888_(BlockState state) {
        // Keeps the fluid view in step with WATERLOGGED, which only placement sets here.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * The piece breaks with drops as soon as a neighbour update finds no center, and what that
     * left there is returned.
     */
    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
            return level.m_8055_(pos);
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockState blockstate = pContext.m_43725_().m_8055_(pContext.m_8083_());
        // A spot that is not Blocks.f_49990_ always gives a dry piece. On such a spot, the flag
        // depends on the fluid there having type Fluids.f_76193_.
        if (!blockstate.m_60713_(Blocks.f_49990_)) {
            return this.m_49966_().m_61124_(WATERLOGGED, false);
        } else {
            FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());
            boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
            return this.m_49966_().m_61124_(WATERLOGGED, flag);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        // Both plant hooks answer with constants rather than reading the world at pos.
        return PlantType.WATER;
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        // This is the default state, which the constructor made dry, not the state found at pos.
        return m_49966_();
    }
}
