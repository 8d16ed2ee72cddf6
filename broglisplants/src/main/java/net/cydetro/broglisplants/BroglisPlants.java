/*
 * Starts the mod. The constructor hands four deferred registers (blocks, items, block entity types
 * and particle types) to the mod event bus, then subscribes this instance so commonSetup runs once
 * common setup begins. commonSetup then maps the corpse flower and flytrap block ids to their
 * potted blocks in the block it casts to FlowerPotBlock.
 */
package net.cydetro.broglisplants;

import net.cydetro.broglisplants.block.BroglisPlantsBlockEntities;
import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.cydetro.broglisplants.item.BroglisPlantsItems;
import net.cydetro.broglisplants.particle.BroglisPlantsParticles;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: registers its blocks, items, block entity types and particle types, and puts its
 * potted plants into the flower pot.
 */
@Mod(BroglisPlants.MOD_ID)
public class BroglisPlants {
    public static final String MOD_ID = "broglisplants";

    public BroglisPlants() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The registers only collect suppliers here, and their entries are built when the bus
        // fires registration. That is why the item and block entity suppliers can call get() on
        // blocks.
        BroglisPlantsBlocks.BLOCKS.register(modEventBus);
        BroglisPlantsItems.ITEMS.register(modEventBus);
        BroglisPlantsBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        BroglisPlantsParticles.PARTICLE_TYPES.register(modEventBus);
        // Subscribing the instance, not the class, lets the bus find the non-static commonSetup
        // handler.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the pot changes on the main thread after the event, not in parallel
        // with other mods' setup. The RegistryObjects are only read there, after registration has
        // filled them.
        event.enqueueWork(() -> {
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(BroglisPlantsBlocks.CORPSE_FLOWER.getId(), BroglisPlantsBlocks.POTTED_CORPSE_FLOWER);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(BroglisPlantsBlocks.FLYTRAP.getId(), BroglisPlantsBlocks.POTTED_FLYTRAP);
        });
    }
}
