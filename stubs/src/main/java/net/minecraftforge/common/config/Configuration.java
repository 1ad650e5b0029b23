// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration: only the members the add-on calls.
// Reads and writes Forge's cfg text format: "# Configuration file", then each category (sorted by
// name) as an optional comment block and `name {` ... `}`, its properties as `B:Name=true`,
// `I:Name=4`, `S:Name=2-4` with `# comment` lines; names other than letters, digits and "._-" are quoted.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;

public class Configuration {
    private static final String NEW_LINE = System.getProperty("line.separator");
    private static final String COMMENT_SEPARATOR = "##########################################################################################################";
    private static final String COMMENT_RULE = "#--------------------------------------------------------------------------------------------------------#";

    private final File file;
    private final boolean caseSensitiveCustomCategories;
    private final Map<String, Category> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file, boolean caseSensitiveCustomCategories) {
        this.file = file;
        this.caseSensitiveCustomCategories = caseSensitiveCustomCategories;
        try {
            load();
        } catch (IOException | RuntimeException e) {
            LogManager.getLogger("FML").error("Cannot read config file {}, starting from defaults", file, e);
            categories.clear();
            changed = true;
        }
    }

    public Configuration setCategoryComment(String category, String comment) {
        getCategory(category).comment = comment;
        return this;
    }

    public Configuration setCategoryRequiresMcRestart(String category, boolean requiresMcRestart) {
        getCategory(category).requiresMcRestart = requiresMcRestart;
        return this;
    }

    /** Lays the category's keys out in this order; keys already there but not listed are appended to the list. */
    public Configuration setCategoryPropertyOrder(String category, List<String> propertyOrder) {
        Category cat = getCategory(category);
        for (String key : cat.properties.keySet()) {
            if (!propertyOrder.contains(key)) {
                propertyOrder.add(key);
            }
        }
        cat.order = propertyOrder;
        return this;
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        Property prop = get(category, key, Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]",
                Property.Type.BOOLEAN);
        if (!prop.isBooleanValue()) {
            prop.setValue(Boolean.toString(defaultValue));
        }
        return prop;
    }

    /**
     * Forge also stores minValue and maxValue on the property; here they reach only the comment
     * text.
     */
    public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue) {
        Property prop = get(category, key, Integer.toString(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]",
                Property.Type.INTEGER);
        if (!prop.isIntValue()) {
            prop.setValue(Integer.toString(defaultValue));
        }
        return prop;
    }

    public Property get(String category, String key, String defaultValue, String comment, Pattern validationPattern) {
        return get(category, key, defaultValue, comment + " [default: " + defaultValue + "]", Property.Type.STRING)
                .setValidationPattern(validationPattern);
    }

    private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        Category cat = getCategory(category);
        // Forge replaces a loaded property that has no type with one of the requested type; here
        // it keeps its null type, so save writes it back without a type prefix.
        Property prop = cat.properties.get(key);
        if (prop == null) {
            prop = new Property(key, defaultValue, type);
            prop.setValue(defaultValue);
            cat.properties.put(key, prop);
        }
        prop.setDefaultValue(defaultValue);
        prop.setComment(comment);
        return prop;
    }

    /**
     * Forge splits a dotted name into nested child categories; here a dotted name stays one flat
     * category.
     */
    private Category getCategory(String name) {
        if (!caseSensitiveCustomCategories) {
            name = name.toLowerCase(Locale.ENGLISH);
        }
        Category cat = categories.get(name);
        if (cat == null) {
            cat = new Category(name);
            categories.put(name, cat);
            changed = true;
        }
        return cat;
    }

    /** True when a category or key was added, a value was reset, or a comment or default differs from the loaded file. */
    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (Category cat : categories.values()) {
            if (!trimmed(cat.commentLines()).equals(cat.loadedComment)) {
                return true;
            }
            for (Property prop : cat.properties.values()) {
                if (prop.hasChanged() || !trimmed(propertyCommentLines(prop)).equals(prop.loadedComment)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void save() {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            // Forge also writes a ~CONFIG_VERSION line here when a version is defined; this stub
            // never does.
            out.write("# Configuration file" + NEW_LINE + NEW_LINE);
            for (Category cat : categories.values()) {
                cat.write(out);
                out.write(NEW_LINE);
            }
        } catch (IOException e) {
            LogManager.getLogger("FML").error("Error while saving config {}", file, e);
            return;
        }
        changed = false;
        for (Category cat : categories.values()) {
            cat.loadedComment = trimmed(cat.commentLines());
            for (Property prop : cat.properties.values()) {
                prop.resetChangedState();
                prop.loadedComment = trimmed(propertyCommentLines(prop));
            }
        }
    }

    private void load() throws IOException {
        if (!file.exists()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Category current = null;
            List<String> pendingComment = new ArrayList<>();
            String line;
            for (int lineNum = 1; (line = in.readLine()) != null; lineNum++) {
                if (line.trim().startsWith("#")) {
                    pendingComment.add(line.trim());
                    continue;
                }
                int nameStart = -1;
                int nameEnd = -1;
                boolean quoted = false;
                Property.Type type = null;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (Character.isLetterOrDigit(c) || "._-".indexOf(c) >= 0 || quoted && c != '"') {
                        if (nameStart == -1) {
                            nameStart = i;
                        }
                        nameEnd = i;
                    } else if (Character.isWhitespace(c)) {
                        continue;
                    } else if (c == '"') {
                        quoted = !quoted && nameStart == -1;
                    } else if (c == '{' && nameStart != -1) {
                        String name = line.substring(nameStart, nameEnd + 1);
                        current = categories.get(name);
                        if (current == null) {
                            current = new Category(name);
                            categories.put(name, current);
                        }
                        // The comment block starts at its separator; lines above it (the file header) are not its own.
                        int from = pendingComment.indexOf(COMMENT_SEPARATOR);
                        current.loadedComment = pendingComment.subList(from < 0 ? pendingComment.size() : from,
                                pendingComment.size());
                        pendingComment = new ArrayList<>();
                    } else if (c == '}' && current != null) {
                        current = null;
                        pendingComment.clear();
                    } else if (c == ':' && nameStart != -1) {
                        type = Property.Type.tryParse(line.charAt(nameStart));
                        nameStart = nameEnd = -1;
                    } else if (c == '=' && nameStart != -1 && current != null) {
                        String name = line.substring(nameStart, nameEnd + 1);
                        Property prop = new Property(name, line.substring(i + 1), type);
                        prop.loadedComment = pendingComment;
                        pendingComment = new ArrayList<>();
                        current.properties.put(name, prop);
                        break;
                    } else if (c == '~' && nameStart == -1) {
                        // Forge reads the version on this line for its loaded config version; this
                        // stub skips the line without reading it.
                        break; // ~CONFIG_VERSION line
                    } else {
                        // Forge also parses list values between `<` and `>`; here such a line
                        // reaches this throw, and the constructor then starts from defaults.
                        throw new IOException("Unknown character '" + c + "' in '" + file + ":" + lineNum + "'");
                    }
                }
            }
        }
    }

    private static List<String> propertyCommentLines(Property prop) {
        List<String> lines = new ArrayList<>();
        if (prop.getComment() != null && !prop.getComment().isEmpty()) {
            for (String line : prop.getComment().split("\r?\n", -1)) {
                lines.add("# " + line);
            }
        }
        return lines;
    }

    private static List<String> trimmed(List<String> lines) {
        List<String> result = new ArrayList<>();
        for (String line : lines) {
            result.add(line.trim());
        }
        return result;
    }

    private static String quoted(String name) {
        for (char c : name.toCharArray()) {
            if (!Character.isLetterOrDigit(c) && "._-".indexOf(c) < 0) {
                return '"' + name + '"';
            }
        }
        return name;
    }

    private static final class Category {
        final String name;
        String comment;
        boolean requiresMcRestart;
        final Map<String, Property> properties = new TreeMap<>();
        List<String> order;
        List<String> loadedComment;

        Category(String name) {
            this.name = name;
        }

        List<String> commentLines() {
            List<String> lines = new ArrayList<>();
            if (comment != null && !comment.isEmpty()) {
                lines.add(COMMENT_SEPARATOR);
                lines.add("# " + name);
                lines.add(COMMENT_RULE);
                for (String line : comment.split("\r?\n", -1)) {
                    lines.add("# " + line);
                }
                lines.add(COMMENT_SEPARATOR);
            }
            return lines;
        }

        void write(Writer out) throws IOException {
            List<String> header = commentLines();
            for (String line : header) {
                out.write(line + NEW_LINE);
            }
            if (!header.isEmpty()) {
                out.write(NEW_LINE);
            }
            out.write(quoted(name) + " {" + NEW_LINE);
            List<Property> props = new ArrayList<>();
            for (String key : order != null ? order : new ArrayList<>(properties.keySet())) {
                if (properties.containsKey(key)) {
                    props.add(properties.get(key));
                }
            }
            for (int x = 0; x < props.size(); x++) {
                Property prop = props.get(x);
                List<String> comment = propertyCommentLines(prop);
                if (!comment.isEmpty() && x != 0) {
                    out.write(NEW_LINE);
                }
                for (String line : comment) {
                    out.write("    " + line + NEW_LINE);
                }
                String type = prop.getType() == null ? "" : prop.getType().getID() + ":";
                out.write("    " + type + quoted(prop.getName()) + "=" + prop.getString() + NEW_LINE);
            }
            out.write("}" + NEW_LINE + NEW_LINE);
        }
    }
}
