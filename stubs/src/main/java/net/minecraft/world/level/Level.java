// Stand-in for Minecraft 1.19.2 (not the game): a world of blocks in a map (absent = air), with
// block entities, entities, one light level, and a log of what happened in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import standin.Data;

public abstract class Level implements LevelAccessor {
    public final RandomSource f_46441_;
    /** The stand-in has only the server side. */
    public final boolean f_46443_;
    /** Everything that happened, a line each, for the host to show. */
    public final List<String> log = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private int light = 15;

    public record Particle(ParticleOptions type, double x, double y, double z) {
    }

    protected record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    protected Level(long seed) {
        this.f_46441_ = new RandomSource(seed);
        this.f_46443_ = false;
    }

    public void log(String line) {
        log.add(line);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    public void setLight(int light) {
        this.light = light;
    }

    @Override
    public int m_45524_(BlockPos pos, int darkening) {
        // One light level serves the whole world here, where Minecraft combines sky and block
        // light at each position.
        return Math.max(0, light - darkening);
    }

    @Override
    public boolean isAreaLoaded(BlockPos center, int range) {
        // Every area counts as loaded here; Forge checks that the chunks in range exist.
        return true;
    }

    /**
     * Stores the state and the block entity of an EntityBlock (dropping the old one when the block
     * changes); unless flag 16, each neighbour's m_7417_ runs, and what it returns is set, air
     * being a destruction with drops unless flag 32.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Only neighbour shape updates run here; flags 1 and 2 are ignored, and no place or remove
        // callbacks reach the blocks, unlike Minecraft.
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60713_(Blocks.f_50016_)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
        }
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity entity = block.m_142194_(pos, state);
            if (entity != null) {
                blockEntities.put(pos, entity);
            }
        }
        log("set " + pos + " to " + state);
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.relative(direction);
                BlockState neighbour = m_8055_(neighbourPos);
                BlockState updated = neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, neighbourPos, pos);
                if (updated != neighbour) {
                    if (updated.m_60713_(Blocks.f_50016_)) {
                        m_46961_(neighbourPos, (flags & 32) == 0);
                    } else {
                        m_7731_(neighbourPos, updated, flags & ~32);
                    }
                }
            }
        }
        return true;
    }

    /** Drops the block's loot table as items and leaves the fluid the state held. */
    @Override
    public boolean m_46961_(BlockPos pos, boolean dropItems) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_)) {
            return false;
        }
        // No break particles or sound event are sent here, unlike Minecraft's block destruction.
        log("destroyed " + state + " at " + pos);
        if (dropItems) {
            for (ItemStack stack : Data.blockLoot(state.m_60734_(), f_46441_)) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
            }
        }
        return m_7731_(pos, state.m_60819_().createLegacyBlock(), 3);
    }

    /** Water does not flow in the stand-in, so fluid ticks have nothing to run. */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // A tick already pending for the same block and position is added again here; Minecraft
        // ignores such duplicates.
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Records particles on the server too, where Minecraft's Level ignores them and only the
        // client level shows them.
        particles.add(new Particle(particle, x, y, z));
        log("particle " + particle.getType() + " at " + String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log("sound " + sound + " at " + pos);
    }

    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        log("game event " + event + " at " + pos);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        log("added " + entity + " at " + entity.getBoundingBox().center());
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        log("removed " + entity);
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }
}
