// Stand-in for Minecraft 1.19.2 (not the game): the vanilla particle the mod uses.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_175833_ = new SimpleParticleType(false);

    static {
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("spore_blossom_air"), f_175833_);
    }
}
