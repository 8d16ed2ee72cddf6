/*
 * Defines one side segment of a multi-block water plant whose survival depends on a
 * GIANT_LILY_PAD_CENTER block one step along positive x. It carries a single WATERLOGGED flag.
 * That flag starts false, is set at placement from the fluid at the target spot, and makes the
 * block report water as its fluid. Both shape methods return the same SHAPE. On a random call and
 * on a neighbour update, it re-runs m_60710_ and, when that fails, calls m_46961_ on its own
 * position with true.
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

@SuppressWarnings("deprecation")
public class GiantLilyWestBlock extends Block implements SimpleWaterloggedBlock, IPlantable {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Combines the m_83144_ shape with the union of three boxes, measured in sixteenths of a
     * block, using BooleanOp.f_82685_. The result is built once and shared by every state.
     */
    public static final VoxelShape SHAPE = Shapes.m_83113_(Shapes.m_83144_(), Shapes.m_83124_(m_49796_(4, 2, 0,
            16, 4, 16), m_49796_(0, 0, 0, 2, 4, 16), m_49796_(0, 4, 0,
            16, 16, 16)), BooleanOp.f_82685_);

    public GiantLilyWestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state gets WATERLOGGED false, so a state built without placement context,
        // such as the one from getPlant, has a defined flag.
        this.m_49959_(f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }


    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public Item m_5456_() {
        // Maps this block to the giant lily seeds item rather than to an item of its own.
        return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
    }

    // Survives only while the center pad sits directly east of this part.
    public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos) {
        // For example, a part at (10, 64, -3) looks for the center at (11, 64, -3). Any other
        // block there, including air, makes this return false.
        BlockPos centerpos = pos.m_7918_(1, 0, 0);
        return worldIn.m_8055_(centerpos).m_60734_() == BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER.get();
    }

    public void m_213897_(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource random) {
        // The check reaches one block away to x+1, so it is skipped unless the area within radius
        // 1 is loaded.
        if (!worldIn.isAreaLoaded(pos, 1))
            return;
        if (!state.m_60710_(worldIn, pos)) {
            worldIn.m_46961_(pos, true);
        }
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Only a true flag yields water from m_76068_(false); otherwise the parent's fluid state
        // is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (!state.m_60710_(world, currentPos)) {
            world.m_46961_(currentPos, true);
            // Returns whatever now sits at currentPos after the removal, not the incoming state,
            // so the caller keeps the result of m_46961_.
            return world.m_8055_(currentPos);
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockState = context.m_43725_().m_8055_(context.m_8083_());

        // Outside f_49990_, the flag is forced false without reading the fluid. Inside it, the
        // flag is true only when the fluid type there is exactly Fluids.f_76193_.
        if (!blockState.m_60713_(Blocks.f_49990_)) {
            return m_49966_().m_61124_(WATERLOGGED, false);
        } else {
            FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
            boolean flag = fluidState.m_76152_() == Fluids.f_76193_;
            return m_49966_().m_61124_(WATERLOGGED, flag);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every read or write of WATERLOGGED, including the constructor's default, depends on the
        // property being declared here.
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        // Returns the default state, so the flag is false regardless of where the plant is.
        return m_49966_();
    }
}
