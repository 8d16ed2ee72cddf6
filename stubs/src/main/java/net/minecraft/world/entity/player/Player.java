// Stand-in for Minecraft 1.19.2 (not the game): a player with two hands, an inventory and a facing.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<ItemStack> inventory = new ArrayList<>();
    /** The horizontal way the player looks. */
    public Direction facing = Direction.NORTH;

    public Player(Level level) {
        super(level, 0.6, 1.8, 20);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Merges with no stack-size cap and never fails here; Minecraft's inventory keeps stack limits
     * and can return false.
     */
    public boolean m_36356_(ItemStack stack) {
        for (ItemStack held : inventory) {
            if (held.m_41720_() == stack.m_41720_()) {
                held.grow(stack.getCount());
                return true;
            }
        }
        inventory.add(stack);
        return true;
    }
}
