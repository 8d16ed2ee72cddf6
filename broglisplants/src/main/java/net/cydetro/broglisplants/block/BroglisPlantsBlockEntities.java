/*
 * Registers the block entity types that hold per-position state for the corpse flower and the
 * flytrap, both planted and potted. Each type is built lazily when the deferred register fires,
 * and its builder ties it to exactly one block from BroglisPlantsBlocks. Each factory reads its
 * own RegistryObject back. That get() only runs when a block entity is created, by which time the
 * type exists.
 */
package net.cydetro.broglisplants.block;

import net.cydetro.broglisplants.BroglisPlants;
import net.cydetro.broglisplants.block.entity.EntityCorpseFlower;
import net.cydetro.broglisplants.block.entity.EntityFlytrap;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each plant and its potted form have their own type; a potted type reuses its plant's class.
 */
public class BroglisPlantsBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, BroglisPlants.MOD_ID);

    /**
     * The constructor reference inside the factory points back at ENTITY_CORPSE_FLOWER itself.
     * This works because the lambda runs per placed block, never during this field's own
     * initialisation.
     */
    public static final RegistryObject<BlockEntityType<EntityCorpseFlower>> ENTITY_CORPSE_FLOWER = BLOCK_ENTITIES.register("entity_corpse_flower",
            () -> BlockEntityType.Builder.m_155273_((pos, state) -> new EntityCorpseFlower(BroglisPlantsBlockEntities.ENTITY_CORPSE_FLOWER.get(), pos, state),
                    BroglisPlantsBlocks.CORPSE_FLOWER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<EntityFlytrap>> ENTITY_FLYTRAP = BLOCK_ENTITIES.register("entity_flytrap",
            () -> BlockEntityType.Builder.m_155273_((pos, state) -> new EntityFlytrap(BroglisPlantsBlockEntities.ENTITY_FLYTRAP.get(), pos, state),
                    BroglisPlantsBlocks.FLYTRAP.get()).m_58966_(null));
    /**
     * A potted type reuses its plant's class but carries its own type object. A potted corpse
     * flower's EntityCorpseFlower therefore reports POTTED_ENTITY_CORPSE_FLOWER and is bound only
     * to the potted block.
     */
    public static final RegistryObject<BlockEntityType<EntityCorpseFlower>> POTTED_ENTITY_CORPSE_FLOWER = BLOCK_ENTITIES.register("potted_entity_corpse_flower",
            () -> BlockEntityType.Builder.m_155273_((pos, state) -> new EntityCorpseFlower(BroglisPlantsBlockEntities.POTTED_ENTITY_CORPSE_FLOWER.get(), pos, state),
                    BroglisPlantsBlocks.POTTED_CORPSE_FLOWER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<EntityFlytrap>> POTTED_ENTITY_FLYTRAP = BLOCK_ENTITIES.register("potted_entity_flytrap",
            () -> BlockEntityType.Builder.m_155273_((pos, state) -> new EntityFlytrap(BroglisPlantsBlockEntities.POTTED_ENTITY_FLYTRAP.get(), pos, state),
                    BroglisPlantsBlocks.POTTED_FLYTRAP.get()).m_58966_(null));
}
