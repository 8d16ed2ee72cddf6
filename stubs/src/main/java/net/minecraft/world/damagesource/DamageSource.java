// Stand-in for Minecraft 1.19.2 (not the game): a kind of damage.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource f_19314_ = new DamageSource("cactus");

    private final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return msgId;
    }
}
