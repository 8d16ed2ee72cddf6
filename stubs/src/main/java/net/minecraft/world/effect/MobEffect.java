// Stand-in for Minecraft 1.19.2 (not the game): a status effect, known by its name.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
