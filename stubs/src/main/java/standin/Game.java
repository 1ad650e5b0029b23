// Stand-in game launcher: starts the stand-in Minecraft/Forge host with the host mods that Loader lists
// (system property fml.mods) and the mods found on the class path, as FML does at game start.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.init.Bootstrap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import standin.top.ProbeRuntime;

public final class Game {
    private static final String MOD_DESC = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER_DESC = Type.getDescriptor(Mod.EventBusSubscriber.class);

    /** Scanned class name -> descriptors of its class annotations. */
    private static Map<String, Set<String>> classAnnotations;
    /** modid -> version of each @Mod class found. */
    private static Map<String, String> mods;
    /** @Mod.EventBusSubscriber class name -> the sides it names (both when it names none). */
    private static Map<String, Set<String>> subscriberSides;
    private static boolean started;

    private Game() {
    }

    /** The side this game runs as: system property fml.side (CLIENT or SERVER), default CLIENT. */
    public static Side side() {
        // The side is read from a system property here; FML takes it from whether the client or
        // the dedicated server started.
        return Side.valueOf(System.getProperty("fml.side", "CLIENT").trim().toUpperCase());
    }

    /**
     * Starts the game once: vanilla content, each loaded host mod's content, then the mods on the class
     * path: construction, @EventBusSubscriber classes for this side, pre-init, init, IMC, post-init.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        scan();
        Bootstrap.func_151354_b();
        // Host mod content is registered here all at once, before any class-path mod is built,
        // unlike FML, where each mod registers its content during its own loading events.
        if (Loader.isModLoaded("forestry")) {
            ForestryContent.register();
        }
        if (Loader.isModLoaded("careerbees")) {
            CareerBeesContent.register();
        }
        if (Loader.isModLoaded("gendustry")) {
            GendustryContent.register();
        }
        try {
            List<Object> instances = new ArrayList<>();
            // Mods are built and get their events in scan order here; FML sorts them by their
            // declared dependencies.
            for (Class<?> modClass : classesAnnotatedWith(Mod.class)) {
                Object instance = modClass.getDeclaredConstructor().newInstance();
                for (Field field : modClass.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, instance);
                    }
                }
                instances.add(instance);
            }
            // As in FML, the sides come from the scan, so a subscriber of the other side is never loaded.
            for (Map.Entry<String, Set<String>> subscriber : subscriberSides.entrySet()) {
                if (subscriber.getValue().contains(side().name())) {
                    MinecraftForge.EVENT_BUS.register(Class.forName(subscriber.getKey(), false, Game.class.getClassLoader()));
                }
            }
            // No FMLConstructionEvent and no registry events are fired here, unlike FML, which
            // fires the first at construction and the registry events after pre-init.
            fire(instances, new FMLPreInitializationEvent());
            fire(instances, new FMLInitializationEvent());
            if (Loader.isModLoaded("theoneprobe")) {
                // Only the messages for theoneprobe are taken here, and no mod gets an IMCEvent,
                // unlike FML, which hands each mod its messages in one between init and post-init.
                for (FMLInterModComms.IMCMessage message : FMLInterModComms.fetchRuntimeMessages("theoneprobe")) {
                    ProbeRuntime.receiveImc(message.key, message.getStringValue());
                }
            }
            fire(instances, new FMLPostInitializationEvent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the mods", e);
        }
    }

    private static void fire(List<Object> instances, Object event) throws ReflectiveOperationException {
        for (Object instance : instances) {
            for (Method method : instance.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0] == event.getClass()) {
                    method.setAccessible(true);
                    method.invoke(instance, event);
                }
            }
        }
    }

    /** The mod classes (in class path entries holding an mcmod.info) that carry the annotation, loaded but not initialized. */
    public static List<Class<?>> classesAnnotatedWith(Class<? extends Annotation> annotation) {
        String desc = Type.getDescriptor(annotation);
        List<Class<?>> result = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : scan().entrySet()) {
            if (entry.getValue().contains(desc)) {
                try {
                    result.add(Class.forName(entry.getKey(), false, Game.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return result;
    }

    /** modid -> version of the @Mod classes on the class path, read without loading them. */
    public static synchronized Map<String, String> scannedMods() {
        scan();
        return Collections.unmodifiableMap(mods);
    }

    private static synchronized Map<String, Set<String>> scan() {
        if (classAnnotations != null) {
            return classAnnotations;
        }
        classAnnotations = new LinkedHashMap<>();
        mods = new LinkedHashMap<>();
        subscriberSides = new LinkedHashMap<>();
        try {
            Enumeration<URL> infos = Game.class.getClassLoader().getResources("mcmod.info");
            while (infos.hasMoreElements()) {
                String url = infos.nextElement().toString();
                if (url.startsWith("jar:")) {
                    try (JarFile jar = new JarFile(new File(new URL(url.substring(4, url.indexOf("!/"))).toURI()))) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (entry.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    read(in);
                                }
                            }
                        }
                    }
                } else {
                    try (Stream<Path> files = Files.walk(new File(new URL(url).toURI()).getParentFile().toPath())) {
                        for (Path path : (Iterable<Path>) files::iterator) {
                            if (path.toString().endsWith(".class")) {
                                try (InputStream in = Files.newInputStream(path)) {
                                    read(in);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the mods on the class path", e);
        }
        return classAnnotations;
    }

    private static void read(InputStream in) throws IOException {
        new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
            private String name;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                this.name = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                Set<String> descriptors = classAnnotations.get(name);
                if (descriptors == null) {
                    descriptors = new HashSet<>();
                    classAnnotations.put(name, descriptors);
                }
                descriptors.add(descriptor);
                if (SUBSCRIBER_DESC.equals(descriptor)) {
                    final Set<String> sides = new HashSet<>();
                    final String subscriber = name;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String key) {
                            return !"value".equals(key) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String arrayKey, String enumDescriptor, String value) {
                                    sides.add(value);
                                }
                            };
                        }

                        @Override
                        public void visitEnd() {
                            if (sides.isEmpty()) {
                                sides.addAll(Arrays.asList(Side.CLIENT.name(), Side.SERVER.name()));
                            }
                            subscriberSides.put(subscriber, sides);
                        }
                    };
                }
                if (!MOD_DESC.equals(descriptor)) {
                    return null;
                }
                final String[] modidAndVersion = {null, ""};
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        if ("modid".equals(key)) {
                            modidAndVersion[0] = (String) value;
                        } else if ("version".equals(key)) {
                            modidAndVersion[1] = (String) value;
                        }
                    }

                    @Override
                    public void visitEnd() {
                        mods.put(modidAndVersion[0], modidAndVersion[1]);
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
