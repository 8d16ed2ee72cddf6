// Stand-in for Minecraft 1.19.2 (not the game): a count of one item.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    @Nullable
    private final Item item;
    private int count;

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    @Nullable
    public Item m_41720_() {
        // Gives null for an empty stack here, where Minecraft gives the air item.
        return m_41619_() ? null : item;
    }

    public int getCount() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item;
    }
}
