/*
 * A flower block that spawns its own particles at random and decides placement by the block
 * underneath. For its own state it asks Forge's canSustainPlant on the block below; otherwise it
 * falls back to the tag check in m_6266_.
 */
package net.cydetro.broglisplants.block.custom;

import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DeadlyNightshadeBlock extends FlowerBlock {
    public DeadlyNightshadeBlock(MobEffect effect, int effectDuration, BlockBehaviour.Properties properties) {
        super(effect, effectDuration, properties);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        final float POLLEN_CHANCE = .75f;
        // A particle spawns only when the draw exceeds 0.75; d1 is shared by x and z, so the point
        // sits on a diagonal starting 0.25 in and 0.9 up.
        if (POLLEN_CHANCE < rand.m_188501_()) {
            double d1 = 0.0D + 0.5D * level.f_46441_.m_188500_();
            level.m_7106_(BroglisPlantsParticles.DEADLY_NIGHTSHADE_PARTICLES.get(), pos.m_123341_() + 0.25D + d1, pos.m_123342_() + 0.9D, pos.m_123343_() + 0.25D + d1, 0.0D, 0.02D, 0.0D);
        }
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        // For this block's own state the block below decides through canSustainPlant facing UP;
        // any other state falls back to the tag test.
        if (state.m_60734_() == this) {
            return levelReader.m_8055_(blockpos).canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else {
            return this.m_6266_(levelReader.m_8055_(blockpos), levelReader, blockpos);
        }
    }

    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // Accepts the block below only if it carries BlockTags.f_144274_.
        return state.m_204336_(BlockTags.f_144274_);
    }
}
