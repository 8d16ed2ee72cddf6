// Stand-in for Minecraft 1.19.2 (not the game): the vanilla effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    public static final MobEffect f_19614_ = new MobEffect("poison");
}
