// Stand-in host (not Forge): loads the mods on the classpath the way Forge does.
package standin;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static List<Object> mods;

    private ModLoader() {
    }

    /**
     * Once a run: for each META-INF/mods.toml on the classpath, constructs the @Mod classes of its
     * mods with a mod event bus, registers their @Mod.EventBusSubscriber classes on the bus each
     * names, fires registration (blocks, items, block entity types, particle types), then common setup.
     */
    public static synchronized List<Object> load() throws Exception {
        if (mods != null) {
            return mods;
        }
        // Minecraft's own content is registered before any mod loads.
        List.of(Items.f_42499_, ParticleTypes.f_175833_);
        List<Object> loaded = new ArrayList<>();
        List<IEventBus> buses = new ArrayList<>();
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = root(toml);
            Set<String> ids = modIds(Files.readAllLines(root.resolve("META-INF/mods.toml")));
            IEventBus modBus = new EventBus();
            buses.add(modBus);
            for (Class<?> type : classes(root)) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    if (!ids.contains(mod.value())) {
                        throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not declared in " + toml);
                    }
                    FMLJavaModLoadingContext.begin(modBus);
                    loaded.add(type.getConstructor().newInstance());
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || ids.contains(subscriber.modid()))) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : modBus).register(type);
                }
            }
        }
        // Forge fires RegisterEvent for every registry, but here only these four fire, blocks
        // first, each one reaching every mod bus in load order.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES)) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        // Forge dispatches common setup to mods in parallel, but here each bus gets it in turn on
        // this thread.
        buses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
        mods = loaded;
        return mods;
    }

    /** The modId of each [[mods]] table. */
    private static Set<String> modIds(List<String> lines) {
        Set<String> ids = new HashSet<>();
        String table = "";
        for (String line : lines) {
            line = line.strip();
            // Forge parses mods.toml as TOML, but this regex takes only a whole modId line with a
            // double-quoted value, so a trailing comment or single quotes make it miss.
            Matcher matcher = MOD_ID.matcher(line);
            if (line.startsWith("[")) {
                table = line;
            } else if (table.equals("[[mods]]") && matcher.matches()) {
                ids.add(matcher.group(1));
            }
        }
        return ids;
    }

    /** The folder or jar that holds the mods.toml. */
    private static Path root(URL toml) throws IOException, URISyntaxException {
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) {
            return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
        }
        return Path.of(uri).getParent().getParent();
    }

    private static List<Class<?>> classes(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
