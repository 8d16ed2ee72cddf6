// Stand-in for Minecraft 1.19.2 (not the game): a flower carrying a suspicious-stew effect.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    private final MobEffect suspiciousStewEffect;

    /** Suspicious stew is not simulated, so the duration is not kept. */
    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) {
        super(properties);
        this.suspiciousStewEffect = effect;
    }

    public MobEffect getSuspiciousStewEffect() {
        return suspiciousStewEffect;
    }
}
