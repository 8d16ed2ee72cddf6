// Stand-in for Forge 43 (not Forge): a registry that refuses an id twice.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        values.put(key, value);
        keys.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null here, whereas Forge's defaulted registries, such as blocks,
        // return their default value instead.
        return values.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }
}
