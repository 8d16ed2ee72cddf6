/*
 * Implements a mud-bound flytrap block whose block entity holds a pressed signal and a seed-drop
 * count. Entities touching it are hurt unless they are flytrap seed items or frogs, and on the
 * server the touch calls checkPressed only when the stored signal is 0. checkPressed recomputes
 * the signal from entities in a thin box over the block, fires one of two game events when the
 * signal changes, and while pressed calls m_186460_ with getPressedTime(). m_213897_ then calls
 * checkPressed again while the stored signal stays positive, so the signal clears once nothing
 * qualifying remains. A separate random step raises AGE from 0 to 2 under a light and chance
 * check, drops up to three seeds at age 2, then sets age 3; growCrops adds one age step, capped at
 * 3.
 */
package net.cydetro.broglisplants.block.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.cydetro.broglisplants.block.BroglisPlantsBlockEntities;
import net.cydetro.broglisplants.block.entity.EntityFlytrap;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.MudBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlytrapBlock extends BaseEntityBlock implements BonemealableBlock {
    /**
     * Growth stage; the constructor defaults it to 0 and the code uses 0 to 3.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;
    protected static final VoxelShape AABB = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 3.0D, 15.0D);
    /**
     * Detection box, the full block width and half its height. getSignalStrength places it at the
     * tested position, and entities inside it count as pressing.
     */
    protected static final AABB TOUCH_AABB = new AABB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    /**
     * Picks which entities getSignalStrength collects: all of them, or only LivingEntity
     * instances.
     */
    private final FlytrapBlock.Sensitivity sensitivity;
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public FlytrapBlock(FlytrapBlock.Sensitivity pSensitivity, Properties pProperties) {
        super(pProperties);
        this.sensitivity = pSensitivity;
        // Registers the default state with AGE 0. This depends on m_7926_ having added AGE, and
        // FACING keeps the builder's default.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.getAgeProperty(), Integer.valueOf(0)));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return AABB;
    }

    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // When the block below changes and m_60710_ now fails, the block turns into the
        // Blocks.f_50016_ default state. Any other neighbour change goes to super.
        return pFacing == Direction.DOWN && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    protected int getPressedTime() {
        // Passed to m_186460_ by checkPressed each time a press is still found, so the recheck
        // repeats while something stays on the trap.
        return 20;
    }

    public boolean m_5568_() {
        return true;
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        // Both checks must pass on the block below: it must satisfy m_49936_ or m_49863_ toward
        // UP, and it must also be a MudBlock.
        return (m_49936_(pLevel, blockpos) || m_49863_(pLevel, blockpos, Direction.UP))
            && pLevel.m_8055_(blockpos).m_60734_() instanceof MudBlock;
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Acts only while the stored signal is positive. Passing a null entity makes the release
        // event, if any, carry no source.
        int i = ((EntityFlytrap) pLevel.m_7702_(pPos)).signal;
        if (i > 0) {
            this.checkPressed((Entity)null, pLevel, pPos, i);
        }

    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Parsed as (seed item && is flytrap seeds) || frog. Those take 0 damage, and every other
        // entity, other item entities included, takes 0.5.
        if (pEntity instanceof ItemEntity && ((ItemEntity) pEntity).m_32055_().m_41720_() == BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get() || pEntity instanceof Frog) {
            pEntity.m_6469_(DamageSource.f_19314_, 0.0F);
        } else {
            pEntity.m_6469_(DamageSource.f_19314_, 0.5F);
        }

        // Pressure handling only runs on the server. It is called only when the last check found
        // no qualifying entity, so checkPressed then reports the new press.
        if (!pLevel.f_46443_) {
            int i = ((EntityFlytrap) pLevel.m_7702_(pPos)).signal;
            if (i == 0) {
                this.checkPressed(pEntity, pLevel, pPos, i);
            }
        }
    }

    /**
     * pNewPower is the signal stored before this call and i is the fresh reading, which is written
     * back at once. Example: stored 1 and nothing left in the box gives flag true and flag1 false,
     * so the f_223703_ event fires and no recheck is queued. Stored 0 with an entity present gives
     * the f_223702_ event and a recheck.
     */
    protected void checkPressed(@Nullable Entity pEntity, Level pLevel, BlockPos pPos, int pNewPower) {
        int i = this.getSignalStrength(pLevel, pPos);
        ((EntityFlytrap) pLevel.m_7702_(pPos)).signal = i;
        boolean flag = pNewPower > 0;
        boolean flag1 = i > 0;
        if (!flag1 && flag) {
            pLevel.m_142346_(pEntity, GameEvent.f_223703_, pPos);
        } else if (flag1 && !flag) {
            pLevel.m_142346_(pEntity, GameEvent.f_223702_, pPos);
        }

        if (flag1) {
            pLevel.m_186460_(new BlockPos(pPos), this, this.getPressedTime());
        }

    }

    /**
     * Returns only 0 or 1. It returns 1 at the first listed entity whose m_6090_() is false, so
     * entities for which it is true never press the trap. The ServerLevel cast means this must run
     * on the server, which the two callers in this class ensure.
     */
    public int getSignalStrength(Level pLevel, BlockPos pTest) {
        AABB axisalignedbb = TOUCH_AABB.m_82338_(pTest);
        List<? extends Entity> list;
        switch (this.sensitivity) {
            case EVERYTHING:
                list = pLevel.m_45933_((Entity)null, axisalignedbb);
                break;
            case MOBS:
                list = pLevel.m_45976_(LivingEntity.class, axisalignedbb);
                break;
            default:
                return 0;
        }

        if (!list.isEmpty()) {
            for(Entity entity : list) {
                if (!entity.m_6090_()) {
                    // The particle spawns only when the roll is above 0.75. Its x and z get a
                    // random offset inside the block and its height is fixed at 0.3 above the
                    // base.
                    if (pLevel.f_46441_.m_188501_() > 0.75F) {
                        ((ServerLevel) pLevel).m_8767_ ( ParticleTypes.f_175833_, pTest.m_123341_() + pLevel.f_46441_.m_188501_(), pTest.m_123342_() + 0.3D, pTest.m_123343_() + pLevel.f_46441_.m_188501_(), 1, 0.0D, 0.0D, 0.0D, 0.0D );
                    }
                    return 1;
                }
            }
        }

        return 0;
    }

    public PushReaction m_5537_(BlockState pState) {
        return PushReaction.DESTROY;
    }

    //GROWING CODE

    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        // Upper limit for growCrops and isMaxAge. The random growth step stops at 2 and only the
        // seed logic sets 3.
        return 3;
    }

    protected int getAge(BlockState state) {
        return state.m_61143_(this.getAgeProperty());
    }

    public BlockState getStateForAge(int age) {
        return this.m_49966_().m_61124_ ( this.getAgeProperty(), age );
    }

    public boolean m_6724_ (BlockState pState) {
        // Compares the boxed AGE value with Integer 3. This is true for ages 0 to 2.
        return !pState.m_61143_ ( AGE ).equals ( 3 );
    }

    protected int getBonemealAgeIncrease() {
        return 1;
    }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Returns before touching the block entity when the area around pPos is not loaded.
        if (!pLevel.isAreaLoaded(pPos, 1)) {
            return;
        }

        if (pLevel.m_45524_ ( pPos, 0 ) >= 9) {
            int currentAge = this.getAge ( pState );
            // Random growth only carries ages 0 and 1 to the next stage.
            if (currentAge < 2) {
                float f = getGrowthSpeed();
                // The bound is (int)(25.0F / 0.5F) + 1 = 51, and growth is proposed only when the
                // roll equals 0. ForgeHooks.onCropsGrowPre gets that chance as its default and its
                // result decides whether the age is raised.
                boolean anomaly = net.minecraftforge.common.ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_((int) (25.0F / f) + 1) == 0);
                if (anomaly) {
                    pLevel.m_7731_ ( pPos, this.getStateForAge ( currentAge + 1 ), 2 );
                    net.minecraftforge.common.ForgeHooks.onCropsGrowPost ( pLevel, pPos, pState );
                }
            }
        }

        float f1 = 0.9f;
        EntityFlytrap entityFlytrap = (EntityFlytrap) pLevel.m_7702_(pPos);
        assert entityFlytrap != null;
        // Reads pState, the state from before any growth earlier in this call, so a plant that
        // just reached age 2 starts dropping seeds on a later call. Each call at age 2 drops a
        // seed only when the roll exceeds 0.9, and never once seedsDropped reaches 3.
        if (pState.m_61143_(AGE) == 2 && entityFlytrap.seedsDropped < 3 && f1 < pRandom.m_188501_()) {
            Direction direction = Direction.UP;
            // The spawn point is 0.35 past the block corner on each axis, plus 0.7 times the
            // matching component of Direction.UP.
            double x = (double)pPos.m_123341_() + 0.35D + (0.7D * (double)direction.m_122429_());
            double y = (double)pPos.m_123342_() + 0.35D + (0.7D * (double)direction.m_122430_());
            double z = (double)pPos.m_123343_() + 0.35D + (0.7D * (double)direction.m_122431_());
            ItemEntity seedEntity = new ItemEntity(pLevel, x, y, z, new ItemStack( BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get()));
            pLevel.m_7967_(seedEntity);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.7F, 1.0F);
            entityFlytrap.dropSeed();
        }

        // Moves to the final age once the block entity has recorded three drops. This check also
        // uses the old pState.
        if (pState.m_61143_(AGE) == 2 && entityFlytrap.seedsDropped == 3) {
            pLevel.m_7731_(pPos, this.getStateForAge(3), 2);
        }

    }

    public void growCrops(Level pLevel, BlockPos pPos, BlockState pState) {
        // Adds one stage and clamps at getMaxAge(). Example: age 2 becomes 3, which skips the seed
        // drops, and age 3 would become 4 and is clamped back to 3.
        int i = this.getAge(pState) + this.getBonemealAgeIncrease();
        int j = this.getMaxAge();
        if (i > j) {
            i = j;
        }

        pLevel.m_7731_(pPos, this.getStateForAge(i), 2);
    }

    protected static float getGrowthSpeed() {
        return 0.5f;
    }

    public boolean isMaxAge(BlockState state) {
        return state.m_61143_(this.getAgeProperty()) >= this.getMaxAge();
    }

    public boolean m_7370_(BlockGetter pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        // Returns false only at age 3. m_214148_ then calls growCrops, because m_214167_ always
        // returns true.
        return !this.isMaxAge(pState);
    }

    public boolean m_214167_(Level pLevel, RandomSource pRand, BlockPos pPos, BlockState pState) {
        return true;
    }

    public void m_214148_(ServerLevel pLevel, RandomSource pRand, BlockPos pPos, BlockState pState) {
        this.growCrops(pLevel, pPos, pState);
    }

    //FACING CODE

    public enum Sensitivity {
        EVERYTHING,
        MOBS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Other methods cast the m_7702_ result to EntityFlytrap to read signal and seedsDropped,
        // so the type built here has to fit that cast.
        return BroglisPlantsBlockEntities.ENTITY_FLYTRAP.get().m_155264_(pPos, pState);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_ ( FACING, pContext.m_8125_().m_122424_() );
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotation and mirroring change only FACING and leave AGE as it was.
        return pState.m_61124_ ( FACING, pRotation.m_55954_(pState.m_61143_ (FACING)) );
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_ ( pMirror.m_54846_ ( pState.m_61143_ ( FACING ) ) );
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_ ( new Property[]{FACING} );
        pBuilder.m_61104_(new Property[]{AGE});
    }
}
