// Stand-in for Forestry's forestry.api.genetics.IAllele: only the members the add-on calls.
package forestry.api.genetics;

public interface IAllele {
    /** Unique id, used to store the allele in a bee's NBT. */
    String getUID();

    String getUnlocalizedName();
}
