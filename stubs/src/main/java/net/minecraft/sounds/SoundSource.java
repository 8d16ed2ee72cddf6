// Stand-in for Minecraft 1.19.2 (not the game): the sound category the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
