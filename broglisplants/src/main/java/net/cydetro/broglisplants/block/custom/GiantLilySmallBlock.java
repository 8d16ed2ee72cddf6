/*
 * Models the young giant lily: a low waterloggable pad that can only sit on top of a giant lily
 * stem. On a random tick it grows into a 3×3 giant pad when all eight surrounding blocks allow it.
 * Support is checked in two places that use the same rule, the neighbour-update hook and the
 * scheduled tick, and either one breaks the pad with drops once the stem below is gone. Placement
 * decides the waterlogged flag, which then drives the reported fluid and the water ticks scheduled
 * on neighbour changes.
 */
package net.cydetro.broglisplants.block.custom;

import javax.annotation.Nullable;

import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.util.BroglisPlantsTags;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class GiantLilySmallBlock extends Block implements SimpleWaterloggedBlock, IPlantable {

    /**
     * Reuses the vanilla waterlogged property; it has to be registered in the state builder below
     * and given a default in the constructor, or reading it from a state throws.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    protected static final AABB AABB = new AABB(-1D, 0D, -1D, 2D, 1D, 2D);
    // full block with the listed boxes cut away
    protected static final VoxelShape SHAPE = Shapes.m_83113_(Shapes.m_83144_(),
            Shapes.m_83124_(m_49796_(0, 0, 0, 2, 4, 14),
                    m_49796_(2, 0, 0, 16, 4, 2),
                    m_49796_(14, 0, 2, 16, 4, 16),
                    m_49796_(0, 0, 14, 14, 4, 16),
                    m_49796_(4, 2, 4, 12, 4,12),
                    m_49796_(0, 4, 0, 16, 16,16)), BooleanOp.f_82685_);

    /**
     * The outline shape above removes three parts from a full cube: a 2-pixel border of the bottom
     * 4 pixels, an 8×8 pocket from y 2 to 4, and everything above y 4. That leaves a 12×12×4 tray
     * with a 2-deep hollow. The collision box is the same tray filled in, x and z 2 to 14 and y 0
     * to 4 in sixteenths, so entities stand on a flat top.
     */
    protected static final VoxelShape COLLISION_SHAPE = Block.m_49796_(2, 0,2, 14, 4, 14);

    /**
     * Every state starts not waterlogged; placement overrides this from the clicked position.
     */
    public GiantLilySmallBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    /**
     * Returns the hollow tray; the second shape method below returns the solid box instead.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }



    public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return COLLISION_SHAPE;
    }

    /**
     * Ties this block to the giant lily seeds, so the small pad has no item of its own.
     */
    public Item m_5456_(){
        return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
    }

    /**
     * Tag test for one neighbour; growth needs it to pass at all eight surrounding positions.
     */
    private boolean canBeGrownInto(BlockState state) {
        return state.m_204336_(BroglisPlantsTags.Blocks.LILY_CAN_REPLACE);
    }


    /**
     * Only a giant lily stem counts as support, with no ground tag as the stem allows, so the
     * small pad can only cap a stem column.
     */
    protected boolean mayPlaceOn(BlockState state, BlockGetter getter, BlockPos pos) {
        return state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_STEM.get());
    }

    /**
     * Survival rule shared by the tick and the neighbour update: the block directly beneath is
     * passed to mayPlaceOn.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        return this.mayPlaceOn(level.m_8055_(blockpos), level, blockpos);
    }

    /**
     * Rechecks support on a scheduled tick and breaks the pad with drops if the stem below is
     * gone; it does nothing else.
     */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        if (!level.isAreaLoaded(pos, 1)) return; // skip when the surrounding area isn't loaded
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
        }
    }



    /**
     * Gathers the eight positions around pos on the same layer. The pad only spreads when every
     * one of them carries the replace tag, so a single blocked side, such as a solid block to the
     * east, keeps it small.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        BlockPos NorthPos = pos.m_7918_(0, 0, -1);
        BlockPos NorthEastPos = pos.m_7918_(1, 0, -1);
        BlockPos EastPos = pos.m_7918_(1, 0, 0);
        BlockPos SouthEastPos = pos.m_7918_(1, 0, 1);
        BlockPos SouthPos = pos.m_7918_(0, 0, 1);
        BlockPos SouthWestPos = pos.m_7918_(-1, 0, 1);
        BlockPos WestPos = pos.m_7918_(-1, 0, 0);
        BlockPos NorthWestPos = pos.m_7918_(-1, 0, -1);

        BlockState NorthState = level.m_8055_(NorthPos);
        BlockState NorthEastState = level.m_8055_(NorthEastPos);
        BlockState EastState = level.m_8055_(EastPos);
        BlockState SouthEastState = level.m_8055_(SouthEastPos);
        BlockState SouthState = level.m_8055_(SouthPos);
        BlockState SouthWestState = level.m_8055_(SouthWestPos);
        BlockState WestState = level.m_8055_(WestPos);
        BlockState NorthWestState = level.m_8055_(NorthWestPos);

        // All-or-nothing: the nine blocks are written only after every check passes, so no partial
        // pad is ever left. Each write uses flag 2, which sends the change to clients.
        if (this.canBeGrownInto(NorthState) && this.canBeGrownInto(NorthEastState) && this.canBeGrownInto(EastState) && this.canBeGrownInto(SouthEastState) && this.canBeGrownInto(SouthState) && this.canBeGrownInto(SouthWestState) && this.canBeGrownInto(WestState) && this.canBeGrownInto(NorthWestState)) {
            level.m_7731_(pos, BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER.get().m_49966_(), 2);
            level.m_7731_(NorthPos, BroglisPlantsBlocks.GIANT_LILY_PAD_NORTH.get().m_49966_(), 2);
            level.m_7731_(NorthEastPos, BroglisPlantsBlocks.GIANT_LILY_PAD_NORTH_EAST.get().m_49966_(), 2);
            level.m_7731_(EastPos, BroglisPlantsBlocks.GIANT_LILY_PAD_EAST.get().m_49966_(), 2);
            level.m_7731_(SouthEastPos, BroglisPlantsBlocks.GIANT_LILY_PAD_SOUTH_EAST.get().m_49966_(), 2);
            level.m_7731_(SouthPos, BroglisPlantsBlocks.GIANT_LILY_PAD_SOUTH.get().m_49966_(), 2);
            level.m_7731_(SouthWestPos, BroglisPlantsBlocks.GIANT_LILY_PAD_SOUTH_WEST.get().m_49966_(), 2);
            level.m_7731_(WestPos, BroglisPlantsBlocks.GIANT_LILY_PAD_WEST.get().m_49966_(), 2);
            level.m_7731_(NorthWestPos, BroglisPlantsBlocks.GIANT_LILY_PAD_NORTH_WEST.get().m_49966_(), 2);

        }
    }


    /**
     * A waterlogged state reports a still water source so the block holds water; otherwise the
     * default fluid state is used.
     */
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Breaking here drops items whenever survival fails after any neighbour change. Like the
        // stem, a waterlogged small lily schedules a water tick.
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
            // Returns the state now at pos after breaking, not the old one, so the caller does not
            // write the pad back.
            return level.m_8055_(pos);
        }
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Sets waterlogged only when the clicked position already holds the water block; any other
     * block, air included, gives false.
     */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
        if (!blockstate.m_60713_(Blocks.f_49990_)) {
            return this.m_49966_().m_61124_(WATERLOGGED, false);
        }
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        // Flowing water has a different fluid type, so it leaves the flag false; only a source
        // sets it.
        boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
        return this.m_49966_().m_61124_(WATERLOGGED, flag);
    }

    /**
     * Registers the single property, which matches the default set in the constructor.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }


    /**
     * Reports a water plant type to Forge's plant-support checks.
     */
    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }

    /**
     * Always reports the default state, so the waterlogged value of the actual block is not
     * carried over.
     */
    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return m_49966_();
    }
}
