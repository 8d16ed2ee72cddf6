// Stand-in for Minecraft 1.19.2 (not the game): the id of a tag; its members come from data files.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
