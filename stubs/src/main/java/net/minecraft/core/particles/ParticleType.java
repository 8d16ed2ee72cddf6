// Stand-in for Minecraft 1.19.2 (not the game): a registered kind of particle.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public abstract class ParticleType<T extends ParticleOptions> {
    /** The particle limiter is not simulated, so overrideLimiter is not kept. */
    protected ParticleType(boolean overrideLimiter) {
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(this));
    }
}
