/*
 * Defines the middle piece of a giant lily pad. It is a thin block that may only stand on top of
 * BroglisPlantsBlocks.GIANT_LILY_STEM, carries a WATERLOGGED flag and reports itself as a water
 * plant. Placement sets the flag from the water already at the target, and m_5888_ reads it back
 * as a fluid. Both m_213897_ and m_7417_ re-run m_60710_ on the state and call m_46961_ when it
 * fails. The side pieces in this package test their neighbour against
 * BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER.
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class GiantLilyCenterBlock extends Block implements SimpleWaterloggedBlock, IPlantable {
	/**
	 * Assigned from BlockStateProperties.f_61362_ in the static block and added to the state
	 * definition by m_7926_.
	 */
	public static final BooleanProperty WATERLOGGED;
	/**
	 * A single box, full width and depth and two units tall (y 0 to 2), returned by both shape
	 * methods.
	 */
	public static final VoxelShape SHAPE;

	public GiantLilyCenterBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state starts unflooded; m_5573_ and getPlant both build on this default.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		// Both shape methods ignore state, position and context, so WATERLOGGED never changes the
		// outline or collision.
		return SHAPE;
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public Item m_5456_() {
		// All four pad pieces in this package hand out the same seed item.
		return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
	}

	/**
	 * Unlike the side pieces, which look sideways for a center, this piece is judged only by the
	 * block directly beneath it.
	 */
	protected boolean mayPlaceOn(BlockState state, BlockGetter getter, BlockPos pos) {
		return state.m_60713_(BroglisPlantsBlocks.GIANT_LILY_STEM.get());		//	only on lily stalks
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		// Example: a center at (4, 63, 9) tests the state at (4, 62, 9).
		BlockPos belowpos = pos.m_7495_();
		return this.mayPlaceOn(level.m_8055_(belowpos), level, belowpos);
	}

	
	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		// Radius 1 covers the block below that m_7898_ reads; when that area is not loaded the
		// tick does nothing.
		if (!level.isAreaLoaded(pos, 1)) {
			return;
		}
		// The random tick repeats the check m_7417_ makes, catching positions that received no
		// neighbour update.
		if (!state.m_60710_(level, pos)) {
			level.m_46961_(pos, true);
		}
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// Only a true WATERLOGGED yields Fluids.f_76193_; m_5573_ sets true only for that same
		// fluid, so the two stay consistent.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (!state.m_60710_(level, pos)) {
			level.m_46961_(pos, true);
			// Returns what stands at pos after m_46961_, not the old state, so the caller does not
			// put the pad back.
			return level.m_8055_(pos);
		}
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		// Reads what occupies the target position before this block takes its place.
		BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
		// Any block other than Blocks.f_49990_ gives an unflooded pad without looking at fluids at
		// all.
		if (!blockstate.m_60713_(Blocks.f_49990_)) {
			return this.m_49966_().m_61124_(WATERLOGGED, false);
		}
		else {
			FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
			// Flooded only when the fluid type is exactly Fluids.f_76193_.
			boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
			return this.m_49966_().m_61124_(WATERLOGGED, flag);
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The constructor, m_5573_ and m_5888_ all set or read WATERLOGGED, so it must be
		// registered here.
		builder.m_61104_(WATERLOGGED);
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return PlantType.WATER;
	}
	
	@Override
	public BlockState getPlant(BlockGetter world, BlockPos pos) {
		// Gives the default state, whose WATERLOGGED is false whatever the placed block holds.
		return this.m_49966_();
	}

	static {
		WATERLOGGED = BlockStateProperties.f_61362_;
		SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);
	}
}
