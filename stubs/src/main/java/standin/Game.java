// Stand-in host (not Minecraft): a world with the mods loaded, and a player's actions in it, as the
// game does them. The console example and the tests both play through this class.
package standin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class Game {
    public final ServerLevel level = new ServerLevel(0);
    public final Player player = new Player(level);

    public Game() throws Exception {
        ModLoader.load();
    }

    /** The player holds the stack and uses it on the top of the block: the block's use first, then the item's. */
    public InteractionResult use(BlockPos pos, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockState state = level.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
        // No PlayerInteractEvent.RightClickBlock is posted first, unlike Forge, and sneaking never
        // skips the block's use.
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        if (result != InteractionResult.PASS || stack.m_41619_()) {
            return result;
        }
        return stack.m_41720_().useOn(level, player, InteractionHand.MAIN_HAND, hit);
    }

    /** Posts BreakEvent; unless a listener cancels it (then false), the block is destroyed with drops. */
    public boolean breakBlock(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos))) {
            return false;
        }
        level.m_46961_(pos, true);
        return true;
    }

    /** The entity walks into the block: it stands there from now on, and touches what it is in. */
    public void walk(Entity entity, BlockPos pos) {
        entity.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        if (!level.getEntities().contains(entity)) {
            level.m_7967_(entity);
        }
        level.checkInsideBlocks(entity);
    }
}
