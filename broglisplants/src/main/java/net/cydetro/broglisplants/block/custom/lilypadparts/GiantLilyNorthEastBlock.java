/*
 * Defines the corner pad piece that sits one block toward +x and one toward -z from a giant lily
 * pad center. It stays only while the block at offset (-1, 0, 1) is
 * BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER. It does not check the edge pieces beside it.
 * m_213897_ and m_7417_ re-run m_60710_ and call m_46961_ when it fails. Its shape is built once
 * from five boxes and does not depend on state.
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

public class GiantLilyNorthEastBlock extends Block implements SimpleWaterloggedBlock, IPlantable {
	/**
	 * Takes the vanilla property BlockStateProperties.f_61362_ in the static block.
	 */
	public static final BooleanProperty WATERLOGGED;
	/**
	 * Built from five boxes in the static block and returned by both shape methods for every
	 * state.
	 */
	public static final VoxelShape SHAPE;

	public GiantLilyNorthEastBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Unflooded by default; m_5573_ sets the flag on placement.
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

	@Override
	public Item m_5456_() {
		// Same seed item as the other pad pieces.
		return BroglisPlantsItems.ITEM_GIANT_LILY_SEEDS.get();
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		// Example: a piece at (10, 64, 5) looks for the center at (9, 64, 6), one step in x and
		// one in z, so the center lies diagonally on the -x, +z side.
		BlockPos centerpos = pos.m_7918_(-1,0,1);
		// Only the block type matters; the North and East pieces between them are not consulted.
		return level.m_8055_(centerpos).m_60734_() == BroglisPlantsBlocks.GIANT_LILY_PAD_CENTER.get();
	}
	
	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		// Radius 1 spans both the x and the z step to the diagonal center.
		if (!level.isAreaLoaded(pos, 1)) {
			return;
		}
		// Catches a missing center when no neighbour update arrived here.
		if (!state.m_60710_(level, pos)) {
			level.m_46961_(pos, true);
		}
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// Reports Fluids.f_76193_ only when WATERLOGGED is true, the same fluid m_5573_ requires.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Runs on each neighbour change; since the center is diagonal, this relies on some update
		// reaching this position.
		if (!state.m_60710_(level, pos)) {
			level.m_46961_(pos, true);
			// Gives back what stands at pos after m_46961_, not the stale piece.
			return level.m_8055_(pos);
		}
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
		// Only Blocks.f_49990_ at the target goes on to the fluid test; anything else yields
		// false.
		if (!blockstate.m_60713_(Blocks.f_49990_)) {
			return this.m_49966_().m_61124_(WATERLOGGED, false);
		}
		else {
			FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
			// Flooded only for exactly Fluids.f_76193_.
			boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
			return this.m_49966_().m_61124_(WATERLOGGED, flag);
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The constructor, m_5573_ and m_5888_ depend on this property being present.
		builder.m_61104_(WATERLOGGED);
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return PlantType.WATER;
	}
	
	@Override
	public BlockState getPlant(BlockGetter world, BlockPos pos) {
		// Returns the default state, so WATERLOGGED is false here.
		return this.m_49966_();
	}
	
	static {
		WATERLOGGED = BlockStateProperties.f_61362_;
		// x 0 to 12, y 2 to 4, z 4 to 16.
		VoxelShape shape1 = m_49796_(0.0D, 2.0D, 4.0D, 12.0D, 4.0D, 16.0D);
		// A two-unit strip along z 0 to 2, full width, y 0 to 4.
		VoxelShape shape2 = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 2.0D);
		// A two-unit strip along x 14 to 16 from z 2 to 16, meeting shape2 at z 2 without overlap.
		VoxelShape shape3 = m_49796_(14.0D, 0.0D, 2.0D, 16.0D, 4.0D, 16.0D);
		// A 2 by 2 block at x 12 to 14, z 2 to 4, filling the inner corner where the two strips
		// meet.
		VoxelShape shape4 = m_49796_(12.0D, 0.0D, 2.0D, 14.0D, 4.0D, 4.0D);
		// Everything from y 4 to the top.
		VoxelShape shape5 = m_49796_(0.0D, 4.0D, 0.0D, 16.0D, 16.0D, 16.0D);
		VoxelShape combo = Shapes.m_83124_(shape1, shape2, shape3, shape4, shape5);
		// SHAPE is the full cube combined with all five boxes under BooleanOp f_82685_.
		SHAPE = Shapes.m_83113_(Shapes.m_83144_(), combo, BooleanOp.f_82685_);
	}
}
