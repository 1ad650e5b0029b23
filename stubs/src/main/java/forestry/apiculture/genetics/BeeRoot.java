// Stand-in for Forestry's forestry.apiculture.genetics.BeeRoot: makes and reads bee stacks (species + type).
package forestry.apiculture.genetics;

import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.apiculture.DefaultBeeModifier;
import forestry.api.apiculture.IBeeRoot;
import forestry.api.apiculture.IBeekeepingMode;
import forestry.api.genetics.IAllele;
import forestry.apiculture.items.ItemBeeGE;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.nbt.NBTTagCompound;

public class BeeRoot implements IBeeRoot {
    /** Every allele by UID (Forestry's allele registry). */
    private static final Map<String, IAllele> ALLELES = new HashMap<>();
    /** Default templates by species UID, in registration order. */
    private static final Map<String, IAllele[]> TEMPLATES = new LinkedHashMap<>();

    public static void registerAllele(IAllele allele) {
        ALLELES.put(allele.getUID(), allele);
    }

    @Nullable
    public static IAllele getAllele(String uid) {
        return ALLELES.get(uid);
    }

    /** Registers a species' default template (slot 0 holds the species). */
    public static void registerTemplate(IAllele[] template) {
        registerAllele(template[0]);
        TEMPLATES.put(template[0].getUID(), template.clone());
    }

    @Override
    public boolean isMember(ItemStack stack) {
        return getType(stack) != null && getMember(stack) != null;
    }

    @Override
    public boolean isMember(ItemStack stack, EnumBeeType type) {
        return getType(stack) == type && isMember(stack);
    }

    @Nullable
    @Override
    public IBee getMember(ItemStack stack) {
        return getType(stack) == null ? null : Bee.readFromNBT(stack.func_77978_p());
    }

    @Nullable
    @Override
    public EnumBeeType getType(ItemStack stack) {
        return stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemBeeGE)
                ? null : ((ItemBeeGE) stack.func_77973_b()).getType();
    }

    @Override
    public ItemStack getMemberStack(IAlleleBeeSpecies species, EnumBeeType type) {
        IAllele[] template = getTemplate(species);
        return template == null ? ItemStack.field_190927_a : getMemberStack(templateAsIndividual(template), type);
    }

    @Override
    public ItemStack getMemberStack(IBee bee, EnumBeeType type) {
        // The item is looked up by registry name, and a name that is not registered gives an empty
        // stack; Forestry takes its own bee items directly.
        Item item = Item.func_111206_d("forestry:bee_" + type.getName() + "_ge");
        if (item == null) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(bee.writeToNBT(new NBTTagCompound()));
        return stack;
    }

    @Nullable
    @Override
    public IAllele[] getTemplate(IAlleleBeeSpecies species) {
        IAllele[] template = TEMPLATES.get(species.getUID());
        return template == null ? null : template.clone();
    }

    @Override
    public IBee templateAsIndividual(IAllele[] template) {
        return templateAsIndividual(template, null);
    }

    @Override
    public IBee templateAsIndividual(IAllele[] templateActive, @Nullable IAllele[] templateInactive) {
        return new Bee(new BeeGenome(templateActive, templateInactive == null ? templateActive : templateInactive));
    }

    /**
     * Forestry reads each world's chosen mode, such as hard or hardcore, from that world's saved
     * data, so such modes change bees there but never here.
     */
    @Override
    public IBeekeepingMode getBeekeepingMode(World world) {
        // Every world plays the normal mode, whose modifier changes nothing.
        return DefaultBeeModifier::new;
    }

    @Override
    public IBeeModifier createBeeHousingModifier(final IBeeHousing housing) {
        return new IBeeModifier() {
            @Override
            public float getTerritoryModifier(IBeeGenome genome, float currentModifier) {
                float modifier = 1f;
                for (IBeeModifier part : housing.getBeeModifiers()) {
                    modifier *= part.getTerritoryModifier(genome, modifier);
                }
                return modifier;
            }

            @Override
            public float getProductionModifier(IBeeGenome genome, float currentModifier) {
                float modifier = 1f;
                for (IBeeModifier part : housing.getBeeModifiers()) {
                    modifier *= part.getProductionModifier(genome, modifier);
                }
                return modifier;
            }

            @Override
            public boolean isSealed() {
                return anyPart(IBeeModifier::isSealed);
            }

            @Override
            public boolean isSelfLighted() {
                return anyPart(IBeeModifier::isSelfLighted);
            }

            @Override
            public boolean isSunlightSimulated() {
                return anyPart(IBeeModifier::isSunlightSimulated);
            }

            private boolean anyPart(Predicate<IBeeModifier> flag) {
                for (IBeeModifier part : housing.getBeeModifiers()) {
                    if (flag.test(part)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
