// Stand-in for Minecraft 1.19.2 and Forge 43 (not the game): a block, whose states are built from m_7926_.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    /** Shapes are not simulated: a solid block supports whatever stands on it. */
    public static boolean m_49936_(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_60767_().m_76333_();
    }

    /**
     * Unlike vanilla, which tests the centre of the given face's shape, this stub ignores the
     * direction and only asks whether the block's material is solid.
     */
    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction direction) {
        return level.m_8055_(pos).m_60767_().m_76333_();
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return f_49792_;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public boolean m_5568_() {
        return !m_49966_().m_60767_().m_76333_();
    }

    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.get(this);
    }

    /** Forge: a BushBlock plant is sustained where its m_6266_ accepts this soil. */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return plantable instanceof BushBlock bush && bush.m_6266_(state, level, pos);
    }
}
