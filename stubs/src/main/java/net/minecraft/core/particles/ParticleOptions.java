// Stand-in for Minecraft 1.19.2 (not the game): what Level.m_7106_ takes.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
