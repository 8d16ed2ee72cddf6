/*
 * A three-stage flowering block backed by an EntityCorpseFlower, which keeps the count of seeds it
 * has dropped. Random ticks in m_213898_ move AGE from 0 to 1 under a light check. At age 1 they
 * spawn seed items until seedsDropped reaches MAX_SEED_COUNT, then set the state to getMaxAge().
 * Bonemeal goes through growCrops, m_214162_ shows particles once AGE is above 0, and players
 * touching the block receive a mob effect. The block is replaced by Blocks.f_50016_ when an update
 * from below finds it can no longer stay.
 */
package net.cydetro.broglisplants.block.custom;

import net.cydetro.broglisplants.block.BroglisPlantsBlockEntities;
import net.cydetro.broglisplants.block.entity.EntityCorpseFlower;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

import org.jetbrains.annotations.Nullable;

public class CorpseFlowerBlock extends BaseEntityBlock implements BonemealableBlock {
    public static final IntegerProperty AGE;
    protected static final VoxelShape AABB;
    public static final DirectionProperty FACING;

    public CorpseFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Sets AGE to 0 on the default state, which only works because m_7926_ adds AGE to the
        // state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.getAgeProperty(), 0));
    }

    /**
     * Cap on seed items per flower, compared with the count kept in EntityCorpseFlower rather than
     * anything in the block state.
     */
    private static final int MAX_SEED_COUNT = 2;

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return AABB;
    }

    public Item m_5456_() {
        return BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get();
    }
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed flower gets its own EntityCorpseFlower, which m_213898_ later casts to and
        // reads seedsDropped from.
        return BroglisPlantsBlockEntities.ENTITY_CORPSE_FLOWER.get().m_155264_(pos, state);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        final float POLLEN_CHANCE = .65f;

        // At AGE 0 nothing is shown; otherwise a particle spawns only when the float draw exceeds
        // 0.65.
        if (state.m_61143_(AGE) > 0) {
            if (POLLEN_CHANCE < rand.m_188501_()) {
                // The same d1 is added to x and z, so particles start on a short diagonal across
                // the flower rather than anywhere in the block.
                double d1 = 0.1D + 0.1D * level.f_46441_.m_188500_();
                level.m_7106_(BroglisPlantsParticles.CORPSE_FLOWER_PARTICLES.get(), pos.m_123341_() + 0.35D + d1, pos.m_123342_() + 0.2D, pos.m_123343_() + 0.35D + d1, 0.0D, 0.02D, 0.0D);
            }
        }
    }

    public boolean m_5568_() {
        return true;
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        // Needs both a support test on the block below and that block being exactly
        // Blocks.f_50599_; failing either lets m_7417_ remove the flower.
        return (m_49936_(levelReader, blockpos) || m_49863_(levelReader, blockpos, Direction.UP))
                && levelReader.m_8055_(blockpos).m_60734_() == Blocks.f_50599_;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only players are affected: the effect lasts 300 ticks at amplifier 4, flagged ambient
        // with particles hidden, and is applied again on every call.
        if (entity instanceof Player) {
            ((Player)entity).m_147207_(new MobEffectInstance(MobEffects.f_19604_, 300, 4, true, false),
                    entity);
        }
    }

    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    /**
     * Ages run 0 to 2; getMaxAge()/2 = 1 is the seed-dropping stage used throughout m_213898_.
     */
    public int getMaxAge() {
        return 2;
    }

    protected int getAge(BlockState state) {
        return state.m_61143_(this.getAgeProperty());
    }

    public BlockState getStateForAge(int age) {
        return this.m_49966_().m_61124_(this.getAgeProperty(), age);
    }

    public boolean m_6724_(BlockState state) {
        // False only at age 2, the final stage.
        return state.m_61143_(AGE) != this.getMaxAge();
    }

    protected int getBonemealAgeIncrease() {
            return 1;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Nothing runs unless the area within one block is loaded; both aging and seed dropping
        // sit inside this check.
        if (level.isAreaLoaded(pos, 1)) {
            // The light check gates only aging, not the seed drops further down.
            if (level.m_45524_(pos, 0) >= 9) {
                int i = this.getAge(state);
                // With getMaxAge() at 2, i < 1 means only age 0 can grow here; age 2 is reached
                // through seed drops or bonemeal.
                if (i < this.getMaxAge()/2) {
                    float f = getGrowthSpeed(level, pos);
                    // Speed 0.5 gives a bound of (int)(25.0F / 0.5F) + 1 = 51, and only a draw of
                    // 0 is passed to Forge as the default permission to grow.
                    if (ForgeHooks.onCropsGrowPre(level, pos, state, rand.m_188503_((int)(25.0F / f) + 1) == 0)) {
                        level.m_7731_(pos, this.getStateForAge(i + 1), 2);
                        ForgeHooks.onCropsGrowPost(level, pos, state);
                    }
                }
            }

            // A blooming flower drops up to MAX_SEED_COUNT seeds, then moves on to its final age
            final float SEED_CHANCE = 0.9f;
            // The cast assumes the entity at pos is the EntityCorpseFlower created in m_142194_.
            EntityCorpseFlower entity = (EntityCorpseFlower) level.m_7702_(pos);
            assert entity != null;

            // state is the value from before this tick, so a flower that just aged to 1 above
            // starts dropping seeds only on a later tick.
            if (state.m_61143_(AGE) == this.getMaxAge()/2 && entity.seedsDropped < MAX_SEED_COUNT) {
                // A seed spawns only when the float draw exceeds 0.9.
                if (SEED_CHANCE < rand.m_188501_()) {
                    Direction direction = Direction.UP;
                    // Each coordinate is 0.35 plus 0.7 times the matching component of UP, placing
                    // the item relative to the block corner.
                    double x = pos.m_123341_() + 0.35D + 0.7D * direction.m_122429_();
                    double y = pos.m_123342_() + 0.35D + 0.7D * direction.m_122430_();
                    double z = pos.m_123343_() + 0.35D + 0.7D * direction.m_122431_();
                    ItemEntity item = new ItemEntity(level, x, y, z, new ItemStack(BroglisPlantsItems.ITEM_CORPSE_FLOWER_SEEDS.get()));

                    level.m_7967_(item);
                    level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, .7f,
                            1.0F);
                    entity.dropSeed();
                }

                // Checked after the possible drop so that, once seedsDropped equals
                // MAX_SEED_COUNT, the flower moves to age 2 on that same tick.
                if (state.m_61143_(AGE) == this.getMaxAge()/2
                        && entity.seedsDropped == MAX_SEED_COUNT) {
                    level.m_7731_(pos, this.getStateForAge(this.getMaxAge()), 2);
                }
            }
        }
    }

    public void growCrops(Level level, BlockPos pos, BlockState state) {
        // Bonemeal adds 1 and clamps to 2: age 0 becomes 1, and age 1 becomes 2 at once, skipping
        // any seeds not yet dropped.
        int i = this.getAge(state) + this.getBonemealAgeIncrease();
        int j = this.getMaxAge();
        if (i > j) {
            i = j;
        }
        level.m_7731_(pos, this.getStateForAge(i), 2);
    }

    protected static float getGrowthSpeed(BlockGetter getter, BlockPos pos) {
        // Fixed at 0.5 whatever the surroundings; m_213898_ turns it into the bound of 51.
        return .5f;
    }

    public boolean isMaxAge(BlockState state) {
        // Uses >= rather than == so any AGE value past 2 also counts as finished.
        return state.m_61143_(this.getAgeProperty()) >= this.getMaxAge();
    }

    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean isClient) {
        return !this.isMaxAge(state);
    }

    public boolean m_214167_(Level level, RandomSource source, BlockPos pos, BlockState state) {
        // Always true, so every call that reaches m_214148_ goes to growCrops.
        return true;
    }

    public void m_214148_(ServerLevel level, RandomSource source, BlockPos pos, BlockState state) {
        this.growCrops(level, pos, state);
    }

    static {
        AGE = BlockStateProperties.f_61406_;
        // Spans 1 to 15 on x and z and 0 to 4 on y, a low square inset by 1 on each side.
        AABB = m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 4.0D, 15.0D);
        FACING = BlockStateProperties.f_61374_;
    }

    public PushReaction m_5537_(BlockState state) {
        return PushReaction.DESTROY;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        // Only an update from below can remove the flower, and only when m_60710_ fails for this
        // state; other directions defer to the superclass.
        return direction == Direction.DOWN && !state.m_60710_(levelAccessor, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, levelAccessor, pos, neighborPos);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the placement context through m_8125_ and m_122424_, while AGE keeps
        // the default 0.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here, since the constructor, getStateForAge and m_5573_
        // all set them.
        builder.m_61104_(FACING);
        builder.m_61104_(AGE);
    }
}
