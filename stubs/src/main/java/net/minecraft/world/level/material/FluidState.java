// Stand-in for Minecraft 1.19.2 (not the game): the fluid in a block.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public boolean m_192917_(Fluid fluid) {
        return type == fluid;
    }

    public boolean m_76178_() {
        return type == Fluids.EMPTY;
    }

    public Fluid m_76152_() {
        return type;
    }

    /** The block this fluid leaves when what held it goes. */
    public BlockState createLegacyBlock() {
        return (type == Fluids.f_76193_ ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_();
    }
}
