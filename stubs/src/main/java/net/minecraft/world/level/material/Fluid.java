// Stand-in for Minecraft 1.19.2 (not the game): a fluid with one state, its source.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final FluidState state = new FluidState(this);

    public FluidState defaultFluidState() {
        return state;
    }

    /**
     * Every fluid and level gets 5 here; in the game 5 is water's delay, and other fluids differ.
     */
    public int m_6718_(LevelReader level) {
        return 5;
    }
}
