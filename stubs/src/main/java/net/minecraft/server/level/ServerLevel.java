// Stand-in for Minecraft 1.19.2 (not the game): the server world, which runs the ticks the host asks for.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(seed);
    }

    /** One game tick: due scheduled block ticks run, then every entity touches the blocks it stands in. */
    public void tick() {
        gameTime++;
        for (ScheduledTick due : scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList()) {
            scheduledTicks.remove(due);
            BlockState state = m_8055_(due.pos());
            if (state.m_60713_(due.block())) {
                due.block().m_213897_(state, this, due.pos(), f_46441_);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            checkInsideBlocks(entity);
        }
    }

    /** Sends particles to the clients that see them: the stand-in records each one as added here. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        for (int i = 0; i < count; i++) {
            m_7106_(type, x, y, z, 0.0D, 0.0D, 0.0D);
        }
        return count;
    }

    /** A random tick reaches the block only if it ticks randomly in that state. */
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_().m_6724_(state)) {
            state.m_60734_().m_213898_(state, this, pos, f_46441_);
        }
    }

    /** A client display tick, as the game runs them near the player. */
    public void animateTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_214162_(state, this, pos, f_46441_);
    }

    public void checkInsideBlocks(Entity entity) {
        List<BlockPos> inside = entity.blocksInside();
        for (BlockPos pos : inside) {
            BlockState state = m_8055_(pos);
            if (!entity.isRemoved()) {
                state.m_60734_().m_7892_(state, this, pos, entity);
            }
        }
    }
}
