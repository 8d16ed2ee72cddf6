// Stand-in for Minecraft 1.19.2 (not the game): what a block is made of.
package net.minecraft.world.level.material;

/**
 * Minecraft's Material also holds colour, flammability and push reaction, but this stub keeps only
 * two flags.
 */
public class Material {
    public static final Material f_76296_ = new Material(false, true);
    public static final Material f_76305_ = new Material(false, true);
    public static final Material f_76300_ = new Material(false, false);
    public static final Material f_76310_ = new Material(false, false);
    public static final Material f_76314_ = new Material(true, false);

    private final boolean solid, replaceable;

    public Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean m_76333_() {
        return solid;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}
