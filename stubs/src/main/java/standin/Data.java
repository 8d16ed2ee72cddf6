// Stand-in host (not Minecraft): reads block tags and block loot tables from data/ on the classpath.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class Data {
    private static final Map<ResourceLocation, Set<ResourceLocation>> BLOCK_TAGS = new HashMap<>();
    private static final Map<ResourceLocation, JsonArray> BLOCK_LOOT = new HashMap<>();

    private Data() {
    }

    /** The ids in data/<ns>/tags/blocks/<path>.json, over every file of that name on the classpath. */
    public static synchronized Set<ResourceLocation> blockTag(TagKey<Block> tag) {
        return BLOCK_TAGS.computeIfAbsent(tag.location(), location -> {
            Set<ResourceLocation> ids = new HashSet<>();
            try {
                for (URL url : Collections.list(Data.class.getClassLoader().getResources(file(location, "tags/blocks")))) {
                    try (InputStream in = url.openStream()) {
                        // Minecraft also accepts #tag references and {id, required} objects in
                        // values and honours replace, but this reads only plain id strings and
                        // merges every file.
                        for (JsonElement value : read(in).getAsJsonArray("values")) {
                            ids.add(new ResourceLocation(value.getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return ids;
        });
    }

    /** What data/<ns>/loot_tables/blocks/<path>.json drops: each pool rolls an item entry by weight. */
    public static synchronized List<ItemStack> blockLoot(Block block, RandomSource random) {
        JsonArray pools = BLOCK_LOOT.computeIfAbsent(ForgeRegistries.BLOCKS.getKey(block), id -> {
            try (InputStream in = Data.class.getClassLoader().getResourceAsStream(file(id, "loot_tables/blocks"))) {
                return in == null ? new JsonArray() : read(in).getAsJsonArray("pools");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement pool : pools) {
            List<JsonObject> entries = new ArrayList<>();
            int total = 0;
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                entries.add(entry.getAsJsonObject());
                total += weight(entry.getAsJsonObject());
            }
            // Minecraft allows rolls as a range and gives entries conditions, functions such as
            // set_count, and non-item types, but here rolls must be a whole number and each pick
            // drops one named item.
            for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                int pick = random.m_188503_(total);
                for (JsonObject entry : entries) {
                    pick -= weight(entry);
                    if (pick < 0) {
                        drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()))));
                        break;
                    }
                }
            }
        }
        return drops;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static String file(ResourceLocation id, String folder) {
        return "data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json";
    }

    private static JsonObject read(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
