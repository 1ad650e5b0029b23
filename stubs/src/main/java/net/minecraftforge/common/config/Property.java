// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property: only the members the add-on calls.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** One typed value of a Configuration: its text, default, comment and restart flag. */
public class Property {
    public enum Type {
        STRING, INTEGER, BOOLEAN, DOUBLE;

        public static Type tryParse(char id) {
            for (Type type : values()) {
                if (type.getID() == id) {
                    return type;
                }
            }
            // Forge also has COLOR and MOD_ID, with ids C and M; lacking them, a loaded C: or M:
            // property comes back here as STRING, so save rewrites it with S:.
            return STRING;
        }

        public char getID() {
            return name().charAt(0);
        }
    }

    private final String name;
    private final Type type;
    private String value;
    private String defaultValue;
    private String comment = "";
    private boolean requiresMcRestart;
    private Pattern validationPattern;
    private boolean changed;
    /** The comment lines read from the file above this property, to tell whether the comment changed. */
    List<String> loadedComment = new ArrayList<>();

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Property setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public Property setValidationPattern(Pattern validationPattern) {
        this.validationPattern = validationPattern;
        return this;
    }

    public Property setRequiresMcRestart(boolean requiresMcRestart) {
        this.requiresMcRestart = requiresMcRestart;
        return this;
    }

    public boolean requiresMcRestart() {
        return requiresMcRestart;
    }

    public void setValue(String value) {
        this.value = value;
        changed = true;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }

    public String getString() {
        return value;
    }

    /** The value as an int, or the default when the value is not an int. */
    public int getInt() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    public boolean isIntValue() {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The value as a boolean, or the default when the value is neither true nor false. */
    public boolean getBoolean() {
        return Boolean.parseBoolean(isBooleanValue() ? value : defaultValue);
    }

    public boolean isBooleanValue() {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }
}
