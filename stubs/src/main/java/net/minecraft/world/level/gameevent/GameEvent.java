// Stand-in for Minecraft 1.19.2 (not the game): the vibration events the mod emits.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_223702_ = new GameEvent("block_activate");
    public static final GameEvent f_223703_ = new GameEvent("block_deactivate");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
