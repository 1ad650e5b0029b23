// Stand-in for Forestry's forestry.api.apiculture.IBeeRoot: only the members the add-on calls.
package forestry.api.apiculture;

import forestry.api.genetics.IAllele;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IBeeRoot {
    boolean isMember(ItemStack stack);

    boolean isMember(ItemStack stack, EnumBeeType type);

    /** Reads the bee a stack carries, or null if it carries none. */
    @Nullable
    IBee getMember(ItemStack stack);

    /** The bee type of a bee stack, or null for anything else. */
    @Nullable
    EnumBeeType getType(ItemStack stack);

    ItemStack getMemberStack(IAlleleBeeSpecies species, EnumBeeType type);

    ItemStack getMemberStack(IBee bee, EnumBeeType type);

    /** A copy of the species' default template (indexed by EnumBeeChromosome ordinal), or null. */
    @Nullable
    IAllele[] getTemplate(IAlleleBeeSpecies species);

    IBee templateAsIndividual(IAllele[] template);

    IBee templateAsIndividual(IAllele[] templateActive, @Nullable IAllele[] templateInactive);

    /** The beekeeping mode of a world. */
    IBeekeepingMode getBeekeepingMode(World world);

    /** Combines the housing's modifiers into one. */
    IBeeModifier createBeeHousingModifier(IBeeHousing housing);
}
