// Stand-in for the host (Minecraft 1.16.5 / Forge 36): loads the mod as Forge does (HOST.md "Loading the mod", steps 1-4).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModLoader {

    private static final String MODS_TOML = "META-INF/mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);

    private static IEventBus modBus;

    private ModLoader() {
    }

    /** Loads the mod once per JVM and returns its mod bus. */
    public static synchronized IEventBus load() {
        if (modBus != null) {
            return modBus;
        }
        try {
            URL toml = ModLoader.class.getClassLoader().getResource(MODS_TOML);
            if (toml == null) {
                throw new IllegalStateException(MODS_TOML + " is not on the class path");
            }
            // Only the first modId line is taken, matched by a regular expression, whereas Forge
            // parses mods.toml as TOML and loads every mod it lists.
            String modId = readModId(toml);
            IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

            // 1. Find the @Mod class and register the @Mod.EventBusSubscriber classes for this dist.
            Class<?> modClass = null;
            // Subscriber classes are registered before the mod is constructed, while Forge injects
            // them after constructing it.
            for (Class<?> type : modClasses(toml)) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass = type;
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                        && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            if (modClass == null) {
                throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
            }

            // 2. Construct the mod.
            modClass.getDeclaredConstructor().newInstance();

            // 3. Registry events, in order.
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
            // Forge fires a register event for every registry, blocks and items first, but only
            // these five are posted here.
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));

            // 4. Attributes, then common and client setup, each followed by the work it queued.
            bus.post(new EntityAttributeCreationEvent());
            // Both setup events run on this thread, each followed at once by its queued work,
            // while Forge dispatches them to mods in parallel.
            postAndRunQueued(bus, new FMLCommonSetupEvent());
            postAndRunQueued(bus, new FMLClientSetupEvent());

            modBus = bus;
            return bus;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    private static void postAndRunQueued(IEventBus bus, ModLifecycleEvent event) {
        bus.post(event);
        event.runQueuedWork();
    }

    private static String readModId(URL toml) throws IOException {
        try (InputStream in = toml.openStream()) {
            Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            return matcher.group(1);
        }
    }

    /** The classes under the class path root (directory or jar) that holds mods.toml, by name, not initialised. */
    private static List<Class<?>> modClasses(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            URL jarUrl = ((JarURLConnection) toml.openConnection()).getJarFileURL();
            try (JarFile jar = new JarFile(Paths.get(jarUrl.toURI()).toFile())) {
                jar.stream().map(JarEntry::getName).filter(name -> name.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.map(file -> root.relativize(file).toString().replace('\\', '/'))
                        .filter(name -> name.endsWith(".class")).forEach(names::add);
            }
        }
        names.sort(null);
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (String name : names) {
            if (!name.equals("module-info.class")) {
                // Each class is loaded by name here, though not initialised, while Forge finds
                // annotations by scanning class files without loading them.
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        return classes;
    }
}
