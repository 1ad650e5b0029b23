// Stand-in for Forestry's forestry.api.apiculture.EnumBeeType: only the members the add-on calls.
package forestry.api.apiculture;

import java.util.Locale;

public enum EnumBeeType {
    DRONE, PRINCESS, QUEEN, LARVAE;

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
