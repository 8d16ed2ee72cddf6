/*
 * Declares every block the mod adds and the two property sets they share. Each entry is a supplier
 * that the deferred register runs when block registration fires. No block object exists before
 * then, so items, block entity types and the pot mapping reach them only through get(). Plants
 * take their properties from plant() and lily parts from lily(); the two chains differ only in
 * plant()'s extra m_60910_ call. The potted blocks instead derive their properties from
 * Blocks.f_50276_, the block commonSetup treats as the flower pot.
 */
package net.cydetro.broglisplants.block;

import net.cydetro.broglisplants.BroglisPlants;
import net.cydetro.broglisplants.block.custom.CorpseFlowerBlock;
import net.cydetro.broglisplants.block.custom.DeadlyNightshadeBlock;
import net.cydetro.broglisplants.block.custom.FlytrapBlock;
import net.cydetro.broglisplants.block.custom.GiantLilyBudBlock;
import net.cydetro.broglisplants.block.custom.GiantLilySmallBlock;
import net.cydetro.broglisplants.block.custom.GiantLilyStemBlock;
import net.cydetro.broglisplants.block.custom.PottedCorpseFlowerBlock;
import net.cydetro.broglisplants.block.custom.PottedFlytrapBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilyCenterBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilyEastBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilyNorthBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilyNorthEastBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilyNorthWestBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilySouthBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilySouthEastBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilySouthWestBlock;
import net.cydetro.broglisplants.block.custom.lilypadparts.GiantLilyWestBlock;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BroglisPlantsBlocks {
    /**
     * Bound to this mod's id, so every name below becomes an id in the broglisplants namespace.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, BroglisPlants.MOD_ID);

    /**
     * Its id is the key commonSetup gives the pot for POTTED_CORPSE_FLOWER, and the corpse flower
     * seed item places this block.
     */
    public static final RegistryObject<Block> CORPSE_FLOWER = BLOCKS.register("corpse_flower",
            () -> new CorpseFlowerBlock(plant()));
    /**
     * The potted form is a separate block with its own block entity type. PottedPlantTest shows it
     * giving its seeds back on an empty hand or bone meal.
     */
    public static final RegistryObject<Block> POTTED_CORPSE_FLOWER = BLOCKS.register("potted_corpse_flower",
            () -> new PottedCorpseFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50276_)));
    /**
     * The flytrap and its potted form are both given Sensitivity.EVERYTHING. The tests still show
     * the potted one hurting nothing, so the difference lies in the block classes, not in this
     * argument.
     */
    public static final RegistryObject<Block> FLYTRAP = BLOCKS.register("flytrap",
            () -> new FlytrapBlock(FlytrapBlock.Sensitivity.EVERYTHING, plant()));
    public static final RegistryObject<Block> POTTED_FLYTRAP = BLOCKS.register("potted_flytrap",
            () -> new PottedFlytrapBlock(FlytrapBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(Blocks.f_50276_)));
    /**
     * DeadlyNightshadeBlock receives MobEffects.f_19614_ and 5. DeadlyNightshadeTest checks that
     * this same effect comes back from getSuspiciousStewEffect.
     */
    public static final RegistryObject<Block> DEADLY_NIGHTSHADE = BLOCKS.register("deadly_nightshade",
            () -> new DeadlyNightshadeBlock(MobEffects.f_19614_, 5, plant()));

    // Lily blocks are plants, never solid; the bud and the small lily grow on random ticks.
    public static final RegistryObject<Block> GIANT_LILY_BUD = BLOCKS.register("giant_lily_bud",
            () -> new GiantLilyBudBlock(lily().m_60977_()));
    /**
     * The bud and the small lily append m_60977_ to lily(), the one call that sets them apart from
     * the stem and the pad parts.
     */
    public static final RegistryObject<Block> GIANT_LILY_SMALL = BLOCKS.register("giant_lily_small",
            () -> new GiantLilySmallBlock(lily().m_60977_()));
    public static final RegistryObject<Block> GIANT_LILY_STEM = BLOCKS.register("giant_lily_stem",
            () -> new GiantLilyStemBlock(lily()));
    /**
     * The pad is nine blocks: this center above the stem plus eight edge parts. LilyScene lists
     * the parts in N, NE, E, SE, S, SW, W, NW order around it.
     */
    public static final RegistryObject<Block> GIANT_LILY_PAD_CENTER = BLOCKS.register("giant_lily_pad_center",
            () -> new GiantLilyCenterBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_NORTH = BLOCKS.register("giant_lily_pad_north",
            () -> new GiantLilyNorthBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_NORTH_EAST = BLOCKS.register("giant_lily_pad_north_east",
            () -> new GiantLilyNorthEastBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_EAST = BLOCKS.register("giant_lily_pad_east",
            () -> new GiantLilyEastBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_SOUTH_EAST = BLOCKS.register("giant_lily_pad_south_east",
            () -> new GiantLilySouthEastBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_SOUTH = BLOCKS.register("giant_lily_pad_south",
            () -> new GiantLilySouthBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_SOUTH_WEST = BLOCKS.register("giant_lily_pad_south_west",
            () -> new GiantLilySouthWestBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_WEST = BLOCKS.register("giant_lily_pad_west",
            () -> new GiantLilyWestBlock(lily()));
    public static final RegistryObject<Block> GIANT_LILY_PAD_NORTH_WEST = BLOCKS.register("giant_lily_pad_north_west",
            () -> new GiantLilyNorthWestBlock(lily()));

    /**
     * Shared by the corpse flower, flytrap and deadly nightshade. Each call starts its own builder
     * chain, so each block is built from its own call.
     */
    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_);
    }

    /**
     * Same chain as plant() without m_60910_. Every giant lily block uses it, and only the bud and
     * the small lily add to it.
     */
    private static BlockBehaviour.Properties lily() {
        return BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60966_().m_60918_(SoundType.f_56740_);
    }
}
