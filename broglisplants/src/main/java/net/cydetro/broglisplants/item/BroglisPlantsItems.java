/*
 * Registers the items the player places the mod's plants with. Each is a BlockItem whose block is
 * read with get() inside the supplier, which runs only at item registration, after blocks exist.
 * The tests plant by using these items on a soil block or a pot. Whether a use succeeds therefore
 * depends on the placed block, since these items add no rules of their own.
 */
package net.cydetro.broglisplants.item;

import net.cydetro.broglisplants.BroglisPlants;
import net.cydetro.broglisplants.block.BroglisPlantsBlocks;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Seeds plant their block: the corpse flower, the flytrap and the giant lily's bud.
 */
public class BroglisPlantsItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, BroglisPlants.MOD_ID);

    public static final RegistryObject<Item> ITEM_CORPSE_FLOWER_SEEDS = ITEMS.register("item_corpse_flower_seeds",
            () -> new BlockItem(BroglisPlantsBlocks.CORPSE_FLOWER.get(), new Item.Properties()));
    public static final RegistryObject<Item> ITEM_FLYTRAP_SEEDS = ITEMS.register("item_flytrap_seeds",
            () -> new BlockItem(BroglisPlantsBlocks.FLYTRAP.get(), new Item.Properties()));
    /**
     * The giant lily seeds place the bud, not the stem or the pad. LilyScene.pond uses them on the
     * dirt at Y0.
     */
    public static final RegistryObject<Item> ITEM_GIANT_LILY_SEEDS = ITEMS.register("item_giant_lily_seeds",
            () -> new BlockItem(BroglisPlantsBlocks.GIANT_LILY_BUD.get(), new Item.Properties()));
    /**
     * Unlike the other three, this item shares its id, deadly_nightshade, with the block it
     * places.
     */
    public static final RegistryObject<Item> DEADLY_NIGHTSHADE = ITEMS.register("deadly_nightshade",
            () -> new BlockItem(BroglisPlantsBlocks.DEADLY_NIGHTSHADE.get(), new Item.Properties()));
}
