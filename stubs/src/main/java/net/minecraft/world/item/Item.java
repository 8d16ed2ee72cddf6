// Stand-in for Minecraft 1.19.2 (not the game): an item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /** The item that places each block, filled by BlockItem. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Item.Properties properties) {
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** Using the item on a block, after the block's own use passed. */
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    /** Stack size, durability and creative tabs are not simulated. */
    public static class Properties {
    }
}
