// Stand-in for MixinBooter: a java agent that asks every mod's ILateMixinLoader for its mixin configs
// and has the real Mixin library weave them into classes as they load.
package zone.rong.mixinbooter;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinBooterAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/llamalad7/mixinextras/", "org/junit/", "org/apache/", "org/opentest4j/",
            "org/lwjgl/", "zone/rong/"};

    private MixinBooterAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // The side comes from the fml.side system property and is CLIENT unless that property
        // reads SERVER, whereas under Forge it follows the side that is actually running.
        MixinEnvironment.getDefaultEnvironment().setSide("SERVER".equals(System.getProperty("fml.side"))
                ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        // Configs are queued here before any game class loads, whereas MixinBooter queues late
        // configs while Forge constructs the mods.
        for (String loader : lateLoaders()) {
            for (String config : ((ILateMixinLoader) Class.forName(loader).newInstance()).getMixinConfigs()) {
                // Every config is added as given, whereas MixinBooter first asks the loader's
                // shouldMixinConfigQueue and afterwards calls onMixinConfigQueued; this stub's
                // ILateMixinLoader has neither method.
                Mixins.addConfiguration(config);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = BooterMixinService.transformer();
        MixinExtrasBootstrap.init();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                if (loader == null || name == null || skipped(name)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable failure) {
                    // The JVM ignores a transformer's exception and would load the unwoven class, so
                    // report it and hand back bytes that fail the class's first use.
                    System.err.println("[MixinBooter] cannot weave " + name + ": " + failure);
                    failure.printStackTrace();
                    return new byte[]{0};
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Classes implementing ILateMixinLoader in the class path entries that hold an mcmod.info (the mods). */
    private static List<String> lateLoaders() throws Exception {
        List<String> loaders = new ArrayList<>();
        Enumeration<URL> infos = ClassLoader.getSystemResources("mcmod.info");
        while (infos.hasMoreElements()) {
            URL info = infos.nextElement();
            URLConnection connection = info.openConnection();
            if (connection instanceof JarURLConnection) {
                try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
                    for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                        if (entry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                addIfLoader(new ClassReader(in), loaders);
                            }
                        }
                    }
                }
            } else {
                Path root = Paths.get(info.toURI()).getParent();
                List<Path> classes;
                try (Stream<Path> files = Files.walk(root)) {
                    classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
                }
                for (Path file : classes) {
                    addIfLoader(new ClassReader(Files.readAllBytes(file)), loaders);
                }
            }
        }
        return loaders;
    }

    private static void addIfLoader(ClassReader reader, List<String> loaders) {
        for (String type : reader.getInterfaces()) {
            if ("zone/rong/mixinbooter/ILateMixinLoader".equals(type)) {
                loaders.add(reader.getClassName().replace('/', '.'));
            }
        }
    }
}
