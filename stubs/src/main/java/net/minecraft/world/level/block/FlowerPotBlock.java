// Stand-in for Minecraft 1.19.2 and Forge 43 (not the game): the empty flower pot, which takes the
// plants added to it with addPlant.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();

    public FlowerPotBlock(Properties properties) {
        super(properties);
    }

    /** Forge: the block a plant's item puts in this pot, keyed by the plant block's id. */
    public void addPlant(ResourceLocation plantId, Supplier<? extends Block> pottedBlock) {
        fullPots.put(plantId, pottedBlock);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        Supplier<? extends Block> potted = stack.m_41720_() instanceof BlockItem item ? fullPots.get(ForgeRegistries.BLOCKS.getKey(item.getBlock())) : null;
        if (potted == null) {
            return InteractionResult.PASS;
        }
        level.m_7731_(pos, potted.get().m_49966_(), 3);
        // Always takes one, unlike Minecraft, which leaves a creative player's stack as it is.
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
