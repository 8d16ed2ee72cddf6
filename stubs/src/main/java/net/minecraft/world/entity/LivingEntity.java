// Stand-in for Minecraft 1.19.2 (not the game): an entity that keeps the effects it is given.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(Level level, double width, double height, float health) {
        super(level, width, height, health);
    }

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // Replaces any same effect outright; Minecraft can refuse an effect or merge it with the
        // existing one.
        effects.put(effect.effect(), effect);
        level.log("effect " + effect + " on " + this);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }
}
