// Stand-in for Minecraft 1.19.2 (not the game): the vanilla sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12019_ = new SoundEvent(new ResourceLocation("entity.item.pickup"));
}
