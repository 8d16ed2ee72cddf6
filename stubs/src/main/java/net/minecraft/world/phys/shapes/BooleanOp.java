// Stand-in for Minecraft 1.19.2 (not the game): how two shapes are joined.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82685_ = (first, second) -> first && !second;
    BooleanOp OR = (first, second) -> first || second;

    boolean m_82701_(boolean first, boolean second);
}
