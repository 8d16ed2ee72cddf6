// Stand-in for Minecraft 1.19.2 (not the game): a fluid that could flow; here only its source exists.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean falling) {
        // The falling argument is ignored here; the game sets its falling value on the source
        // state it returns.
        return defaultFluidState();
    }
}
