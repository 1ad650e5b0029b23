// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n: only the members the add-on calls. It reads
// every assets/<domain>/lang/en_us.lang on the class path once and formats as the game does.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public class I18n {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.lang");
    /** The game turns %d, %f, %.2f and the like into %s when it reads a lang file. */
    private static final Pattern NUMBER_FORMAT = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    private static Map<String, String> properties;

    /** The translation formatted with the arguments; a missing key gives the key itself. */
    public static String func_135052_a(String translateKey, Object... parameters) {
        String text = translations().get(translateKey);
        text = text == null ? translateKey : text;
        try {
            return String.format(text, parameters);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    public static boolean func_188566_a(String key) {
        return translations().containsKey(key);
    }

    /**
     * These are loaded once and never reloaded; the game reloads translations with its resources
     * and also reads the chosen language's file over en_us.
     */
    private static synchronized Map<String, String> translations() {
        if (properties == null) {
            properties = new HashMap<String, String>();
            try {
                ClassLoader loader = I18n.class.getClassLoader();
                Set<String> files = new TreeSet<String>();
                // Lang files are found by scanning class-path roots, not the game's resource
                // packs, so a resource pack cannot override a translation here.
                collect(loader.getResources("assets"), files);
                collect(loader.getResources("META-INF/MANIFEST.MF"), files);
                for (String file : files) {
                    for (Enumeration<URL> urls = loader.getResources(file); urls.hasMoreElements(); ) {
                        try (InputStream in = urls.nextElement().openStream()) {
                            read(in);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        return properties;
    }

    private static void collect(Enumeration<URL> roots, Set<String> files) throws IOException {
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (LANG_FILE.matcher(name).matches()) {
                            files.add(name);
                        }
                    }
                }
            } else if ("file".equals(url.getProtocol())) {
                File[] domains = toFile(url).listFiles();
                for (File domain : domains == null ? new File[0] : domains) {
                    if (new File(domain, "lang/en_us.lang").isFile()) {
                        files.add("assets/" + domain.getName() + "/lang/en_us.lang");
                    }
                }
            }
        }
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (java.net.URISyntaxException e) {
            return new File(url.getPath());
        }
    }

    /** key=value lines; blank lines and lines starting with # are skipped; #PARSE_ESCAPES turns on \n and the like. */
    private static void read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        boolean escapes = false;
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.startsWith("\uFEFF") ? line.substring(1) : line;
            if (line.isEmpty() || line.charAt(0) == '#') {
                escapes |= "#PARSE_ESCAPES".equals(line.trim());
                continue;
            }
            int split = line.indexOf('=');
            if (split >= 0) {
                String value = NUMBER_FORMAT.matcher(line.substring(split + 1)).replaceAll("%$1s");
                properties.put(line.substring(0, split), escapes ? unescape(value) : value);
            }
        }
    }

    private static String unescape(String value) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\\' || i + 1 == value.length()) {
                out.append(c);
                continue;
            }
            char next = value.charAt(++i);
            if (next == 'u' && i + 4 < value.length()) {
                out.append((char) Integer.parseInt(value.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                out.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
            }
        }
        return out.toString();
    }
}
