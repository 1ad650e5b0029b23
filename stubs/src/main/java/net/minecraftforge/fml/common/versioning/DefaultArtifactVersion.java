// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.versioning.DefaultArtifactVersion: only the members the add-on calls.
package net.minecraftforge.fml.common.versioning;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A label and a version, compared as Maven compares versions: numeric parts by value, missing
 * parts as 0 (so 1.6.6 equals 1.6.6.0), and a qualifier such as "beta" before the release.
 */
public class DefaultArtifactVersion implements ArtifactVersion {
    private static final Pattern PART = Pattern.compile("[0-9]+|[A-Za-z]+");

    private final String label;
    private final String version;

    public DefaultArtifactVersion(String versionNumber) {
        this(null, versionNumber);
    }

    public DefaultArtifactVersion(String label, String versionNumber) {
        this.label = label;
        this.version = versionNumber;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getVersionString() {
        return version;
    }

    @Override
    public int compareTo(ArtifactVersion o) {
        List<String> a = parts(version);
        List<String> b = parts(o.getVersionString());
        for (int i = 0; i < Math.max(a.size(), b.size()); i++) {
            int c = comparePart(i < a.size() ? a.get(i) : null, i < b.size() ? b.get(i) : null);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static List<String> parts(String version) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = PART.matcher(version == null ? "" : version);
        while (matcher.find()) {
            parts.add(matcher.group());
        }
        return parts;
    }

    /** A missing part reads as 0 against a number and as the release (above any qualifier) against a word. */
    private static int comparePart(String a, String b) {
        boolean numA = a == null || Character.isDigit(a.charAt(0));
        boolean numB = b == null || Character.isDigit(b.charAt(0));
        if (a == null && !numB) {
            return 1;
        }
        if (b == null && !numA) {
            return -1;
        }
        if (numA && numB) {
            return new BigInteger(a == null ? "0" : a).compareTo(new BigInteger(b == null ? "0" : b));
        }
        if (numA != numB) {
            return numA ? 1 : -1;
        }
        // Words compare alphabetically here, and the release beats any word; in Maven, known
        // qualifiers keep a set order, "final" and "ga" equal the release, and "sp" follows it.
        return a.compareToIgnoreCase(b);
    }

    @Override
    public String toString() {
        return label == null ? version : label + "@" + version;
    }
}
