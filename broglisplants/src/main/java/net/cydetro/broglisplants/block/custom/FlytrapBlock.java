/*
 * The flytrap is a trap plant that needs a MudBlock below it; its block entity holds a pressed
 * signal and a seed count. Each entity inside the block takes damage. On the server, a contact
 * while the stored signal is 0 runs checkPressed, which scans the touch box, stores 0 or 1, emits
 * a game event when the value changes, and schedules another check 20 ticks later while pressed.
 * Random ticks raise the age from 0 to 2, drop seeds, then set the final age; bone meal adds one
 * age step, capped at the maximum.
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
import net.minecraft.world.item.Item;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlytrapBlock extends BaseEntityBlock implements BonemealableBlock {

    /**
     * Age runs from 0 to getMaxAge (3). Random growth reaches only 2; the seed logic or bone meal
     * sets 3.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    /**
     * Shape in pixel units: x and z from 1 to 15, height 3, so a flat pad inset one pixel from
     * each side.
     */
    protected static final VoxelShape AABB = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 3.0D, 15.0D);
    /**
     * Sensing box in block units: the full footprint, half a block high. getSignalStrength moves
     * it to the block's position before querying entities.
     */
    protected static final AABB TOUCH_AABB = new AABB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    /**
     * Fixed at construction; it decides whether every entity or only LivingEntity instances can
     * press the trap.
     */
    private final FlytrapBlock.Sensitivity sensitivity;

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public enum Sensitivity {
        EVERYTHING,
        MOBS;
    }

    public FlytrapBlock(FlytrapBlock.Sensitivity sensitivity, BlockBehaviour.Properties properties) {
        super(properties);
        this.sensitivity = sensitivity;
        // Default state starts at age 0; FACING keeps the state definition's default until
        // placement sets it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.getAgeProperty(), 0));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return AABB;
    }

    public Item m_5456_() {
        return BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        // When the block below changes and the m_60710_ test fails, the flytrap becomes the
        // default state of Blocks.f_50016_; updates from any other direction go to the parent.
        return direction == Direction.DOWN && !state.m_60710_(levelAccessor, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, levelAccessor, pos, neighborPos);
    }

    /**
     * Delay in ticks between rescans while something stays in the box.
     */
    protected int getPressedTime() {
        return 20;
    }

    public boolean m_5568_() {
        return true;
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        // Both conditions must hold: the block below passes one of the two support checks, and it
        // is a MudBlock.
        return (m_49936_(levelReader, blockpos) || m_49863_(levelReader, blockpos, Direction.UP)) && levelReader.m_8055_(blockpos).m_60734_() instanceof MudBlock;
    }

    /**
     * Scheduled tick. While something is still in the sensing box, checkPressed schedules the next
     * tick. Once the box is empty, it reports the change and nothing is scheduled: the cycle stops.
     */
    public void m_213897_(BlockState state, ServerLevel serverLevel, BlockPos pos, RandomSource source) {
        // This cast relies on m_142194_ creating an EntityFlytrap at every flytrap position.
        int i = ((EntityFlytrap) serverLevel.m_7702_(pos)).signal;
        if (i > 0) {
            this.checkPressed(null, serverLevel, pos, i);
        }

    }


    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Flytrap seeds and frogs are not hurt by the trap
        if(entity instanceof ItemEntity&&((ItemEntity) entity).m_32055_().m_41720_()==BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get()||entity instanceof Frog){
            entity.m_6469_(DamageSource.f_19314_,0);
        }
        else {
            // Every other entity takes 0.5 damage on each call while it is inside the block.
            entity.m_6469_(DamageSource.f_19314_, 0.5F);
        }
            // getSignalStrength casts the level to ServerLevel, so the signal logic runs only when
            // f_46443_ is false.
            if (!level.f_46443_) {
                int i = ((EntityFlytrap) level.m_7702_(pos)).signal;
                // checkPressed is reached here only when the box read empty at its last check.
                if (i==0) {
                    this.checkPressed(entity, level, pos, i);
                }

            }
    }

    /**
     * Example: previousSignal 0 and an entity in the box give signal 1, so f_223702_ fires and a
     * check is scheduled 20 ticks later. A later tick with previousSignal 1 and an empty box gives
     * 0, so f_223703_ fires and nothing is scheduled. Scheduled ticks pass a null entity.
     */
    protected void checkPressed(@Nullable Entity entity, Level level, BlockPos pos, int previousSignal) {
        int signal = this.getSignalStrength(level, pos);
        ((EntityFlytrap) level.m_7702_(pos)).signal = signal;
        boolean wasPressed = previousSignal > 0;
        boolean pressed = signal > 0;
        if (!pressed && wasPressed) {
            level.m_142346_(entity, GameEvent.f_223703_, pos);
        } else if (pressed && !wasPressed) {
            level.m_142346_(entity, GameEvent.f_223702_, pos);
        }

        if (pressed) {
            level.m_186460_(new BlockPos(pos), this, this.getPressedTime());
        }

    }

    public int getSignalStrength(Level level, BlockPos pos) {
        AABB aabb = TOUCH_AABB.m_82338_(pos);
        List<? extends Entity> list;
        switch (this.sensitivity) {
            case EVERYTHING:
                // A null first argument excludes no entity from the query.
                list = level.m_45933_(null, aabb);
                break;
            case MOBS:
                list = level.m_45976_(LivingEntity.class, aabb);
                break;
            default:
                // Only a value outside the two listed sensitivities reaches this, and it counts as
                // unpressed.
                return 0;
        }

        if (!list.isEmpty()) {
            for(Entity entity : list) {
                // Entities whose m_6090_() returns true are skipped. The first entity that is not
                // skipped returns 1, so the signal is only ever 0 or 1.
                if (!entity.m_6090_()) {
                    // A random float above 0.75, about one check in four, spawns one particle at a
                    // random x and z within the block, 0.3 above its base.
                    if (level.f_46441_.m_188501_()>0.75f) {
                        ((ServerLevel) level).m_8767_(ParticleTypes.f_175833_, (double) pos.m_123341_() + level.f_46441_.m_188501_(), (double) pos.m_123342_() + 0.3D, (double) pos.m_123343_() + level.f_46441_.m_188501_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }


                    return 1;
                }
            }
        }

        return 0;
    }



    public PushReaction m_5537_(BlockState state) {
        // Pushing the block destroys it instead of moving it.
        return PushReaction.DESTROY;
    }


//Growth

    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return 3;
    }

    protected int getAge(BlockState state) {
        return state.m_61143_(this.getAgeProperty());
    }

    public BlockState getStateForAge(int age) {
        return this.m_49966_().m_61124_(this.getAgeProperty(), age);
    }

    public boolean m_6724_(BlockState state) {
        // Random ticks happen only while the age is not 3.
        return state.m_61143_(AGE) != this.getMaxAge();
    }

    protected int getBonemealAgeIncrease() {
        return 1;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // The whole growth and seed logic is skipped unless the area within 1 block is loaded.
        if (level.isAreaLoaded(pos, 1)) { // Forge: prevent loading unloaded chunks
            if (level.m_45524_(pos, 0) >= 9) {
                int i = this.getAge(state);
                // Random growth covers only age 0 to 1 and 1 to 2.
                if (i < 2) {
                    float f = getGrowthSpeed();
                    // With speed 0.5 the bound is (int)(25 / 0.5) + 1 = 51, so the roll passes one
                    // time in 51. The Forge pre-hook can override that result.
                    if (net.minecraftforge.common.ForgeHooks.onCropsGrowPre(level, pos, state, rand.m_188503_((int)(25.0F / f) + 1) == 0)) {
                        level.m_7731_(pos, this.getStateForAge(i + 1), 2);
                        net.minecraftforge.common.ForgeHooks.onCropsGrowPost(level, pos, state);
                    }
                }
            }
            float chance = 0.9f;

            EntityFlytrap entityFlytrap = (EntityFlytrap) level.m_7702_(pos);
            assert(entityFlytrap != null);
            // A grown flytrap drops up to three seeds before reaching its final age
            if(state.m_61143_(AGE)==2&&entityFlytrap.seedsDropped<3&&chance<rand.m_188501_()){
                Direction direction = Direction.UP;
                // Each coordinate is the block corner plus 0.35, plus 0.7 times the UP direction's
                // component on that axis.
                double x = pos.m_123341_() + 0.35D + 0.7*direction.m_122429_();
                double y = pos.m_123342_() + 0.35D + 0.7*direction.m_122430_();
                double z = pos.m_123343_() + 0.35D + 0.7*direction.m_122431_();
                ItemEntity seedEntity = new ItemEntity(level, x, y, z, new ItemStack(BroglisPlantsItems.ITEM_FLYTRAP_SEEDS.get()));
                level.m_7967_(seedEntity);
                level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.7F, 1.0F);
                entityFlytrap.dropSeed();
            }
            // When seedsDropped reads 3 at age 2, the block jumps to age 3, and m_6724_ then stops
            // random ticks.
            if(state.m_61143_(AGE)==2&&entityFlytrap.seedsDropped==3){
                level.m_7731_(pos, this.getStateForAge(this.getMaxAge()), 2);
            }
        }
    }

    public void growCrops(Level level, BlockPos pos, BlockState state) {
        // Example: age 2 plus 1 gives 3. The cap applies only from age 3, which m_7370_ already
        // refuses.
        int i = this.getAge(state) + this.getBonemealAgeIncrease();
        int j = this.getMaxAge();
        if (i > j) {
            i = j;
        }

        level.m_7731_(pos, this.getStateForAge(i), 2);
    }

    protected static float getGrowthSpeed() {
        return 0.5f;
    }

    public boolean isMaxAge(BlockState state) {
        return state.m_61143_(this.getAgeProperty()) >= this.getMaxAge();
    }

    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient) {
        return !this.isMaxAge(state);
    }

    public boolean m_214167_(Level level, RandomSource source, BlockPos pos, BlockState state) {
        // Always true, so every accepted bone meal use reaches growCrops.
        return true;
    }

    public void m_214148_(ServerLevel level, RandomSource source, BlockPos pos, BlockState state) {
        this.growCrops(level, pos, state);
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every EntityFlytrap cast in this class depends on this factory.
        return BroglisPlantsBlockEntities.ENTITY_FLYTRAP.get().m_155264_(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the placement context; every other property keeps its default, so a
        // placed flytrap starts at age 0.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        // AGE must be registered here, because the constructor sets it on the default state.
        pBuilder.m_61104_(FACING);
        pBuilder.m_61104_(AGE);
    }
}
