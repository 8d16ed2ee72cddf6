// Stand-in for Minecraft 1.19.2 (not the game): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Places the block into the clicked block when that is replaceable (air, water), else on the
     * clicked face; only where the block's placement state can survive.
     */
    @Override
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        if (!level.m_8055_(pos).m_60767_().isReplaceable()) {
            pos = pos.relative(hit.getDirection());
        }
        if (!level.m_8055_(pos).m_60767_().isReplaceable()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(new BlockPlaceContext(level, player, pos));
        if (state == null || !state.m_60710_(level, pos)) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(pos, state, 11);
        // Always takes one item, unlike Minecraft, which leaves a creative player's stack as it
        // is.
        player.m_21120_(hand).shrink(1);
        return InteractionResult.SUCCESS;
    }
}
