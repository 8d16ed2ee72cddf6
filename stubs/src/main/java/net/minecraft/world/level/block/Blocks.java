// Stand-in for Minecraft 1.19.2 (not the game): the vanilla blocks the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.f_76296_)));
    /**
     * Vanilla water is a LiquidBlock; here it is a plain Block that differs only in reporting a
     * water source as its fluid state.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_60939_(Material.f_76305_)) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    });
    /**
     * Vanilla lily pad is a WaterlilyBlock, which is a bush; here it is a plain Block, so it has
     * no plant behaviour.
     */
    public static final Block f_50196_ = register("lily_pad", new Block(Properties.m_60939_(Material.f_76300_)));
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(Properties.m_60939_(Material.f_76310_)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_60939_(Material.f_76314_)));
    public static final Block f_50599_ = register("podzol", new Block(Properties.m_60939_(Material.f_76314_)));
    public static final Block f_220864_ = register("mud", new MudBlock(Properties.m_60939_(Material.f_76314_)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
