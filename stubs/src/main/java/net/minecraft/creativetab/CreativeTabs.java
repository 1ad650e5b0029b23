// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs: the creative tabs; SEARCH lists every item
// that is in some tab.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks");
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78027_g = new CreativeTabs("search");
    private final String tabLabel;

    /**
     * Keeps only the label; Minecraft tabs also take indexes.
     */
    public CreativeTabs(String label) {
        this.tabLabel = label;
    }

    @Override
    public String toString() {
        return tabLabel;
    }
}
