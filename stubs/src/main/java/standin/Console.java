// Stand-in host (not Minecraft): the console example. Loads the mods into an empty world, reads
// commands from stdin, one a line, and prints what each did.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class Console {
    private static final String HELP = "commands: setblock x y z id | face north|east|south|west | use x y z item|empty"
            + " | break x y z | walk player|frog|mob|item:id x y z | randomtick x y z [n] | tick [n]"
            + " | animate x y z [n] | light n | show x y z | inventory | help";

    private final Game game;

    private Console(Game game) {
        this.game = game;
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new Game());
        System.out.println("broglisplants loaded; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                console.run(line.trim().split("\\s+"));
            } catch (ArrayIndexOutOfBoundsException e) {
                System.out.println("  error: missing argument; " + HELP);
            } catch (RuntimeException e) {
                System.out.println("  error: " + e.getMessage());
            }
            console.game.level.log.forEach(entry -> System.out.println("  " + entry));
            console.game.level.log.clear();
        }
    }

    private void run(String[] a) {
        switch (a[0]) {
            // Minecraft's /setblock also takes state properties, NBT and a replace, keep or
            // destroy mode, but this takes only a registered block id and sets its default state.
            case "setblock" -> game.level.m_7731_(pos(a, 1), block(a[4]).m_49966_(), 3);
            case "face" -> game.player.facing = facing(a[1]);
            case "use" -> say("use: " + game.use(pos(a, 1), a[4].equals("empty") ? ItemStack.EMPTY : new ItemStack(item(a[4]))));
            case "break" -> say(game.breakBlock(pos(a, 1)) ? "broken" : "break cancelled");
            case "walk" -> game.walk(entity(a[1]), pos(a, 2));
            case "randomtick" -> repeat(a, 4, () -> game.level.randomTick(pos(a, 1)));
            case "tick" -> repeat(a, 1, game.level::tick);
            case "animate" -> repeat(a, 4, () -> game.level.animateTick(pos(a, 1)));
            case "light" -> game.level.setLight(Integer.parseInt(a[1]));
            case "show" -> show(pos(a, 1));
            case "inventory" -> say("main hand " + game.player.m_21120_(InteractionHand.MAIN_HAND)
                    + ", off hand " + game.player.m_21120_(InteractionHand.OFF_HAND) + ", inventory " + game.player.inventory
                    + ", health " + game.player.getHealth() + ", effects " + effects(game.player));
            case "help" -> say(HELP);
            default -> throw new IllegalArgumentException("unknown command " + a[0] + "; " + HELP);
        }
    }

    private void show(BlockPos pos) {
        say(pos + ": " + game.level.m_8055_(pos));
        BlockEntity entity = game.level.m_7702_(pos);
        if (entity != null) {
            StringBuilder fields = new StringBuilder();
            for (Field field : entity.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        fields.append(' ').append(field.getName()).append('=').append(field.get(entity));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            say("block entity " + entity.getType() + fields);
        }
        for (Entity e : game.level.getEntities()) {
            if (e.blocksInside().contains(pos)) {
                say(e + " here, health " + e.getHealth() + (e instanceof LivingEntity living ? ", effects " + effects(living) : ""));
            }
        }
    }

    private static String effects(LivingEntity entity) {
        return entity.getActiveEffects().toString();
    }

    private Entity entity(String kind) {
        if (kind.startsWith("item:")) {
            return new ItemEntity(game.level, 0, 0, 0, new ItemStack(item(kind.substring(5))));
        }
        return switch (kind) {
            case "player" -> game.player;
            case "frog" -> new Frog(game.level);
            case "mob" -> new LivingEntity(game.level, 0.6, 1.8, 20);
            default -> throw new IllegalArgumentException("no entity " + kind + "; walk player|frog|mob|item:id");
        };
    }

    private static void repeat(String[] a, int countAt, Runnable action) {
        int times = a.length > countAt ? Integer.parseInt(a[countAt]) : 1;
        for (int i = 0; i < times; i++) {
            action.run();
        }
    }

    private static Direction facing(String name) {
        for (Direction direction : Direction.values()) {
            if (direction.toString().equals(name) && direction.m_122430_() == 0) {
                return direction;
            }
        }
        throw new IllegalArgumentException("face north|east|south|west");
    }

    private static BlockPos pos(String[] a, int from) {
        if (a.length < from + 3) {
            throw new IllegalArgumentException("missing coordinates; " + HELP);
        }
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static Block block(String id) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) {
            throw new IllegalArgumentException("no block " + id);
        }
        return block;
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        return item;
    }

    private static void say(String line) {
        System.out.println("  " + line);
    }
}
