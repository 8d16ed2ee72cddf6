// Stand-in for Minecraft 1.19.2 (not the game): a property over a range of whole numbers.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(String name, int min, int max) {
        // There is no range check here, so max below min gives an empty list; the game throws when
        // min is negative or max is not above min.
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
