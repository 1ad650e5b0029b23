// Stand-in for Career Bees's content registration: items, species, ore dictionary entries, event handlers.
package standin;

import com.rwtema.careerbees.BeeMod;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.effects.EffectAcceleration;
import com.rwtema.careerbees.items.ItemIngredients;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Registers Career Bees' content once: its items in the "careerbees" namespace, every career species
 * (CareerBeeSpecies), the ingredients' ore dictionary names and the Temporal Bee's tick handler. Needs
 * Forestry's content first (standin.ForestryContent).
 */
public final class CareerBeesContent {
    private static final String[] ITEMS = {"beegun", "alveary_frame", "mutation_frame", "poison_frame",
            "pheremone_frame", "settings_frame", "flower_pedastal", "bee.armor.head", "bee.armor.chest",
            "bee.armor.legs", "bee.armor.feet"};
    private static boolean registered;

    private CareerBeesContent() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        BeeMod.instance = new BeeMod();
        BeeMod.instance.itemIngredients = new ItemIngredients();
        ForgeRegistries.ITEMS.register(BeeMod.instance.itemIngredients.setRegistryName("careerbees", "ingredients"));
        for (String name : ITEMS) {
            // Each is a bare Item with only a translation key and a name; in the mod these items
            // carry their own behaviour.
            ForgeRegistries.ITEMS.register(new Item().func_77655_b("careerbees." + name).setRegistryName("careerbees", name));
        }
        OreDictionary.registerOre("ingotHoneyComb", ItemIngredients.IngredientType.INGOTHONEYCOLM.get());
        OreDictionary.registerOre("nuggetHoneyComb", ItemIngredients.IngredientType.NUGGETHONEYCOLM.get());
        CareerBeeSpecies.ORE_CRUSHER.get();
        MinecraftForge.EVENT_BUS.register(EffectAcceleration.INSTANCE);
    }
}
