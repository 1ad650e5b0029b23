// Stand-in for Gendustry's content registration: the items the add-on looks up.
package standin;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Registers Gendustry's content once: gendustry:industrial_apiary (its tile: net.bdew.gendustry.machines.apiary.TileApiary). */
public final class GendustryContent {
    private static boolean registered;

    private GendustryContent() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        // Only a plain Item is registered, with no block or tile entity behind it, unlike
        // Gendustry's industrial apiary, which is a machine block.
        ForgeRegistries.ITEMS.register(new Item().setRegistryName("gendustry", "industrial_apiary"));
    }
}
