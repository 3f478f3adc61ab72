/*
 * Loads the CursedGear mod without a running game by doing the loader's work by hand, then prints
 * what the mod registered. load builds a mod event bus and constructs the mod on it. It hooks each
 * subscriber class annotated with the mod's id onto the matching bus, then posts registration,
 * attribute, layer, renderer and creative-tab events in that order. Renderers are built only after
 * the layer and renderer events have both run, because their context is made from the collected
 * layer definitions. The result is cached, so main and any later caller share one load.
 */
package cursedgear.example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.example.examplemod.CursedGear;
import com.example.examplemod.ModEntities;
import com.example.examplemod.MouseEntity;
import com.example.examplemod.client.model.MouseModel;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** The start: does Forge's part of loading CursedGear on the stand-in, then prints what loaded. */
public class LoadMod {
    /**
     * Everything a caller needs after loading: the bus the mod listens on, the mod object, the
     * items each offered creative tab received, the renderer context holding the model layers, and
     * one built renderer per entity type.
     */
    public record Loaded(IEventBus modBus, CursedGear mod, Map<ResourceKey<CreativeModeTab>, List<Item>> tabs,
                         EntityRendererProvider.Context context, Map<EntityType<?>, EntityRenderer<?>> renderers) {
    }

    /**
     * Cached result of load, null until a call finishes; load is synchronized so two threads
     * cannot run the events twice.
     */
    private static Loaded loaded;

    // Forge's part, once: construct the mod, register its subscribers, post the mod-bus events
    public static synchronized Loaded load() throws Exception {
        // Later calls return the first result without posting anything again; if an earlier call
        // threw, loaded is still null and loading starts over.
        if (loaded != null) return loaded;
        IEventBus modBus = new EventBus();
        // The mod is constructed on a loading context wrapping modBus before any event is posted,
        // so listeners it attaches there hear every event below.
        CursedGear mod = new CursedGear(new FMLJavaModLoadingContext(modBus));
        for (Class<?> type : modClasses()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Unannotated classes and classes subscribed for another mod id are skipped; a MOD bus
            // choice goes to modBus, any other to the global Forge bus.
            if (subscriber != null && subscriber.modid().equals(CursedGear.MODID)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Each registry gets its own RegisterEvent, and all four are filled before attributes are
        // created for the entity types below.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Attributes are attached to the registered types here; a living entity made before this
        // would fall back to each attribute's default value.
        modBus.post(new EntityAttributeCreationEvent());
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        // The context wraps the layer definitions gathered by the first event, which is why both
        // events must be posted before any provider is called.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers.getLayers());
        Map<EntityType<?>, EntityRenderer<?>> created = new LinkedHashMap<>();
        // Each provider is called once; the LinkedHashMap keeps renderers in the order
        // getRenderers yields them.
        renderers.getRenderers().forEach((type, provider) -> created.put(type, provider.create(context)));
        Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
        // Only these two tabs are offered, so entries the mod adds to any other tab never reach
        // tabs.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256869_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            tabs.put(tab, event.getEntries());
        }
        return loaded = new Loaded(modBus, mod, tabs, context, created);
    }

    // the mod's compiled classes, found by walking the folder that holds CursedGear's package
    private static List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(CursedGear.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(CursedGear.class.getPackageName().replace('.', File.separatorChar)))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Example: root/com/example/examplemod/MouseEntity.class relativizes to
                // com/example/examplemod/MouseEntity.class, becomes
                // com.example.examplemod.MouseEntity.class, and the next line strips the suffix; a
                // nested class keeps its $ name, which Class.forName accepts.
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                // Passing false loads the class without running its static initializers just to
                // read its annotation.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, LoadMod.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * Covers the cast on the renderer lookup below, since the map holds renderers for entity types
     * of unknown kind.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Loaded loaded = load();
        System.out.println("items (" + ForgeRegistries.ITEMS.getKeys().size() + "): " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("effects: " + ForgeRegistries.MOB_EFFECTS.getKeys());
        System.out.println("sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        System.out.println("entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys());
        loaded.tabs().forEach((tab, items) -> System.out.println("tab " + tab + " (" + items.size() + "): "
                + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        // The mouse is created through the registered type in a new ServerLevel, so its health and
        // attribute values come from what the attribute event attached in load.
        MouseEntity mouse = ModEntities.MOUSE.get().m_20615_(new ServerLevel());
        System.out.println("mouse attributes: max health " + mouse.m_21233_() + ", attack damage " + mouse.m_21133_(Attributes.f_22281_)
                + ", movement speed " + mouse.m_21133_(Attributes.f_22279_));
        // The map is keyed by the registered type instance; a type with no renderer gives null
        // here.
        EntityRenderer<MouseEntity> renderer = (EntityRenderer<MouseEntity>) loaded.renderers().get(ModEntities.MOUSE.get());
        System.out.println("mouse renderer: " + renderer.getClass().getSimpleName() + ", texture " + renderer.m_5478_(mouse)
                + ", model parts " + loaded.context().m_174023_(MouseModel.LAYER_LOCATION).getChildren().keySet());
    }
}
